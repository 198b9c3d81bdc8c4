package c0;

/** Kotlin's TypeCastException under its obfuscated name. */
public class h extends kotlin.TypeCastException {

    public h(String message) {
        super(message);
    }
}
