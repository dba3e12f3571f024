// Stand-in for a runtime helper of the billing library (string joining); not the library's code.
package androidx.activity;

public final class b_2 {
    public static String l(String first, Object second) {
        return first + second;
    }
}
