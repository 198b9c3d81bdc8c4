/*
 * Runs the sign-up screen: local checks on the form, a server check of the name and e-mail, then
 * the save that leads to phone verification. The view model is created lazily and holds the shared
 * state. The button posts LOADING to checkResult and subscribes checkFullName, handing
 * EmailCheckConsumer the e-mail and ProfileErrorConsumer the model, and keeps the subscription in
 * model.disposable. checkResult, profileResult and the profile LiveData each drive setLoading, so
 * the progress bar and the button swap on every status. Facebook and Google results come back
 * through onActivityResult, which routes them by request code.
 */
package com.dalvinor.winquik.ui.start.signup;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.ImageView;

import app.model.User;
import app.onboarding.TermsDialogFragment;
import app.remote.ApiClient;
import app.signup.viewmodel.BirthDateListener;
import app.signup.viewmodel.EmailCheckConsumer;
import app.signup.viewmodel.FacebookLoginCallback;
import app.signup.viewmodel.GenderDialogListener;
import app.signup.viewmodel.GoogleTokenTask;
import app.signup.viewmodel.ProfileErrorConsumer;
import app.signup.viewmodel.SignUpViewModel;
import app.signup.viewmodel.SubmitProfileAction;
import app.ui.image.ImageCaptureActivity;
import app.ui.image.Result;
import app.ui.image.Status2;

import com.bumptech.glide.Glide;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.start.login.LoginActivity;
import com.dalvinor.winquik.ui.start.verification.PhoneVerificationActivity;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.winquikapp.R;

import java.util.Arrays;
import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.ViewModelProvider;

/**
 * The sign-up form: photo, name, e-mail, password, gender and birth date, or Facebook or Google.
 * The name and then the e-mail are checked with the server, the terms are accepted, and the new user
 * is saved to go on to phone verification, where the account is registered.
 */
public final class SignUpActivity extends ImageCaptureActivity {

    /**
     * Request code that lets onActivityResult tell the Google sign-in result apart from every
     * other result, which goes to the Facebook callback manager.
     */
    private static final int RC_GOOGLE = 123;

