package c0.s;

/** Kotlin's KDeclarationContainer under its obfuscated name. */
public interface c_2 extends kotlin.reflect.KDeclarationContainer {
}
