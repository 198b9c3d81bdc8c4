/*
 * Holds the hosts LiveData for HostsFragment, created lazily through HostsLiveDataFactory. The
 * fragment also stores its request subscription in this model's disposable field.
 */
package app.host;

import android.app.Application;

import app.base.AuthViewModel;
import app.model.Host;
import app.ui.image.Result;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.MutableLiveData;

public final class HostsViewModel extends AuthViewModel {
    public final Lazy hostsLiveData = LazyKt.lazy(HostsLiveDataFactory.INSTANCE);

    public HostsViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Result<List<Host>>> getHostsLiveData() {
        // The raw cast re-types the lazily created LiveData to the Result<List<Host>> type the
        // fragment posts and observes.
        return (MutableLiveData) hostsLiveData.getValue();
    }
}
