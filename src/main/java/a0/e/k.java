/*
 * A Single that passes every subscription to the source it wraps. Each short-named operator
 * applies the matching RxJava operator and wraps the result in a new k, so a chain such as j, then
 * f, then h keeps this type. It also implements m, whose b subscribes an observer. l turns it into
 * the Observable wrapper e, which emits the one value and then completes.
 */
package a0.e;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * RxJava's Single under its obfuscated name, the type that ApiInterface returns: a Single that also
 * answers to the obfuscated operators its callers chain ({@code j} subscribeOn, {@code f} observeOn,
 * {@code h} subscribe, {@code d} flatMap, {@code e} map, {@code g} retry, {@code l} toObservable).
 */
public class k<T> extends Single<T> implements m<T> {

    private final SingleSource<T> source;

    public k(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscriber subscribes the wrapped source again, so any work in the source runs once
        // per subscription.
        source.subscribe(observer);
    }

    /** timer */
    public static k<Long> k(long delay, TimeUnit unit) {
        return new k<>(Single.timer(delay, unit));
    }

    public final k<T> j(Scheduler scheduler) {
        // Chooses where the source is subscribed, and so where its work runs; in a chain, the
        // subscribeOn nearest the source decides.
        return new k<>(subscribeOn(scheduler));
    }

    public final k<T> f(Scheduler scheduler) {
        // Chooses where onSuccess and onError run, for instance the main thread with the scheduler
        // from a0.e.n.a.a.a().
        return new k<>(observeOn(scheduler));
    }

    public final Disposable h(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        // The returned Disposable stops delivery to both callbacks once it is disposed.
        return subscribe(onSuccess, onError);
    }

    public final <R> k<R> d(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return new k<>(flatMap(mapper));
    }

    public final <R> k<R> e(Function<? super T, ? extends R> mapper) {
        return new k<>(map(mapper));
    }

    public final k<T> g(long times) {
        // Subscribes the source again after an error, up to times more attempts; with 0 the first
        // error reaches onError.
        return new k<>(retry(times));
    }

    /** toObservable */
    public final e<T> l() {
        return new e<>(toObservable());
    }

    @Override
    public final void b(SingleObserver<? super T> observer) {
        // Goes through the standard subscribe, so the observer reaches the source by way of
        // subscribeActual.
        subscribe(observer);
    }
}
