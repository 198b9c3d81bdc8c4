/*
 * Shows the stored user's balance and payout email, lets the user edit that email, and starts a
 * redemption through RedeemViewModel. onViewCreated reads the user from shared preferences,
 * pre-fills the form and wires up the email validator and the redeem button. Results come back
 * through the view model's result LiveData to RedeemStateObserver, whose handlers call setLoading
 * and showMessage on this fragment. When the typed email differs from the stored one, the click
 * first saves it with editProfile, and UserSavedConsumer then calls redeem, so the email update
 * comes before the redemption. Views are found through findCachedView, whose cache lasts only as
 * long as the fragment's view.
 */
package app.payout.redeem;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.AuthViewModel;
import app.base.BaseFragment;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.EditProfileRequest;
import app.ui.image.Result;
import app.ui.image.Status2;

import c0.p.c.h;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dalvinor.winquik.data.remote.ApiInterface;

import java.util.HashMap;
import java.util.Objects;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

public final class PayPalRedeemFragment extends BaseFragment {
    /**
     * Holds a Kotlin Lazy, so the fragment-scoped RedeemViewModel is created on the first
     * getValue() call rather than in the constructor.
     */
    public final Lazy viewModel;
    /**
     * Maps view ids to Views for findCachedView. It is created on first use and emptied when the
     * view is destroyed, so views from a destroyed hierarchy are not reused.
     */
    public HashMap viewCache;

    // Swaps the redeem button and the progress bar while a request runs
    public static final void setLoading(PayPalRedeemFragment fragment, boolean loading) {
        // Static so the observer's handlers can call it with the fragment they hold.
        // RedeemLoadingHandler passes true; the success and message handlers pass false.
        if (loading) {
            MaterialButton button = (MaterialButton) fragment.findCachedView(com.winquikapp.R.id.btRedeem);
            Intrinsics.checkExpressionValueIsNotNull(button, "btRedeem");
            ApiInterface.Companion.invisible(button);
            ProgressBar bar = (ProgressBar) fragment.findCachedView(com.winquikapp.R.id.progressbar);
            Intrinsics.checkExpressionValueIsNotNull(bar, "progressbar");
            ApiInterface.Companion.visible(bar);
        } else {
            MaterialButton button = (MaterialButton) fragment.findCachedView(com.winquikapp.R.id.btRedeem);
            Intrinsics.checkExpressionValueIsNotNull(button, "btRedeem");
            ApiInterface.Companion.visible(button);
            ProgressBar bar = (ProgressBar) fragment.findCachedView(com.winquikapp.R.id.progressbar);
            Intrinsics.checkExpressionValueIsNotNull(bar, "progressbar");
            ApiInterface.Companion.gone(bar);
        }
    }

