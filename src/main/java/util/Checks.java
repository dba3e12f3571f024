/*
 * Throws a NullPointerException with no message for null; otherwise does nothing.
 */
package util;

/**
 * Argument checks.
 */
public final class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
