package session;

/**
 * Called back when the session logs out.
 */
public final class LogoutCallback {
}
