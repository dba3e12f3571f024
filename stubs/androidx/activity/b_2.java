// Stand-in for runtime helpers of the billing library (string joining, formatted log); not the
// library's code.
package androidx.activity;

public final class b_2 {
    /** Logs the format filled with the first count arguments; description names the format call. */
    public static void o(Object[] args, int count, String format, String description, n3.k_2 level) {
        i2.t0_2.o(level, String.format(format, java.util.Arrays.copyOf(args, count)));
    }

    public static String l(String first, Object second) {
        return first + second;
    }
}
