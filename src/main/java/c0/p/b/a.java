package c0.p.b;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under its obfuscated name. */
public interface a<R> extends Function0 {
}
