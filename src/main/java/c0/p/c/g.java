package c0.p.c;

/**
 * Kotlin's FunctionReference under its obfuscated name: subclasses give the name ({@code f()}),
 * owner ({@code g()}) and signature ({@code i()}) of the function they refer to; {@code f} is the
 * bound receiver.
 */
public abstract class g extends kotlin.jvm.internal.FunctionReference {

    public final Object f;

    public g(int arity, Object receiver) {
        super(arity, receiver);
        this.f = receiver;
    }

    public abstract String f();

    public abstract c0.s.c_2 g();

    public abstract String i();

    @Override
    public String getName() {
        return f();
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return g();
    }

    @Override
    public String getSignature() {
        return i();
    }
}
