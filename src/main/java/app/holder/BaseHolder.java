package app.holder;

/**
 * Base of the service holders.
 */
public abstract class BaseHolder {
}
