package c0.p.c;

/** Kotlin's DefaultConstructorMarker under its obfuscated name. */
public final class f {

    private f() {
    }
}
