package app.holder;

/**
 * The state a holder keeps.
 */
public final class State {
}
