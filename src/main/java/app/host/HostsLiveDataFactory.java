/*
 * Supplies a new, empty MutableLiveData for a list-of-hosts Result on each invoke. Its single
 * INSTANCE is passed to LazyKt.lazy, so each HostsViewModel creates its LiveData on first access.
 */
package app.host;

import app.model.Host;
import app.ui.image.Result;

import kotlin.jvm.internal.Lambda;

import java.util.List;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.MutableLiveData;

public final class HostsLiveDataFactory extends Lambda<MutableLiveData<Result<? extends List<? extends Host>>>> implements Function0<MutableLiveData<Result<? extends List<? extends Host>>>> {
    public static final HostsLiveDataFactory INSTANCE = new HostsLiveDataFactory();

    @Override
    public MutableLiveData<Result<? extends List<? extends Host>>> invoke() {
        return new MutableLiveData<>();
    }

    public HostsLiveDataFactory() {
        super(0);
    }
}
