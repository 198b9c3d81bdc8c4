/*
 * Drives phone verification during sign-up: it shows a phone-number screen, asks Firebase to send
 * a code, swaps in a code screen once one is sent, and signs in with the resulting credential.
 * After sign-in it registers the user with the backend, choosing a Google, Facebook or form-based
 * request from the user stored in preferences, and the outcome comes back through the shared
 * SignUpViewModel's profileResult. The observer set in onCreate turns that result into opening the
 * main screen or an error dialog. sendVerificationCode must run before sign-in, because it stores
 * the phone number the form registration needs.
 */
package com.dalvinor.winquik.ui.start.verification;

import a0.e.k;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.base.BaseActivity;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.RegisterRequest;
import app.signup.viewmodel.ErrorMessageConsumer;
import app.signup.viewmodel.ProfileRequestMapper;
import app.signup.viewmodel.ProfileSaveConsumer;
import app.signup.viewmodel.SignUpViewModel;
import app.ui.image.Result;
import app.ui.image.Status2;
import app.ui.verification.CodeVerificationFragment;
import app.ui.verification.PhoneVerificationFragment;

import c.h.a.e.l.e0_2;
import c.h.a.e.l.j;
import c.h.c.l.c_2;
import c.h.c.l.x_2;
import c.h.c.l.y_2;

import kotlin.Lazy;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.MainActivity;
import com.winquikapp.R;

import java.util.HashMap;

import util.Helpers;
import java.util.concurrent.TimeUnit;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

public final class PhoneVerificationActivity extends BaseActivity {

  public y_2.b callbacks;
  /**
   * Built on first access and then reused, so every getViewModel call returns the same instance.
   */
  public final Lazy viewModel$delegate =
      LazyKt.lazy((Function0) new ViewModelGetter());

  /**
   * Replaces whatever fragment occupies fragmentContainer, so the phone and code screens are never
   * stacked; with no back stack entry, Back does not undo the swap.
   */
  public final void showFragment(Fragment fragment) {
    getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
  }

  public final void signInWithCredential(x_2 credential) {
    c.h.a.e.l.h<c_2> signInTask = FirebaseAuth.getInstance().d(credential);
    c.h.a.e.l.c_2 completeListener =
        new c.h.a.e.l.c_2<c_2>() {
          @Override
          public final void b(c.h.a.e.l.h<c_2> task) {
            if (task.n()) {
              Log.d("PhoneVerification", "signInWithCredential:success");
              c_2 authResult = task.j();
              if (authResult != null) {
                authResult.r();
              }
              // Posts a loading result before any network call, then builds the request from the
              // user JSON stored under USER; when no user is read, every field below is null and
              // the form branch runs.
              SignUpViewModel viewModel = getViewModel();
              MutableLiveData profileResult = viewModel.profileResult;
              profileResult.postValue(new Result<>(Status2.LOADING, null, null));

              Context context = viewModel.context;
              Context applicationContext =
                  context != null ? context.getApplicationContext() : null;
              SharedPreferences sharedPreferences =
                  applicationContext != null
                      ? applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0)
                      : null;
              User user =
                  (User) Helpers.fromJson(
                      sharedPreferences != null ? sharedPreferences.getString("USER", "") : null,
                      User.class);

              String googleId = user != null ? user.getGoogleId() : null;
              String googleToken = user != null ? user.getGoogleToken() : null;
              String facebookId = user != null ? user.getFacebookId() : null;
              String facebookToken = user != null ? user.getFacebookToken() : null;

              // Social accounts register with their own ids, everyone else with the profile form
              k request;
              // Google is chosen only when both id and token are non-empty; for example googleId
              // "g1" with an empty googleToken falls through, and then facebookId "f1" with
              // facebookToken "t1" sends the Facebook request.
              if (googleId != null && googleId.length() != 0
                  && googleToken != null && googleToken.length() != 0) {
                request = ApiClient.service.registerGoogle(googleId, googleToken);
              } else if (facebookId != null && facebookId.length() != 0
                  && facebookToken != null && facebookToken.length() != 0) {
                request = ApiClient.service.registerFacebook(facebookId, facebookToken);
              } else {
                String name = user != null ? user.getName() : null;
                String lastName = user != null ? user.getLastName() : null;
                String email = user != null ? user.getEmail() : null;
                String number = viewModel.number;
                // number is set only by sendVerificationCode; if that never ran this call throws,
                // so the throw null after it is never reached.
                if (number == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("number");
                  throw null;
                }
                String username = user != null ? user.getUsername() : null;
                // The sign-up form hands the password on in the intent; the preferences never hold it
                String password = getIntent().getStringExtra("password");
                String birthDate = user != null ? user.getBirthDate() : null;
                RegisterRequest registerRequest =
                    new RegisterRequest(name, email, password, number, user != null ? user.getPhoto() : null,
                        user != null ? user.getGender() : null, birthDate);
                request = ApiClient.service.register(registerRequest);
              }
              // The subscription is kept on the view model's disposable, and the mapped request's
              // outcome goes to ProfileSaveConsumer or ErrorMessageConsumer, both built around the
              // same view model.
              viewModel.disposable =
                  request
                      .d(new ProfileRequestMapper<>(viewModel))
                      .j(a0.e.s.a.b)
                      .f(a0.e.n.a.a.a())
                      .h(new ProfileSaveConsumer<>(viewModel), new ErrorMessageConsumer<>(viewModel));
            } else {
              // Only one exception type gets the invalid-code dialog; in every case of this
              // branch, if the code screen is showing, its continue button comes back and its
              // progress bar is hidden so the user can try again.
              Log.w("PhoneVerification", "signInWithCredential:failure", task.i());
              if (task.i() instanceof c.h.c.l.i) {
                showErrorDialog("The verification code entered was invalid", null);
              }
              Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
              if (fragmentById != null && fragmentById instanceof CodeVerificationFragment) {
                CodeVerificationFragment codeFragment = (CodeVerificationFragment) fragmentById;
                MaterialButton btnContinue =
                    (MaterialButton) codeFragment.requireView().findViewById(R.id.btnContinue);
                Intrinsics.checkExpressionValueIsNotNull(btnContinue, "btnContinue");
                ApiInterface.Companion.show(btnContinue);
                ProgressBar progressbar = (ProgressBar) codeFragment.requireView().findViewById(R.id.progressbar);
                Intrinsics.checkExpressionValueIsNotNull(progressbar, "progressbar");
                ApiInterface.Companion.hide(progressbar);
              }
            }
          }
        };

