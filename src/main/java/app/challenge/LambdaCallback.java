package app.challenge;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lets a plain function serve as a callback: each value given to a is passed to function.invoke.
 */
public final class LambdaCallback implements Consumer {
    public final kotlin.jvm.functions.Function1 function;

    public LambdaCallback(kotlin.jvm.functions.Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
