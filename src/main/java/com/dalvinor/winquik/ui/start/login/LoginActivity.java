/*
 * Runs the login screen: email/password validation, Facebook and Google sign-in, and navigation
 * from the resulting user state. Every path ends with a Result posted to the view model's
 * userState or state LiveData, and both are observed in onCreate and routed to handleAuthState.
 * handleAuthState toggles the progress bar and inputs, then opens the main screen or phone
 * verification based on the user's phone fields. Google sign-in returns through onActivityResult
 * with request code 123. All other activity results are forwarded to the view model's
 * callbackManager, the same object registered for the Facebook callback.
 */
package com.dalvinor.winquik.ui.start.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import a0.e.j;
import a0.e.k;

import app.model.User;
import app.remote.ApiClient;
import app.remote.request.LoginRequest;
import app.ui.image.Result;
import app.ui.image.Status2;
import ui.signin.AuthErrorConsumer;
import ui.signin.FacebookLoginCallback;
import ui.signin.GoogleTokenRunnable;
import ui.signin.NoOpClickListener;
import ui.signin.SignInViewModel;
import ui.signin.UserSaveConsumer;
import ui.forgotpassword.ForgotPasswordFragment;

import c.g.f;
import c.g.k0.s;

import kotlin.jvm.internal.Lambda;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.MainActivity;
import com.dalvinor.winquik.ui.main.support.terms.TermsActivity;
import com.dalvinor.winquik.ui.start.signup.SignUpActivity;
import com.dalvinor.winquik.ui.start.verification.PhoneVerificationActivity;
import com.winquikapp.R;

import java.util.Arrays;
import java.util.HashMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

