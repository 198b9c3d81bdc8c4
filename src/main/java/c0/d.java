package c0;

/** Kotlin's Lazy under its obfuscated name. */
public interface d<T> extends kotlin.Lazy<T> {
}
