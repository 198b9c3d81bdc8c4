package c0.u;

import kotlin.text.StringsKt;

/** Kotlin's string functions (StringsKt), merged under one obfuscated name. */
public final class e {

    private e() {
    }

    /** contains */
    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** equals */
    public static boolean d(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** indexOf */
    public static int f(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** replace */
    public static String t(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** split, with Kotlin's default-argument mask */
    public static java.util.List<String> w(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    /** trim */
    public static CharSequence F(CharSequence text) {
        return StringsKt.trim(text);
    }
}