public final class LoginActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Created on the first getViewModel call, so the view model is only resolved after the
     * activity exists; ViewModelProvider scopes it to this activity.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());
    /**
     * Assigned only when the Google icon is tapped, and read right after in that handler to get
     * the sign-in intent.
     */
    public c.h.a.e.b.e.d.a googleSignInClient;

    /** Lazily creates the view model for this activity. */
    final class ViewModelInitializer extends Lambda<SignInViewModel> implements Function0<SignInViewModel> {
        @Override
        public SignInViewModel invoke() {
            // Passing the activity as owner keeps the same SignInViewModel instance across
            // configuration changes.
            return new ViewModelProvider(LoginActivity.this).get(SignInViewModel.class);
        }

        ViewModelInitializer() {
            super(0);
        }
    }

    /**
     * Shared handler for both observed LiveData streams; static and given the activity explicitly,
     * so it only reaches the activity through that parameter.
     */
    public static final void handleAuthState(LoginActivity activity, Result result) {
        switch (result.status) {
            case SUCCESS: {
                activity.setLoading(false);
                activity.setInputsEnabled(true);
                // A SUCCESS whose data is null only restores the spinner and inputs and navigates
                // nowhere.
                User user = (User) result.data;
                if (user != null) {
                    // Users with a complete phone pair (current or new) go straight to the main screen
                    if (!((TextUtils.isEmpty(user.getPhone()) || TextUtils.isEmpty(user.getPhoneCountryCode()))
                            && (TextUtils.isEmpty(user.getNewPhone())
                                    || TextUtils.isEmpty(user.getNewPhoneCountryCode())))) {
                        // NEW_TASK with CLEAR_TASK empties the back stack, so back from the main
                        // screen cannot return to login; finish() covers this screen as well.
                        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        activity.finish();
                        return;
                    }
                    // Reached only when the user has neither a complete current phone pair nor a
                    // complete new one. This screen is not finished, so back returns here.
                    FirebaseAnalytics.getInstance(activity).a("registration_complete", null);
                    activity.startActivity(new Intent(activity, PhoneVerificationActivity.class));
                }
                break;
            }
            // The order of the two UI calls is swapped against SUCCESS, but both end with inputs
            // enabled and the spinner hidden.
            case ERROR: {
                activity.setInputsEnabled(true);
                activity.setLoading(false);
                String message = result.error;
                // A null error message skips the dialog, so the user sees only the restored form
                // with no explanation.
                if (message != null) {
                    c.h.a.f.n.b dialogBuilder = new c.h.a.f.n.b(activity);
                    String title = activity.getString(R.string.app_name);
                    dialogBuilder.setTitle(title);
                    dialogBuilder.setMessage(message);
                    dialogBuilder.f(activity.getString(R.string.dialog_ok), NoOpClickListener.INSTANCE);
                    dialogBuilder.e();
                }
                break;
            }
            // Disables the email and password fields while the request runs, so their values
            // cannot change mid-request.
            case LOADING: {
                activity.setLoading(true);
                activity.setInputsEnabled(false);
                break;
            }
        }
    }
    
    /**
     * Caches each view by id in viewCache, which is created on first use. A lookup that returns
     * null is stored as null but is looked up again on the next call, because a null entry fails
     * the cache check.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        
        return view;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the Google sign-in request
        if (requestCode == 123) {
            c.h.a.e.l.h<GoogleSignInAccount> task = c.h.a.c.i1.h.m(data);
            
            try {
                GoogleSignInAccount account = task.k(c.h.a.e.d.m.b.class);
                // The token work runs on a background thread via AsyncTask.execute rather than on
                // the main thread.
                AsyncTask.execute(new GoogleTokenRunnable(this, account));
            } catch (c.h.a.e.d.m.b exception) {
                // A failed Google sign-in is only logged with its status code; no Result is
                // posted, so the UI stays in its current state.
                Log.w("SignUpActivity", "signInResult:failed code=" + exception.getStatusCode());
            }
            
        } else {
            ((f)this.getViewModel().callbackManager.getValue()).a(requestCode, resultCode, data);
        }
        
    }
    
    /**
     * The first call triggers ViewModelInitializer; later calls return the same instance.
     */
    public final SignInViewModel getViewModel() {
        return (SignInViewModel)this.viewModel.getValue();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        TextView textView = (TextView)this._$_findCachedViewById(R.id.tvSignUp);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
                // finish() removes login from the back stack, so back from sign-up leaves the app
                // instead of returning here.
                finish();
            }
        });
        textView = (TextView)this._$_findCachedViewById(R.id.tvLogin);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                boolean valid = false;
                TextInputLayout emailLayout = (TextInputLayout)_$_findCachedViewById(R.id.etEmail);
                EditText emailEdit = emailLayout.getEditText();
                // If the layout has no EditText, String.valueOf yields the text "null", which
                // fails the email pattern and shows the email error.
                String emailInput = String.valueOf(emailEdit != null ? emailEdit.getText() : null);
                boolean matches = Patterns.EMAIL_ADDRESS.matcher(emailInput).matches();
                TextInputLayout errorLayout = (TextInputLayout)_$_findCachedViewById(R.id.etEmail);
                // Email is checked first; while it is invalid the password is not checked, and any
                // earlier password error stays as it was.
                if (!matches) {
                    errorLayout.setError(getString(R.string.error_email));
                } else {
                    errorLayout.setError(null);
                    EditText passwordEdit = ((TextInputLayout)_$_findCachedViewById(R.id.etPassword)).getEditText();
                    int length;
                    Editable text;
                    if (passwordEdit != null && (text = passwordEdit.getText()) != null) {
                        length = text.length();
                    } else {
                        length = 0;
                    }
                    errorLayout = (TextInputLayout)_$_findCachedViewById(R.id.etPassword);
                    // The password needs at least 6 characters; a missing EditText counts as
                    // length 0 and is rejected. Example: "abc12" (5) fails, "abc123" (6) passes.
                    if (length >= 6) {
                        errorLayout.setError(null);
                        valid = true;
                    } else {
                        errorLayout.setError(getString(R.string.error_password));
                    }
                }
                
                if (valid) {
                    SignInViewModel model = getViewModel();
                    EditText emailField = ((TextInputLayout)_$_findCachedViewById(R.id.etEmail)).getEditText();
                    String email = String.valueOf(emailField != null ? emailField.getText() : null);
                    EditText passwordField = ((TextInputLayout)_$_findCachedViewById(R.id.etPassword)).getEditText();
                    String password = String.valueOf(passwordField != null ? passwordField.getText() : null);
                    
                    // LOADING is posted before the request is built, so handleAuthState disables
                    // the form and shows the spinner at once.
                    model.userState.postValue(new Result<>(Status2.LOADING, null, null));
                    
                    LoginRequest loginRequestModel = new LoginRequest(email, password);
                    k observable = ApiClient.service.login(loginRequestModel).j(a0.e.s.a.b);
                    
                    j scheduler = a0.e.n.a.a.a();
                    
                    UserSaveConsumer consumer = new UserSaveConsumer<>(model);
                    AuthErrorConsumer errorConsumer = new AuthErrorConsumer<>(model);
                    // The subscription is stored on the view model. Success goes to
                    // UserSaveConsumer and failure to AuthErrorConsumer, and both report back
                    // through the model's LiveData.
                    model.disposable = observable.f(scheduler).h(consumer, errorConsumer);
                }
            }
        });
        this.getViewModel().userState.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                LoginActivity.handleAuthState(LoginActivity.this, (Result)value);
            }
        });
        // Both streams feed the same handler, so form-login and social-login results drive the
        // same navigation and dialogs.
        this.getViewModel().getStateLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                LoginActivity.handleAuthState(LoginActivity.this, (Result)value);
            }
        });
        SignInViewModel model = this.getViewModel();
        s.a().e();
        // Registers FacebookLoginCallback on the view model's callbackManager; that manager only
        // receives results via the forwarding in onActivityResult.
        s.a().g((f)model.callbackManager.getValue(), new FacebookLoginCallback(model));
        ImageView imageView = (ImageView)this._$_findCachedViewById(R.id.ivFacebook);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // Requests the email and public_profile permissions; the result comes back through
                // onActivityResult's else branch.
                s.a().d(LoginActivity.this, Arrays.asList("email", "public_profile"));
            }
        });
        imageView = (ImageView)this._$_findCachedViewById(R.id.ivGoogle);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                String value = getString(R.string.server_client_id);
                // Asks for profile and email scopes plus an ID token for the server_client_id
                // string resource, so the account carries a token for the backend.
                GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestScopes(new Scope("profile"), new Scope("email"))
                        .requestIdToken(value)
                        .requestEmail()
                        .build();
                c.h.a.e.b.e.d.a client = new c.h.a.e.b.e.d.a(LoginActivity.this, options);
                client.d();
                googleSignInClient = client;
                // A cached account skips the sign-in UI entirely; the activity-result path is used
                // only when no account is cached.
                GoogleSignInAccount lastAccount = GoogleSignIn.getLastSignedInAccount(LoginActivity.this);
                if (lastAccount != null) {
                    String id = lastAccount.f;
                    if (id != null) {
                        String token = lastAccount.g;
                        // If the cached account lacks either value, the tap does nothing visible:
                        // no Result is posted and no sign-in intent is started.
                        if (token != null) {
                            getViewModel().saveUser(id, token);
                        }
                    }
                } else {
                    Intent signInIntent = googleSignInClient.c();
                    // The request code 123 is what onActivityResult uses to tell Google results
                    // from Facebook ones.
                    startActivityForResult(signInIntent, 123);
                }
            }
        });
        
        textView = (TextView)this._$_findCachedViewById(R.id.tvForgotPassword);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // The dialog is shown through the support fragment manager under this tag, so the
                // fragment manager restores it with the activity.
                new ForgotPasswordFragment().show(getSupportFragmentManager(), "Forgot Password Dialog");
            }
        });
        textView = (TextView)this._$_findCachedViewById(R.id.tvTerms);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                startActivity(new Intent(LoginActivity.this, TermsActivity.class));
            }
        });
    }
    
    /**
     * Covers only the two text fields; the sign-in buttons are hidden and shown by setLoading.
     */
    public final void setInputsEnabled(boolean value) {
        TextInputLayout layout = (TextInputLayout)this._$_findCachedViewById(R.id.etEmail);
        layout.setEnabled(value);
        layout = (TextInputLayout)this._$_findCachedViewById(R.id.etPassword);
        layout.setEnabled(value);
    }
    
    /**
     * The spinner and the button container are always in opposite states, so the login and social
     * buttons cannot be tapped while a request is in flight.
     */
    public final void setLoading(boolean value) {
        ProgressBar progressBar;
        if (value) {
            progressBar = (ProgressBar)this._$_findCachedViewById(R.id.progressbar);
            ApiInterface.Companion.show(progressBar);
            LinearLayout buttons = (LinearLayout)this._$_findCachedViewById(R.id.containerButtons);
            ApiInterface.Companion.hide(buttons);
        } else {
            progressBar = (ProgressBar)this._$_findCachedViewById(R.id.progressbar);
            ApiInterface.Companion.hide(progressBar);
            LinearLayout buttons = (LinearLayout)this._$_findCachedViewById(R.id.containerButtons);
            ApiInterface.Companion.show(buttons);
        }
        
    }
    
    /**
     * Holds views looked up by id, keyed by the id; null until _$_findCachedViewById first runs.
     */
    public HashMap viewCache;

}
