// Stand-in for a language runtime's parameter check.
package b2;

public final class e_2 {
    public static void d(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
