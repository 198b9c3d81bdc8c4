/*
 * Shows the power-up screen by inflating fragment_power_up. It holds no state and adds nothing
 * beyond supplying its view.
 */
package app.powerup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import c0.p.c.h;

import com.winquikapp.R;

public final class PowerUpFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        if (inflater == null) {
            h.e("inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_power_up, container, false);
    }

    /**
     * Only lets the fragment finish tearing its view down; nothing else is done.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
