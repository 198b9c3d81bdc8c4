/*
 * Shows a dialog with a highlighted title, a close icon and one message line. setMessage must be
 * called before the view is created, because onViewCreated writes message into tvNextGameDate and
 * hides the other text rows. Views are looked up through findCachedView, which keeps findViewById
 * results by id until onDestroyView or setupDialogContent clears the map.
 */
package app.home;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseDialogFragment;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BonusDialogFragment extends BaseDialogFragment {
    public String message;
    /**
     * Map from view id to the View found for it, created on first lookup and meant only for the
     * current view hierarchy.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.dialog_live_game, viewGroup, false);
        }
        c0.p.c.h.e("inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // Clearing the map drops views of the destroyed hierarchy, so a recreated view is not
        // served stale children.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            // The title resource must contain "Game" with that exact case, because indexOf
            // searches case-sensitively and returns -1 on no match. setSpan rejects -1 as a start.
            // When found, the orange span runs from "Game" to the end of the title.
            String title = getString(R.string.the_nlive_game_2);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.the_nlive_game_2)");
            SpannableString spannableString = new SpannableString(title);
            // highlight everything from "Game" to the end of the title
            spannableString.setSpan(new ForegroundColorSpan(requireContext().getColor(R.color.colorOrange)), StringsKt.indexOf(title, "Game", 0, false), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = (TextView) findCachedView(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
            textView.setText(spannableString);
            ((ImageView) findCachedView(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BonusDialogFragment.this.dismiss();
                }
            });
            TextView textView2 = (TextView) findCachedView(R.id.tvNextGameDate);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvNextGameDate");
            String str = this.message;
            // message is required here. An unset message throws the uninitialized-property
            // exception instead of showing an empty line.
            if (str != null) {
                textView2.setText(str);
                TextView textView3 = (TextView) findCachedView(R.id.tvMessage);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "tvMessage");
                // tvMessage and the host, date and next-game rows are hidden, leaving
                // tvNextGameDate as the only message text.
                ApiInterface.Companion.invisible(textView3);
                TextView textView4 = (TextView) findCachedView(R.id.tvHostInvite);
                Intrinsics.checkExpressionValueIsNotNull(textView4, "tvHostInvite");
                ApiInterface.Companion.gone(textView4);
                TextView textView5 = (TextView) findCachedView(R.id.tvHostName);
                Intrinsics.checkExpressionValueIsNotNull(textView5, "tvHostName");
                ApiInterface.Companion.gone(textView5);
                TextView textView6 = (TextView) findCachedView(R.id.tvDate);
                Intrinsics.checkExpressionValueIsNotNull(textView6, "tvDate");
                ApiInterface.Companion.gone(textView6);
                TextView textView7 = (TextView) findCachedView(R.id.tvNextGame);
                Intrinsics.checkExpressionValueIsNotNull(textView7, "tvNextGame");
                ApiInterface.Companion.gone(textView7);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        c0.p.c.h.e("view");
        throw null;
    }

    @Override
    public void setupDialogContent() {
        // Clears the view cache the same way onDestroyView does.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached View for an id, or else looks it up under getView() and caches it. Before
     * the view exists or after it is destroyed, it returns null without caching. A lookup that
     * finds nothing caches null, which the next call treats as a miss and repeats.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public final void setMessage(String str) {
        // Only non-null values are stored; a null takes the error path instead.
        if (str != null) {
            this.message = str;
        } else {
            c0.p.c.h.e("<set-?>");
            throw null;
        }
    }
}
