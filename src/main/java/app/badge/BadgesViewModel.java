/*
 * Holds the badge screen's state: one LiveData of grouped badges that the badge observers fill.
 */
package app.badge;

import android.app.Application;

import app.base.AuthViewModel;
import app.model.Badge;
import app.ui.image.Result;

import c0.p.c.h;

import java.util.List;
import java.util.Map;

import androidx.lifecycle.MutableLiveData;

public final class BadgesViewModel extends AuthViewModel {
    /**
     * Maps each badge type to its badges; BadgesGroupObserver posts it as SUCCESS and
     * BadgesErrorObserver as ERROR with no data.
     */
    public final MutableLiveData<Result<Map<String, List<Badge>>>> badges = new MutableLiveData<>();

    public BadgesViewModel(Application application) {
        super(application);
        // A null application never gets past this branch.
        if (application == null) {
            h.e("application");
            throw null;
        }
    }
}
