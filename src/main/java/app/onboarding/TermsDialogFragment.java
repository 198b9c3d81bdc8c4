/*
 * Dialog that shows the terms of use fetched through ApiClient, with a close icon, an accept
 * checkbox and a confirm button. onViewCreated starts the request and attaches
 * TermsContentObserver for the loaded terms and TermsErrorToastObserver for a failure. It also
 * wires a TermsClickListener to each control, and the checkbox and confirm button start disabled.
 * The request's Disposable is released both by dismissWithDispose and when the view is destroyed.
 * findCachedViewById memoizes view lookups in viewCache, which is cleared when the view goes away.
 */
package app.onboarding;

import a0.e.j;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseDialogFragment;
import app.remote.ApiClient;


import com.winquikapp.R;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public final class TermsDialogFragment extends BaseDialogFragment {
    public Disposable disposable;
    public boolean accepted;
    public HashMap viewCache;
    /**
     * Set only by the constructors, and null when the fragment is built through the no-argument
     * one.
     */
    public final kotlin.jvm.functions.Function0 onConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.dialog_term_and_conditions, group);
    }

    @Override
    public void onDestroyView() {
        // The request may still be pending when the view is torn down. Disposing it keeps its
        // observers from touching views of the dead layout.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
        // Cached views belong to the destroyed layout and must be dropped, or a new view would be
        // served stale instances.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        setLoadingState(true);
        a0.e.k<app.model.Terms> single = ApiClient.service.getTermsOfUse().j(a0.e.s.a.b);
        j mainScheduler = a0.e.n.a.a.a();
        TermsContentObserver contentObserver = new TermsContentObserver<>(this);
        TermsErrorToastObserver errorObserver = new TermsErrorToastObserver<>(this);
        disposable = single.f(mainScheduler).h(contentObserver, errorObserver);

        findCachedViewById(R.id.imageViewClose).setOnClickListener(new TermsClickListener(0, this));
        // The flag is reset on every view creation so it starts in step with the disabled checkbox
        // and confirm button. Type 1 clicks toggle it from here.
        accepted = false;
        findCachedViewById(R.id.checkBoxAccept).setEnabled(false);
        findCachedViewById(R.id.checkBoxAccept).setOnClickListener(new TermsClickListener(1, this));

        findCachedViewById(R.id.buttonConfirm).setEnabled(false);
        findCachedViewById(R.id.buttonConfirm).setOnClickListener(new TermsClickListener(2, this));
    }

    /**
     * Looks up each id against the current root view and caches the result. If the fragment has no
     * view yet, it returns null without caching. An id not found in the layout is looked up again
     * on each call, because a cached null reads as absent.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Used by both close and confirm, so the request is cancelled before dismissal regardless of
     * when onDestroyView runs.
     */
    public void dismissWithDispose() {
        if (disposable != null) {
            disposable.dispose();
        }
        dismiss();
    }

    public TermsDialogFragment() {
        this(null);
    }

    public TermsDialogFragment(kotlin.jvm.functions.Function0 onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public void setupDialogContent() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Swaps the spinner and the terms text. It is called with true before the request and with
     * false from both observers.
     */
    public final void setLoadingState(boolean isloading) {
        if (isloading) {
            findCachedViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            findCachedViewById(R.id.textViewTerms).setVisibility(View.GONE);
        } else {
            findCachedViewById(R.id.progressBar).setVisibility(View.GONE);
            findCachedViewById(R.id.textViewTerms).setVisibility(View.VISIBLE);
        }
    }
}
