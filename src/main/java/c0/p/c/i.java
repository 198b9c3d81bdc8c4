package c0.p.c;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base class under its obfuscated name. */
public abstract class i extends Lambda {

    public i(int arity) {
        super(arity);
    }
}
