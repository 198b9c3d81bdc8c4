package app.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.winquikapp.R;

/**
 * Base of the app's fragments: an error dialog, the hook that clears a subclass's view cache when
 * its view goes, and the fragment members under the obfuscated names that subclasses override
 * ({@code L} onCreateView, {@code X} onViewCreated, {@code T} onResume, {@code R} onPause,
 * {@code N} onDestroyView) and call ({@code k} activity, {@code n} context, {@code m} child fragment
 * manager, {@code u} resources, {@code B} view lifecycle owner, {@code z} and {@code A} getString).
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return L(inflater, container, savedInstanceState);
    }

    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        X(view, savedInstanceState);
    }

    public void X(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        T();
    }

    public void T() {
        super.onResume();
    }

    @Override
    public void onPause() {
        R();
    }

    public void R() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        N();
    }

    public void N() {
        super.onDestroyView();
        clearFindViewByIdCache();
        clearViewCache();
        clearCachedViews();
    }

    /** isAdded */
    public final boolean D() {
        return isAdded();
    }

    public final FragmentActivity k() {
        return getActivity();
    }

    public final Context n() {
        return getContext();
    }

    public final FragmentManager m() {
        return getChildFragmentManager();
    }

    public final Resources u() {
        return getResources();
    }

    public final LifecycleOwner B() {
        return getViewLifecycleOwner();
    }

    public final String z(int resId) {
        return getString(resId);
    }

    public final String A(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }
}
