/*
 * Gives the app's fragments an error dialog and a long toast. In onDestroyView it calls three
 * empty hooks, which subclasses override to drop whatever they cached from the destroyed view.
 */
package app.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.winquikapp.R;

/**
 * Base of the app's fragments: an error dialog, and the hook that clears a subclass's view cache
 * when its view goes.
 */
public class BaseFragment extends Fragment {

    /** Subclasses that cache view lookups clear them here; the names are those they override. */
    public void clearFindViewByIdCache() {
    }

    public void clearViewCache() {
    }

    public void clearCachedViews() {
    }

    /** The message in a dialog with the app's name and an OK button. */
    public void showError(String message) {
        // requireContext throws when the fragment is not attached, so call this only while it is;
        // a null message falls back to the default error text.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.app_name))
                .setMessage(message != null ? message : getString(R.string.error_default))
                .setPositiveButton(getString(R.string.dialog_ok), null)
                .show();
    }

    /** A message for the user, in a toast, which stays when the screen closes right after it. */
    public void showMessage(String message) {
        Toast.makeText(requireContext().getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so subclasses drop their references to the destroyed view before a new
        // view is created.
        clearFindViewByIdCache();
        clearViewCache();
        clearCachedViews();
    }
}
