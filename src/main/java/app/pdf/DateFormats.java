/*
 * Renders a Date as day-month-year text, slash-separated through formatSlash or dash-separated
 * through formatDash, each using one shared static SimpleDateFormat.
 */
package app.pdf;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormats {
    //Dates to string
    public static final SimpleDateFormat slashDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public static final SimpleDateFormat dashDateFormat = new SimpleDateFormat("dd-MM-yyyy");
    public static String formatSlash(Date date) { return slashDateFormat.format(date); }
    public static String formatDash(Date date) { return dashDateFormat.format(date); }
}
