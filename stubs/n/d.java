// Stand-in for the Kotlin stdlib's Pair under its R8 name (built by callers and handed to n.h.a).
package n;

public final class d<A, B> {
    public final A first;
    public final B second;

    public d(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
