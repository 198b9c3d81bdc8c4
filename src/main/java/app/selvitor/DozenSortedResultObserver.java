/*
 * Receives the dozen game's questions and posts them to the view model's results as a SUCCESS
 * result, sorted by each question's order.
 */
package app.selvitor;

import io.reactivex.functions.Consumer;
import app.ui.image.Result;
import app.ui.image.Status2;
import app.strings.decode.StringDecoder;


import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class DozenSortedResultObserver<T> implements Consumer {
    public final SelviTorViewModel viewModel;

    public DozenSortedResultObserver(SelviTorViewModel selviTorViewModel) {
        this.viewModel = selviTorViewModel;
    }

    public final void accept(Object obj) {
        List list = (List) obj;
        MutableLiveData results = this.viewModel.results;
        // A null list throws here, before anything is posted.
        Intrinsics.checkExpressionValueIsNotNull(list, StringDecoder.decode(-5131456364310L));
        // sortedWith returns a new sorted list and keeps equal orders in input order: orders 3, 1,
        // 2 come out as 1, 2, 3.
        results.postValue(new Result(Status2.SUCCESS, CollectionsKt.sortedWith(list, new RankedItemComparator()), null));
    }
}
