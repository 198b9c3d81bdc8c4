package app.challenge;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets a plain function serve as a callback: each value given to a is passed to function.invoke.
 */
public final class LambdaCallback implements a0.e.q.b {
    public final kotlin.jvm.functions.Function1 function;

    public LambdaCallback(kotlin.jvm.functions.Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void a(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
