package session;

/**
 * Handles the session's tasks.
 */
public final class TaskHandler {
}
