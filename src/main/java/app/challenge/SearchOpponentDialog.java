/*
 * Presents a dialog built from the dialog_search_opponent layout, with a transparent window and a
 * pulse_and_rotate animation on the loading image. The framework calls onCreateView, then
 * onViewCreated, then onStart, and by onStart the dialog window exists and can be restyled.
 */
package app.challenge;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import androidx.fragment.app.DialogFragment;

import com.winquikapp.R;

public final class SearchOpponentDialog extends DialogFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflater from attaching the view, because the fragment places it
        // in the dialog itself.
        return inflater.inflate(R.layout.dialog_search_opponent, container
                        , false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() returns null when the fragment is not shown as a dialog, and getWindow() can
        // also return null.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView loadingView = (ImageView)view.findViewById(R.id.ivLoading);
        // setAnimation starts the animation on the image's next draw, because loadAnimation leaves
        // no start time set.
        loadingView.setAnimation(AnimationUtils.loadAnimation(this.requireContext(), R.anim.pulse_and_rotate));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