    // Adds the listener on the main thread executor
    e0_2 taskImpl = (e0_2) signInTask;
    taskImpl.b(j.a, completeListener);
  }

  public final void sendVerificationCode(String phoneNumber) {
    // Saving the number first gives the later form registration its phone value; callbacks is set
    // in onCreate, so calling this before onCreate throws.
    getViewModel().number = phoneNumber;
    TimeUnit timeUnit = TimeUnit.SECONDS;
    y_2.b bVar = callbacks;
    if (bVar == null) {
      Intrinsics.throwUninitializedPropertyAccessException("callbacks");
      throw null;
    }
    // Firebase sends the code to the number and answers through the callbacks; a code can be
    // retrieved automatically for 60 seconds.
    PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60L, timeUnit, this, bVar);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_phone_verification);

    callbacks =
        new y_2.b() {
          @Override
          public void c(x_2 credential) {
            // A credential handed to this callback goes straight to signInWithCredential,
            // whichever screen is showing.
            Log.d("PhoneVerification", "onVerificationCompleted:" + credential);
            signInWithCredential(credential);
          }

          @Override
          public void d(c.h.c.e e) {
            Log.w("PhoneVerification", "onVerificationFailed", e);
            // These two exception types show their own message; any other failure shows a general
            // message. Every failure stops the phone screen's loading state.
            if (e instanceof c.h.c.l.i) {
              showErrorDialog(
                  getString(R.string.invalid_phone_number), null);

              Fragment fragmentById =
                  getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
              if (fragmentById != null) {
                if (fragmentById instanceof PhoneVerificationFragment) {
                  ((PhoneVerificationFragment) fragmentById).setLoading(false);
                }
              }
            } else if (e instanceof c.h.c.i) {
              showErrorDialog(
                  getString(R.string.quota_exceeded), null);

              Fragment fragmentById =
                  getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
              if (fragmentById != null) {
                if (fragmentById instanceof PhoneVerificationFragment) {
                  ((PhoneVerificationFragment) fragmentById).setLoading(false);
                }
              }
            } else {
              showErrorDialog(getString(R.string.error_default), null);

              Fragment fragmentById =
                  getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
              if (fragmentById != null) {
                if (fragmentById instanceof PhoneVerificationFragment) {
                  ((PhoneVerificationFragment) fragmentById).setLoading(false);
                }
              }
            }
          }

          @Override
          public void b(String verificationId, y_2.a token) {
            // The verification id is stored in the view model's pendingEmail, then the code screen
            // replaces the phone screen.
            Log.d("PhoneVerification", "onCodeSent:" + verificationId);
            getViewModel()
                .pendingEmail = verificationId;
            showFragment(new CodeVerificationFragment());
          }
        };

    setupToolbar("");

    // The phone screen is shown only after callbacks is built, so sendVerificationCode does not
    // find it missing once that screen is up.
    showFragment(new PhoneVerificationFragment());

    getViewModel()
        .profileResult
        .observe(
            this,
            new Observer() {
              @Override
              public void onChanged(Object result1) {
                Result result = (Result) result1;
                Intrinsics.checkExpressionValueIsNotNull(result, "it");
                // Branches on the status ordinal: 0 starts MainActivity in a new task with the old
                // one cleared, so Back cannot return to sign-up; 1 shows the error text when there
                // is one; any other ordinal does nothing.
                switch (result.status.ordinal()) {
                  case 0:
                    Intent intent = new Intent(PhoneVerificationActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    break;
                  case 1:
                    String error = result.error;
                    if (error != null) {
                      showErrorDialog(error, null);
                    }

                    break;
                  default:

                    break;
                }
              }
            });
  }

  /**
   * Reads the lazy delegate; the first call creates the view model through ViewModelGetter.
   */
  public final SignUpViewModel getViewModel() {
    return (SignUpViewModel) this.viewModel$delegate.getValue();
  }

  @Override
  public View getCachedView(int id) {
    // The map is built on first use and a miss stores the findViewById result; a stored null reads
    // back as a miss, so an id with no view is searched again on each call.
    if (this.viewCache22 == null) {
      this.viewCache22 = new HashMap();
    }
    Object view = (View) this.viewCache22.get(id);
    if (view == null) {
      View findViewById = findViewById(id);
      this.viewCache22.put(id, findViewById);
      view = findViewById;
    }
    return (View) view;
  }

  public static final int defaultCode = 0;
  public HashMap viewCache22;

  /**
   * Supplies the lazy delegate: ViewModelProvider scoped to this activity returns one
   * SignUpViewModel that lasts as long as the activity's ViewModel store, across configuration
   * changes.
   */
  private final class ViewModelGetter
      extends Lambda<SignUpViewModel>
      implements Function0<SignUpViewModel> {

    private ViewModelGetter() {
      super(0);
    }

    @Override
    public SignUpViewModel invoke() {
      return (SignUpViewModel) new ViewModelProvider(
          PhoneVerificationActivity.this)
          .get(SignUpViewModel.class);
    }
  }
}
