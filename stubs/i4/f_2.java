// Stand-in for a string helper of the billing library: blank check.
package i4;

public final class f_2 {
    public static boolean w(String value) {
        return value == null || value.trim().isEmpty();
    }
}
