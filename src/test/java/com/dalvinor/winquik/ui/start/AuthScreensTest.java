/*
 * Robolectric tests for the sign-in and sign-up flow: email and password login, Facebook and
 * Google login, sign-up with a terms dialog, phone verification by SMS code, push notifications
 * and password recovery. Shared helpers type into and read errors from TextInputLayout fields,
 * read the signed-in user that the app saves as JSON under "USER" in the "WINQUIK_PREFENCES"
 * preferences, and assert which activity a screen started next. Most tests check their outcome
 * through that saved user, the latest dialog or toast and the server state reached through
 * Run.server(). Asynchronous steps are awaited with Run.until or Run.untilFound before their
 * results are read.
 */
package com.dalvinor.winquik.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalvinor.winquik.notification.MyFirebaseMessagingService;
import com.dalvinor.winquik.ui.main.MainActivity;
import com.dalvinor.winquik.ui.start.login.LoginActivity;
import com.dalvinor.winquik.ui.start.signup.SignUpActivity;
import com.dalvinor.winquik.ui.start.verification.PhoneVerificationActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.winquikapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.ui.verification.CodeVerificationFragment;
import testutil.Run;

@RunWith(RobolectricTestRunner.class)
public class AuthScreensTest {

    /**
     * Fields are TextInputLayout wrappers, so the text goes into their inner EditText.
     */
    private static void type(Activity screen, int field, String text) {
        ((TextInputLayout) screen.findViewById(field)).getEditText().setText(text);
    }

