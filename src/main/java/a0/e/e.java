/*
 * An Observable that passes every subscription to the source it wraps. Each short-named method
 * applies the matching RxJava operator and wraps the result in a new e, so a chain keeps this
 * type. No call changes this instance; each returns a new one. Nothing runs until f or another
 * subscribe is called, which reaches the source through subscribeActual.
 */
package a0.e;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * RxJava's Observable under its obfuscated name: an Observable that also answers to the obfuscated
 * operators its callers chain ({@code i} timer, {@code b} flatMap, {@code c} map, {@code h}
 * subscribeOn, {@code d} observeOn, {@code e} retry, {@code f} subscribe).
 */
public class e<T> extends Observable<T> {

    private final ObservableSource<T> source;

    public e(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Every subscriber subscribes the wrapped source again, so a cold source such as the timer
        // starts afresh for each one.
        source.subscribe(observer);
    }

    /**
     * Emits 0L once after the delay, on RxJava's computation scheduler by default, then completes.
     */
    public static e<Long> i(long delay, TimeUnit unit) {
        return new e<>(Observable.timer(delay, unit));
    }

    public final <R> e<R> b(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return new e<>(flatMap(mapper));
    }

    public final <R> e<R> c(Function<? super T, ? extends R> mapper) {
        return new e<>(map(mapper));
    }

    public final e<T> h(Scheduler scheduler) {
        return new e<>(subscribeOn(scheduler));
    }

    public final e<T> d(Scheduler scheduler) {
        return new e<>(observeOn(scheduler));
    }

    /**
     * Resubscribes after an error, up to times more attempts; with 0 the first error passes
     * straight through.
     */
    public final e<T> e(long times) {
        return new e<>(retry(times));
    }

    /**
     * Takes all four callbacks; the returned Disposable ends the subscription and stops further
     * calls to them.
     */
    public final Disposable f(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
                             Consumer<? super io.reactivex.disposables.Disposable> onSubscribe) {
        return subscribe(onNext, onError, onComplete, onSubscribe);
    }
}
