/*
 * Generic one-argument function that returns a result of type R.
 */
package app.functional;

public interface UnaryFunction<P1,R> {

	R apply(P1 arg1);

}
