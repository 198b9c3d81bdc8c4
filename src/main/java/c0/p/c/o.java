package c0.p.c;

/** Kotlin's Ref.ObjectRef under its obfuscated name: {@code e} is the element. */
public final class o<T> {

    public T e;
}
