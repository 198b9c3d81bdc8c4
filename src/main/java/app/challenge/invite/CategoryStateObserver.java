/*
 * Watches a Result holding the category list and updates the category RecyclerView from it. Status
 * ordinal 0 copies the data into a new mutable list on the CategoryAdapter and refreshes the list.
 * Ordinal 1 shows the result's error in a dialog, and any other status is ignored.
 */
package app.challenge.invite;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.ui.image.Result;

import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;
import com.winquikapp.R;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryStateObserver<T> implements Observer {
    public final ChallengeInviteActivity activity;

    @Override
    public void onChanged(Object o) {
        Result result = (Result)o;
        int ordinal = result.status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                BaseActivity.showErrorDialog(this.activity, result.error, null, 2, null);
            }
        } else {
            RecyclerView categoryList = (RecyclerView)this.activity.findCachedViewById(R.id.categoryList);
            RecyclerView.Adapter adapter = categoryList.getAdapter();
            // With a different adapter, or none, the copy is skipped, but the refresh below still
            // runs on whatever adapter is set.
            CategoryAdapter categoryAdapter = (CategoryAdapter)(!(adapter instanceof CategoryAdapter) ? null : adapter);
            if (categoryAdapter != null) {
                Object data = result.data;
                // A null data list in this branch throws a NullPointerException rather than
                // clearing the list.
                if (data == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // toMutableList stores a copy, so later changes to the Result's list do not reach
                // the adapter.
                categoryAdapter.categories = CollectionsKt.toMutableList((Collection)data);
            }
            RecyclerView refreshedList = (RecyclerView)this.activity.findCachedViewById(R.id.categoryList);
            RecyclerView.Adapter refreshedAdapter = refreshedList.getAdapter();
            if (refreshedAdapter != null) {
                refreshedAdapter.notifyDataSetChanged();
            }
        }
    }

    public CategoryStateObserver(ChallengeInviteActivity activity) {
        this.activity = activity;
    }
}
