/*
 * Dialog that takes an email address and asks the API to send a password reset. A tap on the
 * recover button posts LOADING and starts ApiClient.service.forgotPassword, whose outcome reaches
 * the success or error consumer, which posts SUCCESS or ERROR to the view model's live data. The
 * fragment observes that live data and passes each Result to dispatch with three handlers that
 * toggle the progress bar and show toasts. Views are looked up through a per-fragment id cache.
 */
package ui.forgotpassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import app.remote.ApiClient;
import app.base.BaseDialogFragment;
import app.ui.image.Result;
import app.ui.image.Status;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.disposables.Disposable;

public final class ForgotPasswordFragment extends BaseDialogFragment {
    /**
     * Maps view ids to views; created on first lookup and cleared in onDestroyView and
     * setupDialogContent.
     */
    public HashMap viewCache;
    /**
     * Resolved only on the first getValue, through a ViewModelProvider scoped to this fragment;
     * later calls return that same instance.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInit());

    // Swaps the recover button for the progress bar while a request is running
    public static final void setLoading(ForgotPasswordFragment outer, boolean loading) {
        // The loading handler passes true; the success and error handlers pass false.
        if (loading) {
            ApiInterface.Companion.show((ProgressBar) outer.findCachedViewById(R.id.progressbar));
            ApiInterface.Companion.hide((MaterialButton) outer.findCachedViewById(R.id.btRecover));
        } else {
            ApiInterface.Companion.collapse((ProgressBar) outer.findCachedViewById(R.id.progressbar));
            ApiInterface.Companion.show((MaterialButton) outer.findCachedViewById(R.id.btRecover));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_forgot_password, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing matters here: cached views belong to the destroyed hierarchy and would not be
        // on screen after onCreateView runs again.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ((ForgotPasswordViewModel) this.viewModel$delegate.getValue()).getLiveData().observe(getViewLifecycleOwner(), new Observer() {
            // Observing with the view lifecycle owner stops delivery once the view is destroyed;
            // handlers go to dispatch in the order success, error, loading.
            @Override
            public void onChanged(Object o) {
                ((Result) o).dispatch(new ForgotPasswordSuccessHandler(ForgotPasswordFragment.this),
                        new ForgotPasswordErrorHandler(ForgotPasswordFragment.this),
                        new ForgotPasswordLoadingHandler(ForgotPasswordFragment.this));
            }
        });
        TextInputEditText textInputEditText = (TextInputEditText) findCachedViewById(R.id.tieEmail);
        // Keeps the recover button enabled only while the field holds text: an empty or null
        // Editable disables it, one typed character enables it.
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Button button = (MaterialButton) ForgotPasswordFragment.this.findCachedViewById(R.id.btRecover);
                button.setEnabled(!(editable == null || editable.length() == 0));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        ((MaterialButton) findCachedViewById(R.id.btRecover)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel) ForgotPasswordFragment.this.viewModel$delegate.getValue();
                TextInputEditText emailField = (TextInputEditText) ForgotPasswordFragment.this.findCachedViewById(R.id.tieEmail);
                // String.valueOf turns a null Editable into the text "null" rather than throwing.
                String email = String.valueOf(emailField.getText());
                // LOADING is posted before the request starts; since postValue hands values to the
                // main thread later, a fast result can replace LOADING before the observer sees
                // it.
                viewModel.getLiveData().postValue(new Result<>(Status.LOADING, null, null));
                Disposable disposable = ApiClient.service.forgotPassword(email).j(a0.e.s.a.b).f(a0.e.n.a.a.a())
                        .h(new ForgotPasswordSuccessConsumer<>(viewModel), new ForgotPasswordErrorConsumer<>(viewModel));
                viewModel.getDisposables().add(disposable);
            }
        });
    }

    // Finds a view in the fragment's root view and caches it by id
    public View findCachedViewById(int id) {
        // Returns null when the fragment has no root view, as before onCreateView or after
        // onDestroyView; such a miss is not cached.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            // A null from findViewById is stored too, but get then returns null again, so the next
            // call searches the layout once more.
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void setupDialogContent() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    private final class ViewModelInit extends Lambda<ForgotPasswordViewModel> implements Function0<ForgotPasswordViewModel> {
        ViewModelInit() {
            super(0);
        }

        @Override
        public ForgotPasswordViewModel invoke() {
            return (ForgotPasswordViewModel) new ViewModelProvider(ForgotPasswordFragment.this).get(ForgotPasswordViewModel.class);
        }
    }
}
