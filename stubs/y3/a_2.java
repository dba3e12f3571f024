// Stand-in for a language runtime's pair.
package y3;

public final class a_2<A, B> {
    public final A first;
    public final B second;

    public a_2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