    /**
     * Inflates without attaching to container, because the fragment manager adds the returned view
     * itself. A null inflater is rejected through h.e before anything is inflated.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            h.e("inflater");
            throw null;
        } else {
            View inflate = inflater.inflate(com.winquikapp.R.layout.pay_pal_redeem_fragment, container, false);
            return inflate;
        }
    }

    /**
     * Clears the view cache, so a view created later for the same fragment instance looks its
     * views up again instead of reusing ones from the destroyed hierarchy.
     */
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            h.e("view");
            throw null;
        } else {
            Context context = this.getContext();
            Context applicationContext;
            SharedPreferences sharedPreferences;
            // Without a context or application context no preferences are opened, and the user
            // lookup gets null instead of the stored text.
            if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
            } else {
                sharedPreferences = null;
            }
            final User user = (User) c.b.b.a.a.M(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
            // With no stored user the screen cannot be filled, so an error message is shown and
            // the hosting activity is finished.
            if (user == null) {
                this.showMessage(this.getString(com.winquikapp.R.string.error_default));
                Activity activity = this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }

            ((RedeemViewModel)this.viewModel.getValue()).getResultLive().observe(this.getViewLifecycleOwner(), new RedeemStateObserver(this));
            // The observer registered just above is tied to the view lifecycle owner, so results
            // stop arriving once the view is destroyed. The email field is then pre-filled with
            // the stored payout email, or left empty when none is stored.
            TextView editText  = (TextInputEditText)this.findCachedView(com.winquikapp.R.id.etEmail);
            if (user == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String email=user.getPaypalEmail();
            if(email==null)
                email="";
            editText.setText(email);
            ((MaterialButton)this.findCachedView(com.winquikapp.R.id.btRedeem)).setEnabled(false);
            // The redeem button starts disabled and the watcher is added only after the pre-fill,
            // so a pre-filled address does not enable the button until the user edits the field.
            editText = (TextInputEditText)this.findCachedView(com.winquikapp.R.id.etEmail);
            Intrinsics.checkExpressionValueIsNotNull(editText, "etEmail");
            editText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged( Editable s) {
                    boolean empty;
                    if (s != null && s.length() != 0) {
                        empty = false;
                    } else {
                        empty = true;
                    }

                    ((MaterialButton)PayPalRedeemFragment.this.findCachedView(com.winquikapp.R.id.btRedeem)).setEnabled(!empty && Patterns.EMAIL_ADDRESS.matcher(s).matches());
                }

                // Only afterTextChanged reacts; the other two callbacks are required by
                // TextWatcher and do nothing.
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
            TextView tvAmount  = (TextView)this.findCachedView(com.winquikapp.R.id.tvAmount);
            Intrinsics.checkExpressionValueIsNotNull(tvAmount, "tvAmount");
            int prizeFormat = com.winquikapp.R.string.money_prize;
            String amount=user.getAmount();
            double dPrize;
            // A missing amount is shown as 0.0; otherwise the stored text is parsed, so "12.5" is
            // formatted by money_prize as 12.5.
            if(amount==null)
                dPrize=0.0;
            else
                dPrize =Double.parseDouble(amount);

            tvAmount.setText((CharSequence)this.getString(prizeFormat, dPrize));
            ((MaterialButton)this.findCachedView(com.winquikapp.R.id.btRedeem)).setOnClickListener(new View.OnClickListener() {
                // Compares the field with the payout email of the user read when the view was
                // created, not with a fresh read; an equal value redeems directly. A stored null
                // never equals the field's text, because String.valueOf never returns null, so
                // that case takes the save path.
                public final void onClick(View it) {
                    String email=user.getPaypalEmail();
                    if (Intrinsics.areEqual(email, String.valueOf(((TextInputEditText)PayPalRedeemFragment.this.findCachedView(com.winquikapp.R.id.etEmail)).getText()))) {
                        ((RedeemViewModel)PayPalRedeemFragment.this.viewModel.getValue()).redeem();
                    } else {
                         // The save path rereads the stored user through the view model's context,
                         // because the edit request must carry that user's access token.
                         RedeemViewModel redeemViewModel =(RedeemViewModel)PayPalRedeemFragment.this.viewModel.getValue();
                          String str=String.valueOf(((TextInputEditText)PayPalRedeemFragment.this.findCachedView(com.winquikapp.R.id.etEmail)).getText());
                        Context context = redeemViewModel.context;
                        Context applicationContext;
                        SharedPreferences sharedPreferences;
                        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                            sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                        } else {
                            sharedPreferences = null;
                        }
                        User savedUser = (User) c.b.b.a.a.M(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
                        String id;
                        if (savedUser != null) {
                            id = savedUser.getToken();
                        } else {
                            id = null;
                        }
                        // With no token nothing is sent; an ERROR result with the default error
                        // message is posted instead, and the observer turns it into a message.
                        if (id == null || id.length() == 0) {
                            MutableLiveData resultLive = redeemViewModel.getResultLive();
                            String message = AuthViewModel.getErrorMessage$default(redeemViewModel, null, 1, null);
                            resultLive.postValue(new Result(Status2.ERROR, null, message));
                        } else {
                            // Save the new PayPal email first; the redeem follows on success
                            redeemViewModel.getResultLive().postValue(new Result(Status2.LOADING, null, null));
                            // The request is built with every field empty, and only the token and
                            // the new email are then set on it.
                            EditProfileRequest request = new EditProfileRequest(null, null, null, null, null, null, null, null, null, null,
                                    null, 2047);
                            request.setAccessToken(id);
                            request.setPaypalEmail(str);
                            Objects.requireNonNull(ApiClient.Companion);
                            // The subscription is kept in the view model's disposable. On success
                            // UserSavedConsumer calls redeem; on failure RedeemErrorConsumer posts
                            // an ERROR result, so a failed save never leads to a redemption.
                            redeemViewModel.disposable = ApiClient.service.editProfile(request).j(a0.e.s.a.b).f(a0.e.n.a.a.a())
                                    .h(new UserSavedConsumer<>(redeemViewModel), new RedeemErrorConsumer<>(redeemViewModel));
                        }
                    }

                }
            });
        }
    }

    /**
     * Looks the id up in the cache and, on a miss, searches the fragment's root view and stores
     * what it finds. It returns null without caching when the view does not exist yet. A null from
     * findViewById is stored, but since get then returns null again, the next call searches once
     * more.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Defers ViewModelProvider until the first getValue(), which onViewCreated triggers once the
     * fragment is attached. The provider scopes the view model to this fragment, so later calls
     * get the same instance, and it survives configuration changes.
     */
    public PayPalRedeemFragment() {
        viewModel = LazyKt.lazy((Function0)(new Function0() {
            public final RedeemViewModel invoke() {
                return (RedeemViewModel)(new ViewModelProvider(PayPalRedeemFragment.this)).get(RedeemViewModel.class);
            }
        }));
    }

    /**
     * Does the same clearing as onDestroyView but can be called on demand; later lookups search
     * the view again.
     */
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

}
