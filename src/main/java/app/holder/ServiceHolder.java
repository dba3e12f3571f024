/*
 * Gives each ServiceHolder its own State, created with the holder.
 */
package app.holder;

public final class ServiceHolder extends BaseHolder {
    /**
     * Final, so every reader of this field gets this same object.
     */
    public final State state = new State();
}
