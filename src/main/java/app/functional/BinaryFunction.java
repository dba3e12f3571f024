/*
 * Generic two-argument function that returns a result of type R.
 */
package app.functional;

public interface BinaryFunction<P1,P2,R> {

	R apply(P1 arg1, P2 arg2);

}
