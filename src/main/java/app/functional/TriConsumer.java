/*
 * Callback that takes three Object arguments and returns nothing.
 */
package app.functional;

public interface TriConsumer<P1,P2,P3,R> {

	void accept(Object arg1, Object arg2, Object arg3);

}