    /**
     * Built on first access, after the activity exists; ViewModelProvider hands back the same view
     * model for this activity across configuration changes.
     */
    public final Lazy viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(SignUpViewModel.class));

    /**
     * The Lazy is raw, so the value needs this cast.
     */
    public final SignUpViewModel getViewModel() {
        return (SignUpViewModel) viewModel.getValue();
    }

    /** Every field filled in, a valid e-mail and a password of six or more; each fault is shown on its field. */
    public static boolean isFormValid(SignUpActivity activity) {
        // Combined with &= so every field is checked and shows its own error, instead of stopping
        // at the first fault.
        boolean valid = true;
        int[] fields = {R.id.etFullName, R.id.etEmail, R.id.etPassword, R.id.etGender, R.id.etBirth};
        for (int id : fields) {
            TextInputLayout field = (TextInputLayout) activity.findCachedViewById(id);
            String text = activity.text(id);
            String error = null;
            // Text is trimmed first, so a field holding only spaces counts as empty. Being tested
            // first, an empty e-mail or password gets the required message, not the format or
            // length one.
            if (text.isEmpty()) {
                error = activity.getString(R.string.error_required);
            } else if (id == R.id.etEmail && !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                error = activity.getString(R.string.error_email);
            } else if (id == R.id.etPassword && text.length() < 6) {
                error = activity.getString(R.string.error_password);
            }
            // A null error clears one left over from an earlier attempt once the field is fixed.
            field.setError(error);
            valid &= error == null;
        }
        return valid;
    }

    /**
     * Gives "" when the layout has no EditText, so isFormValid reports such a field as required
     * instead of failing.
     */
    private String text(int id) {
        EditText editText = ((TextInputLayout) findCachedViewById(id)).getEditText();
        return editText != null ? editText.getText().toString().trim() : "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        SignUpViewModel model = getViewModel();

        // The photo starts capture, and the picked image comes back through onImageReady. The
        // birth field opens a date picker set to 1 January 2000, because DatePickerDialog counts
        // months from 0.
        findCachedViewById(R.id.ivProfile).setOnClickListener(view -> startCapture());
        ((TextInputLayout) findCachedViewById(R.id.etBirth)).getEditText().setOnClickListener(view ->
                new DatePickerDialog(this, new BirthDateListener(this), 2000, 0, 1).show());
        // Read once and given to the listener too, so the tapped index and the text written into
        // the field come from the same array.
        String[] genders = getResources().getStringArray(R.array.genders);
        ((TextInputLayout) findCachedViewById(R.id.etGender)).getEditText().setOnClickListener(view ->
                new MaterialAlertDialogBuilder(this).setItems(genders, new GenderDialogListener(this, genders)).show());

        // Only a form that passes isFormValid reaches the server. LOADING is posted before the
        // request, so the button is hidden while it runs.
        findCachedViewById(R.id.btnSignUp).setOnClickListener(view -> {
            if (isFormValid(this)) {
                model.checkResult.postValue(new Result<>(Status2.LOADING, null, null));
                // Both texts are read when the button is tapped. The full name goes to
                // checkFullName and the e-mail is held by EmailCheckConsumer for the next step.
                // Both consumers get the model, whose checkResult this screen observes.
                model.disposable = ApiClient.service.checkFullName(text(R.id.etFullName))
                        .subscribeOn(a0.e.s.a.b)
                        .observeOn(a0.e.n.a.a.a())
                        .subscribe(new EmailCheckConsumer<>(model, text(R.id.etEmail)), new ProfileErrorConsumer<>(model));
            }
        });
        // A free name and e-mail lead to the terms; accepting them saves the new user.
        model.checkResult.observe(this, result -> {
            // Follows every status, so SUCCESS and ERROR both bring the button back.
            setLoading(result.status == Status2.LOADING);
            if (result.status == Status2.SUCCESS) {
                new TermsDialogFragment(new SubmitProfileAction(this)).show(getSupportFragmentManager(), "Terms Dialog");
            } else if (result.status == Status2.ERROR) {
                Integer code = result.data;
                // An error whose data is 202 goes under the e-mail field. Any other code, or no
                // code, goes under the full name. For example, data 202 marks etEmail and null
                // data marks etFullName.
                int field = code != null && code == 202 ? R.id.etEmail : R.id.etFullName;
                ((TextInputLayout) findCachedViewById(field)).setError(result.error);
            }
        });
        // Both sources feed onProfile, so a save by either path goes on the same way.
        model.profileResult.observe(this, this::onProfile);
        model.getProfileLiveData().observe(this, this::onProfile);

        // Uses the view model's callback manager, the same one that onActivityResult forwards
        // non-Google results to.
        LoginManager.getInstance().registerCallback(model.getCallbackManager(), new FacebookLoginCallback(model));
        findCachedViewById(R.id.ivFacebook).setOnClickListener(view ->
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile")));
        findCachedViewById(R.id.ivGoogle).setOnClickListener(view -> {
            // Asks for an ID token issued for the server's client id, plus the e-mail, so the
            // account passed to GoogleTokenTask carries both.
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.server_client_id))
                    .requestEmail()
                    .build();
            startActivityForResult(new GoogleSignInClient(this, options).getSignInIntent(), RC_GOOGLE);
        });
        findCachedViewById(R.id.tvLogin).setOnClickListener(view -> {
            // Finishing keeps back navigation from returning to the form.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }

    /** A saved user goes on to phone verification, with the form's password; a failure is shown. */
    private void onProfile(Result<?> result) {
        // Same swap as for the name check, so a save in progress also hides the button.
        setLoading(result.status == Status2.LOADING);
        if (result.status == Status2.SUCCESS) {
            User user = (User) result.data;
            // The extra is null when the result holds no user. This activity stays open under the
            // verification screen.
            startActivity(new Intent(this, PhoneVerificationActivity.class)
                    .putExtra("password", user != null ? user.getPassword() : null));
        } else if (result.status == Status2.ERROR) {
            showErrorDialog(result.error, null);
        }
    }

    /**
     * The progress bar and the sign-up button are always toggled as a pair, so exactly one of them
     * is shown.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            ApiInterface.Companion.show(findCachedViewById(R.id.progressbar));
            ApiInterface.Companion.hide(findCachedViewById(R.id.btnSignUp));
        } else {
            ApiInterface.Companion.hide(findCachedViewById(R.id.progressbar));
            ApiInterface.Companion.show(findCachedViewById(R.id.btnSignUp));
        }
    }

    @Override
    public void onImageReady(Uri imageUri) {
        // Shows the captured image cropped to a circle in the profile view.
        Glide.with(this).load(imageUri).circleCrop().into((ImageView) findCachedViewById(R.id.ivProfile));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Called first so the capture flow in ImageCaptureActivity still gets its own results.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE) {
            // Only a successful sign-in adds work, so a cancelled or failed one changes nothing
            // here. The token task runs off the main thread through AsyncTask.execute.
            GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener(account ->
                    AsyncTask.execute(new GoogleTokenTask(this, account)));
        } else {
            // Every other request code, including Facebook's login result, goes to the callback
            // manager registered in onCreate.
            getViewModel().getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }
}
