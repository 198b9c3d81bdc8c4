package app.strings.decode;

/** Stand-in for the deobfuscator under its obfuscated name: the same as {@link StringDecoder}. */
public final class a {

    private a() {
    }

    public static String a(long id) {
        return StringDecoder.decode(id);
    }
}
