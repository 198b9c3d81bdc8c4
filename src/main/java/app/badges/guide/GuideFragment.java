/*
 * Shows the guide list: the view is inflated from fragment_guide, and once the activity exists the
 * list gets an empty GuideAdapter and a divider between rows. Views are looked up through a
 * per-fragment cache that is emptied when the view is destroyed, so a recreated view is never
 * served views from the old one.
 */
package app.badges.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import c0.p.c.h;

import com.winquikapp.R;

import java.util.HashMap;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GuideFragment extends Fragment {
    public HashMap _$_findViewCache;

    /**
     * Returns the view for an id from the cache, or finds it in the current view and caches it;
     * with no view yet it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The view model comes from a provider scoped to this fragment, so it lives as long as the
        // fragment rather than its view.
        ViewModel provided = new ViewModelProvider(this).get(GuideViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(provided, "ViewModelProviders.of(th…ideViewModel::class.java)");
        GuideViewModel guideViewModel = (GuideViewModel) provided;
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.guideList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "guideList");
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a line between stacked
        // rows.
        recyclerView.setAdapter(new GuideAdapter(CollectionsKt.emptyList()));
        ((RecyclerView) _$_findCachedViewById(R.id.guideList)).addItemDecoration(new DividerItemDecoration(getContext(), 1));
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return layoutInflater.inflate(R.layout.fragment_guide, viewGroup, false);
        }
        h.e("inflater");
        throw null;
    }

    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so views cached from the destroyed view are not handed out after the view is
        // recreated.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
