package c0.p.c;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under its obfuscated name (the checks the compiler writes into Kotlin code). */
public final class h {

    private h() {
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** checkExpressionValueIsNotNull */
    public static void b(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    /** throwNpe */
    public static void d() {
        throw new NullPointerException();
    }

    /** throwParameterIsNullException */
    public static void e(String parameter) {
        throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
    }

    /** throwUninitializedPropertyAccessException */
    public static void f(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
