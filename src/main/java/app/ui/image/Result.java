package app.ui.image;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A result that can be either a success containing the data, an error with a message
 * or the loading state. The only optional parameters of that object are {@link #data}
 * and {@link #error}, used for a {@link Status2#SUCCESS} status or an
 * {@link Status2#ERROR} status, respectively.
 *
 * @param status The status of this result.
 * @param data The data to hold if [status] has SUCCESS value.
 * @param error The error message to hold if [status] has ERROR value.
 */
public final class Result<T> {

    /**
     * Companion has no members, so this instance carries no behaviour.
     */
    public static final Companion companion = new Companion(null);

    public final Status2 status;

    public final T data;

    public final String error;

    public Result(Status2 status, T data, String error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public final void dispatch(kotlin.jvm.functions.Function1<? super T, ?> onSuccess,
            kotlin.jvm.functions.Function1<? super String, ?> onError,
            kotlin.jvm.functions.Function1<? super T, ?> onLoading) {

        // A null status throws from the switch.
        switch (status) {

            case SUCCESS:
                // A SUCCESS result must carry data; null data throws here.
                if (data == null) throw new NullPointerException();
                onSuccess.invoke(data);
                break;

            case ERROR:

                String error = this.error;
                if (error == null) {
                    // onError never receives null; a missing message becomes an empty string.
                    error = "";
                }
                onError.invoke(error);
                break;

            case LOADING:
                // LOADING passes data as is, which may be null.
                onLoading.invoke(data);
                break;
        }
    }

    /** dispatch, for handlers written as Kotlin functions. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void handle(kotlin.jvm.functions.Function1 onSuccess, kotlin.jvm.functions.Function1 onError,
            kotlin.jvm.functions.Function1 onLoading) {
        dispatch(value -> {
            onSuccess.invoke(value);
            return Unit.INSTANCE;
        }, message -> {
            onError.invoke(message);
            return Unit.INSTANCE;
        }, value -> {
            onLoading.invoke(value);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Result) {
                Result other = (Result) o;
                if (Objects.equals(this.status, other.status) && Objects.equals(this.data, other.data)
                        && Objects.equals(this.error, other.error)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        Status2 status = this.status;
        // The usual 31-based combination over status, data and error, with null fields counting as
        // 0, matching equals.
        int hash1 = (status != null ? status.hashCode() : 0) * 31;
        Object data = this.data;
        int hash2 = (hash1 + (data != null ? data.hashCode() : 0)) * 31;
        String error = this.error;
        return hash2 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Result(status=");
        sb.append(this.status);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
