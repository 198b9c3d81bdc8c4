package y.n.b;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * AndroidX DialogFragment under its obfuscated name, with the obfuscated lifecycle members its
 * subclasses override ({@code L} onCreateView, {@code X} onViewCreated, {@code V} onStart,
 * {@code N} onDestroyView) and read ({@code j_2} the arguments, {@code c0} requireContext,
 * {@code n} context, {@code B} view lifecycle owner, {@code z} getString, {@code o0} startActivity).
 */
public class c_2 extends DialogFragment {

    public Bundle j_2;

    @Override
    public void setArguments(Bundle arguments) {
        super.setArguments(arguments);
        j_2 = arguments;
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
    public void onStart() {
        V();
    }

    public void V() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        N();
    }

    public void N() {
        super.onDestroyView();
    }

    public final Context c0() {
        return requireContext();
    }

    public final Context n() {
        return getContext();
    }

    public final androidx.lifecycle.LifecycleOwner B() {
        return getViewLifecycleOwner();
    }

    public final String z(int resId) {
        return getString(resId);
    }

    public final void o0(android.content.Intent intent) {
        startActivity(intent);
    }

    /** dismissInternal: closes the dialog, allowing state loss when asked. */
    public final void p0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** show */
    public final void r0(androidx.fragment.app.FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
