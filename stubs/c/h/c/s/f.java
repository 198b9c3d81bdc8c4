package c.h.c.s;

/** Firestore's EventListener under its obfuscated name (stand-in, see {@link j}): {@code a} is onEvent. */
public interface f<T> {
    void a(T value, k error);
}
