package app.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

/**
 * Base for borderless, wrap-content dialogs; subclasses must override setupDialogContent.
 */
public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Set in onStart because the window is sized only once the dialog is shown.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        // A transparent background lets the content layout supply its own shape.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The feature must be requested before content is added.
        onCreateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return onCreateDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupDialogContent();
    }

    /** Subclasses that cache view lookups clear them here. */
    public void clearFindViewByIdCache() {
    }

    public void setupDialogContent() {
        // Throws if not overridden, and runs on every resume.
        throw null;
    }
}
