package c0;

/** Kotlin's Unit under its obfuscated name; {@code a} is its one value. */
public final class k {

    public static final k a = new k();

    private k() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
