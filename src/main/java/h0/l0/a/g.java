/*
 * Retrofit call adapter factory that delegates to RxJava2CallAdapterFactory. A return type whose
 * raw type is not k goes to the wrapped factory unchanged. For k it asks the wrapped factory for
 * the adapter of a Single of the same body type, built with SingleOf. Each adapted Single is then
 * passed to a new k.
 */
package h0.l0.a;

import a0.e.k;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit's RxJava2CallAdapterFactory under its obfuscated name. Service methods return the
 * obfuscated Single ({@link k}): the real factory adapts the call to a Single, which is then
 * wrapped as one.
 */
public final class g extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory factory;

    public g(Scheduler scheduler, boolean isAsync) {
        // A scheduler wins over isAsync: it gives createWithScheduler, otherwise true gives
        // createAsync and false gives create.
        factory = scheduler != null ? RxJava2CallAdapterFactory.createWithScheduler(scheduler)
                : isAsync ? RxJava2CallAdapterFactory.createAsync() : RxJava2CallAdapterFactory.create();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != k.class) {
            return factory.get(returnType, annotations, retrofit);
        }
        // For k<? extends User> the upper bound is User; a k with no type argument is not a
        // ParameterizedType, so the cast throws.
        Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Single<Object>> single = (CallAdapter<Object, Single<Object>>) factory.get(
                new SingleOf(body), annotations, retrofit);
        return new CallAdapter<Object, k<Object>>() {
            @Override
            public Type responseType() {
                // Uses the Single adapter's response type, so Retrofit converts the body the same
                // way.
                return single.responseType();
            }

            @Override
            public k<Object> adapt(retrofit2.Call<Object> call) {
                return new k<>(single.adapt(call));
            }
        };
    }

    /** The type Single&lt;body&gt;, to ask the real factory with. */
    private static final class SingleOf implements ParameterizedType {
        private final Type body;

        SingleOf(Type body) {
            this.body = body;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{body};
        }

        @Override
        public Type getRawType() {
            return Single.class;
        }

        @Override
        public Type getOwnerType() {
            // null, because Single is a top-level class.
            return null;
        }
    }
}
