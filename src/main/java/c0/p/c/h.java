/*
 * Always throws a NullPointerException that names the parameter, for a non-null parameter that
 * received null.
 */
package c0.p.c;

/**
 * The one check of Kotlin's Intrinsics (its obfuscated name) that Kotlin 2's Intrinsics no longer
 * makes public; the app calls the others under their own names.
 */
public final class h {

    private h() {
    }

    /** throwParameterIsNullException */
    public static void e(String parameter) {
        throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
    }
}
