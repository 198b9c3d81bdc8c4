/*
 * Takes a loaded list of badges, groups them by type and posts the groups as a SUCCESS result to
 * the view model's badges.
 */
package app.badge;

import io.reactivex.functions.Consumer;
import app.model.Badge;
import app.ui.image.Result;
import app.ui.image.Status2;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class BadgesGroupObserver<T> implements Consumer {
    public final BadgesViewModel viewModel;

    public BadgesGroupObserver(BadgesViewModel badgesViewModel) {
        this.viewModel = badgesViewModel;
    }

    public final void accept(Object obj) {
        Iterable iterable = (List) obj;
        MutableLiveData pVar = this.viewModel.badges;
        // A null list throws here, before anything is posted.
        Intrinsics.checkExpressionValueIsNotNull(iterable, "badges");
        // A LinkedHashMap keeps types in the order they first appear and each list in input order:
        // badges of types A, B, A give A to [first, third] and B to [second].
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object next : iterable) {
            String type = ((Badge) next).getType();
            Object obj2 = linkedHashMap.get(type);
            if (obj2 == null) {
                obj2 = new ArrayList();
                linkedHashMap.put(type, obj2);
            }
            ((List) obj2).add(next);
        }
        pVar.postValue(new Result(Status2.SUCCESS, linkedHashMap, null));
    }
}
