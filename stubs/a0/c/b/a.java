package a0.c.b;

import app.strings.decode.StringDecoder;

/** Stand-in for the deobfuscator under its library's obfuscated name: the same as {@link StringDecoder}. */
public final class a {

    private a() {
    }

    public static String a(long id) {
        return StringDecoder.decode(id);
    }
}