    private static String error(Activity screen, int field) {
        // The layout's error is null when the field has none, and the helper passes that on as
        // null rather than calling toString on it.
        CharSequence error = ((TextInputLayout) screen.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    private static JsonObject savedUser() {
        // A missing key reads as the empty default, which the helper turns into null, meaning no
        // user is saved.
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("WINQUIK_PREFENCES", 0).getString("USER", "");
        return json.isEmpty() ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static Intent started(Activity screen, Class<?> expected) {
        // Run.untilFound is given Run.nextStarted so a start that happens after the click returns
        // is still seen.
        Intent next = Run.untilFound(() -> Run.nextStarted(screen));
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Starts a fresh login screen, fills both fields and clicks login; callers then wait for or
     * assert the outcome.
     */
    private static LoginActivity logIn(String email, String password) {
        LoginActivity login = Run.start(LoginActivity.class);
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.tvLogin).performClick();
        return login;
    }

    @Test
    public void loginChecksTheEmailThenThePassword() {
        // The email is checked first, so with both fields empty only the email error is asserted
        // here.
        LoginActivity login = logIn("", "");
        assertEquals(login.getString(R.string.error_email), error(login, R.id.etEmail));
        // An address with nothing after the @ still fails the email check.
        type(login, R.id.etEmail, "ana.lima@");
        login.findViewById(R.id.tvLogin).performClick();
        assertEquals(login.getString(R.string.error_email), error(login, R.id.etEmail));
        type(login, R.id.etEmail, "ana.lima@example.com");
        login.findViewById(R.id.tvLogin).performClick();
        // Once the email is valid its error is cleared and the password check runs, and no screen
        // is started while the password is empty.
        assertNull(error(login, R.id.etEmail));
        assertEquals(login.getString(R.string.error_password), error(login, R.id.etPassword));
        assertNull(Run.nextStarted(login));
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndTheButtonsAgain() {
        // Run.serverUser supplies an account that exists on the server, so the server itself
        // rejects the wrong password.
        JsonObject user = Run.serverUser("Rui Costa");
        LoginActivity login = logIn(user.get("email").getAsString(), "wrong-password");
        Run.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Wrong credentials", dialogText());
        // A failed login must bring back the buttons container and re-enable the email field.
        assertEquals(View.VISIBLE, login.findViewById(R.id.containerButtons).getVisibility());
        assertTrue(login.findViewById(R.id.etEmail).isEnabled());
        assertNull(savedUser());
    }

    @Test
    public void goodLoginSavesTheUserAndOpensMainOrPhoneVerification() {
        JsonObject withPhone = Run.serverUser("Ines Prado");
        // The test relies on these two added properties reaching the login response: this user
        // goes to MainActivity while the one without them goes to phone verification.
        withPhone.addProperty("phone_number", "+351912345678");
        withPhone.addProperty("phone_country_code", "+351");
        LoginActivity login = logIn(withPhone.get("email").getAsString(), "secret1");
        Intent main = started(login, MainActivity.class);
        // Exactly these two flags, so MainActivity starts in a new task with the login screen
        // cleared from the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(login.isFinishing());
        assertEquals(withPhone.get("access_token").getAsString(), savedUser().get("access_token").getAsString());

        JsonObject noPhone = Run.serverUser("Leo Dias");
        LoginActivity again = logIn(noPhone.get("email").getAsString(), "secret1");
        started(again, PhoneVerificationActivity.class);
        // The second login overwrites the saved user, so the stored token now belongs to the
        // account without a phone.
        assertEquals(noPhone.get("access_token").getAsString(), savedUser().get("access_token").getAsString());
    }

    @Test
    public void facebookLoginSavesTheAccountAndGoesOnToPhoneVerification() {
        LoginActivity login = Run.start(LoginActivity.class);
        login.findViewById(R.id.ivFacebook).performClick();
        started(login, PhoneVerificationActivity.class);
        assertNotNull(savedUser().get("facebook_id"));
        assertNotNull(savedUser().get("facebook_token"));
    }

    @Test
    public void googleLoginSavesTheAccountAndGoesOnToPhoneVerification() {
        LoginActivity login = Run.start(LoginActivity.class);
        login.findViewById(R.id.ivGoogle).performClick();
        // The click starts the Google sign-in intent instead of a screen of the app, and the test
        // answers it below.
        Intent signIn = Run.nextStarted(login);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        // Delivers RESULT_OK to the login screen as the reply to that sign-in intent, which lets
        // the flow go on to phone verification.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("resultCode", Activity.RESULT_OK));
        started(login, PhoneVerificationActivity.class);
        assertNotNull(savedUser().get("google_id"));
        assertTrue(savedUser().get("google_token").getAsString().startsWith("ya29."));
    }

    @Test
    public void signUpChecksNameAndEmailThenAcceptsTheTermsAndGoesOnToPhoneVerification() {
        JsonObject taken = Run.serverUser("Rui Costa");
        SignUpActivity signUp = Run.start(SignUpActivity.class);
        type(signUp, R.id.etFullName, "Bia Reis");
        type(signUp, R.id.etEmail, taken.get("email").getAsString());
        type(signUp, R.id.etPassword, "secret1");
        type(signUp, R.id.etGender, "Female");
        type(signUp, R.id.etBirth, "05/17/99");
        signUp.findViewById(R.id.btnSignUp).performClick();
        // The taken email is only reported by the server, so the test waits for the field error to
        // appear.
        Run.until(() -> error(signUp, R.id.etEmail) != null);
        assertEquals("Email has been taken", error(signUp, R.id.etEmail));

        type(signUp, R.id.etEmail, "bia.reis@example.com");
        signUp.findViewById(R.id.btnSignUp).performClick();
        // The dialog is ready only when its fragment, its view and an enabled accept checkbox all
        // exist, so clicks made earlier could be lost.
        DialogFragment terms = Run.untilFound(() -> {
            DialogFragment shown = (DialogFragment) signUp.getSupportFragmentManager().findFragmentByTag("Terms Dialog");
            return shown != null && shown.getView() != null && shown.getView().findViewById(R.id.checkBoxAccept).isEnabled() ? shown : null;
        });
        terms.getView().findViewById(R.id.checkBoxAccept).performClick();
        terms.getView().findViewById(R.id.buttonConfirm).performClick();
        // Accepting the terms and confirming is what starts phone verification.
        Intent phone = started(signUp, PhoneVerificationActivity.class);
        // The password goes on with the screen, and is not saved.
        assertEquals("secret1", phone.getStringExtra("password"));
        JsonObject saved = savedUser();
        // The saved user holds the profile fields but no password.
        assertNull(saved.get("password"));
        assertEquals("Bia Reis", saved.get("fullname").getAsString());
        assertEquals("bia.reis@example.com", saved.get("email").getAsString());
        assertEquals("05/17/99", saved.get("date_of_birth").getAsString());
    }

    @Test
    public void theTermsOutliveARotationOfTheSignUpScreen() {
        ActivityController<SignUpActivity> controller = Run.startControlled(SignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class));
        SignUpActivity signUp = controller.get();
        type(signUp, R.id.etFullName, "Bia Reis");
        type(signUp, R.id.etEmail, "bia.reis@example.com");
        type(signUp, R.id.etPassword, "secret1");
        type(signUp, R.id.etGender, "Female");
        type(signUp, R.id.etBirth, "05/17/99");
        signUp.findViewById(R.id.btnSignUp).performClick();
        Run.until(() -> signUp.getSupportFragmentManager().findFragmentByTag("Terms Dialog") != null);
        // recreate rebuilds the activity as a rotation would, and the fragment manager must
        // restore the terms dialog under the same tag.
        SignUpActivity rotated = controller.recreate().get();
        assertNotNull(rotated.getSupportFragmentManager().findFragmentByTag("Terms Dialog"));
    }

    @Test
    public void phoneVerificationSendsACodeRefusesAWrongOneAndRegistersWithTheRightOne() {
        JsonObject form = new JsonObject();
        form.addProperty("fullname", "Eva Nunes");
        form.addProperty("email", "eva.nunes@example.com");
        form.addProperty("gender", "Female");
        form.addProperty("date_of_birth", "05/17/99");
        // Stores a signed-up profile without phone or password, as the sign-up screen leaves it;
        // the password arrives as an intent extra instead.
        RuntimeEnvironment.getApplication().getSharedPreferences("WINQUIK_PREFENCES", 0).edit()
                .putString("USER", form.toString()).commit();
        // Clearing the log makes the SMS entry read below belong to this test.
        ShadowLog.clear();
        PhoneVerificationActivity phone = Run.start(PhoneVerificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneVerificationActivity.class).putExtra("password", "secret1"));
        ((EditText) phone.findViewById(R.id.etPhoneNumber)).setText("2025550123");
        phone.findViewById(R.id.btnNext).performClick();
        // Waits until the code-entry fragment fills the container and has its view, since the code
        // boxes are looked up inside that view.
        CodeVerificationFragment codeScreen = Run.untilFound(() -> {
            Object shown = phone.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            return shown instanceof CodeVerificationFragment && ((CodeVerificationFragment) shown).getView() != null
                    ? (CodeVerificationFragment) shown : null;
        });
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("FirebaseAuth");
        // The newest FirebaseAuth log entry is the SMS just sent.
        String message = sms.get(sms.size() - 1).msg;
        assertTrue(message, message.startsWith("SMS to +12025550123: "));
        // The code is the six characters after the prefix; for "SMS to +12025550123: 482913" this
        // yields "482913", and the prefix also shows "+1" added in front of the typed number.
        String code = message.substring("SMS to +12025550123: ".length(), "SMS to +12025550123: ".length() + 6);

        // Changing only the first digit always gives a different code: "123456" becomes "223456"
        // and "987654" becomes "187654".
        String wrong = (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
        enterCode(codeScreen, wrong);
        Run.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The verification code entered was invalid", dialogText());
        // After the invalid-code dialog the continue button must be visible again so the user can
        // retry.
        assertEquals(View.VISIBLE, codeScreen.getView().findViewById(R.id.btnContinue).getVisibility());

        enterCode(codeScreen, code);
        started(phone, MainActivity.class);
        JsonObject saved = savedUser();
        assertEquals("+12025550123", saved.get("phone_number").getAsString());
        // The server record is found by the saved token, which proves registration used the saved
        // profile, the password extra and the verified phone.
        JsonObject registered = Run.server().state.userByToken(saved.get("access_token").getAsString());
        assertEquals("eva.nunes@example.com", registered.get("email").getAsString());
        assertEquals("secret1", registered.get("password").getAsString());
        assertEquals("+12025550123", registered.get("phone_number").getAsString());
    }

    private static void enterCode(CodeVerificationFragment screen, String code) {
        // One digit goes into each of the six boxes in order, then continue submits them together.
        int[] boxes = {R.id.etCode1, R.id.etCode2, R.id.etCode3, R.id.etCode4, R.id.etCode5, R.id.etCode6};
        for (int i = 0; i < 6; i++) {
            ((EditText) screen.getView().findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        screen.getView().findViewById(R.id.btnContinue).performClick();
    }

    @Test
    public void pushMessageForASignedInUserPostsANotificationThatOpensTheChallenge() {
        Run.signIn("Tom Vaz");
        Context app = RuntimeEnvironment.getApplication();
        // The intent carries the message action, the sender under "from", the notification body
        // and the app's own data extras "type" and "challenge_id".
        Intent message = new Intent(MyFirebaseMessagingService.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra("from", "1234").putExtra("gcm.notification.body", "Your turn against Rui")
                .putExtra("type", "challenge_your_turn").putExtra("challenge_id", "42");
        // The app's manifest must resolve this action to the service, otherwise the intent would
        // not reach it on a device.
        assertEquals(MyFirebaseMessagingService.class.getName(),
                app.getPackageManager().queryIntentServices(message, 0).get(0).serviceInfo.name);
        // Creates the service and delivers the intent with flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test expects the notification to be posted with id 0.
        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals("Your turn against Rui", shadowOf(posted).getContentText().toString());
        // The tap intent saved in the pending intent must open MainActivity and carry both data
        // extras on.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("challenge_your_turn", tap.getStringExtra("type"));
        assertEquals("42", tap.getStringExtra("challenge_id"));
    }

    @Test
    public void forgotPasswordRecoversOnlyWithAnEmailAndToastsTheOutcome() {
        JsonObject user = Run.serverUser("Ana Forgot");
        LoginActivity login = Run.start(LoginActivity.class);
        login.findViewById(R.id.tvForgotPassword).performClick();
        DialogFragment dialog = Run.untilFound(() -> {
            DialogFragment shown = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("Forgot Password Dialog");
            return shown != null && shown.getView() != null ? shown : null;
        });
        View recover = dialog.getView().findViewById(R.id.btRecover);
        // Recover stays disabled while the email field is empty and turns enabled once text is
        // typed.
        assertTrue(!recover.isEnabled());
        ((EditText) dialog.getView().findViewById(R.id.tieEmail)).setText("nobody@example.com");
        assertTrue(recover.isEnabled());
        recover.performClick();
        // String.valueOf turns a missing toast into "null", so the wait keeps going instead of
        // throwing; an unknown email must give the failure toast.
        Run.until(() -> login.getString(R.string.error_forgot_password).equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        ((EditText) dialog.getView().findViewById(R.id.tieEmail)).setText(user.get("email").getAsString());
        recover.performClick();
        Run.until(() -> login.getString(R.string.successfully_forgot_password).equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // A known email must end up in the recorded password resets as well as producing the
        // success toast.
        assertTrue(standin.server.AuthRoutes.passwordResets.contains(user.get("email").getAsString()));
    }
}
