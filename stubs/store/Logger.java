// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package store;

import android.util.Log;

/** A log with a tag. */
public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void d(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public void e(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
