package c0.p.c;

/** Kotlin's Reflection under its obfuscated name: {@code a} is the Kotlin class of a Java class. */
public final class p {

    private p() {
    }

    public static c0.s.c_2 a(Class<?> type) {
        kotlin.reflect.KClass<?> kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
        return kotlinClass::getMembers;
    }
}
