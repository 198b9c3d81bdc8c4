package c0;

/** Kotlin's Pair under its obfuscated name. */
public final class e<A, B> {

    public final A a;
    public final B b;

    public e(A first, B second) {
        this.a = first;
        this.b = second;
    }

    public A getFirst() {
        return a;
    }

    public B getSecond() {
        return b;
    }
}
