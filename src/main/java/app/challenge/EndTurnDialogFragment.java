/*
 * Shows the end-of-turn dialog on a transparent window with a close icon that dismisses it, and
 * runs the optional onDismiss callback after each dismissal. The close icon is looked up once
 * through viewCache, and onDestroyView clears that cache.
 */
package app.challenge;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import androidx.fragment.app.DialogFragment;

import com.winquikapp.R;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EndTurnDialogFragment extends DialogFragment
{

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        if(layoutinflater == null)
        {
            c0.p.c.h.e("inflater");
            throw null;
        } else
        {
            return layoutinflater.inflate(R.layout.dialog_end_turn, viewgroup, false);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if(viewCache != null)
            viewCache.clear();
    }

    @Override
    public void onStart()
    {
        Window window = null;
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null)
            window = dialog.getWindow();
        // The window background is made transparent so the layout's own background shows through.
        // With no dialog or no window, nothing changes.
        if(window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        View closeView = null;
        if(view == null)
        {
            c0.p.c.h.e("view");
            throw null;
        }
        if(viewCache == null)
            viewCache = new HashMap();
        // Same look-up-once caching as the list fragment's findCachedView, written inline for the
        // single ivClose view.
        View cachedView = (View)viewCache.get(R.id.ivClose);
        if(cachedView == null)
        {
            View rootView = getView();
            if(rootView != null)
            {
                closeView = rootView.findViewById(R.id.ivClose);
                viewCache.put(R.id.ivClose, closeView);
            }
        } else
        {
            closeView = cachedView;
        }
        ((ImageView)closeView).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked)
            {
                EndTurnDialogFragment.this.dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {
        if(dialogInterface == null)
        {
            c0.p.c.h.e("dialog");
            throw null;
        } else
        {
            super.onDismiss(dialogInterface);
            // Runs after super.onDismiss for every dismissal, whether it comes from the close
            // icon, a back press or an outside tap. When no callback was given, nothing extra
            // happens.
            if(onDismiss != null)
                onDismiss.invoke();
            return;
        }
    }

    public HashMap viewCache;
    public final Function0<Unit> onDismiss;

    /**
     * The no-argument constructor leaves onDismiss null. A fragment that the system recreates goes
     * through this constructor, so the callback is gone after recreation.
     */
    public EndTurnDialogFragment()
    {
        this(null);
    }

    public EndTurnDialogFragment(Function0<Unit> a1)
    {
        onDismiss = a1;
    }
}
