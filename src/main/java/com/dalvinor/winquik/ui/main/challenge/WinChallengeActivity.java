/*
 * Shows the result screen of one challenge. onCreate reads the challenge id from the launch intent
 * and the user token from the saved USER preferences, then requests that challenge through
 * ApiClient.service. It subscribes two handlers: OnGetChallengeReference fills the screen on
 * success, and an anonymous Consumer hides the progress bar and shows the error text on failure.
 * The Disposable is kept so onDestroy can end the subscription, and findCachedViewById serves view
 * lookups to both handlers.
 */
package com.dalvinor.winquik.ui.main.challenge;

import a0.e.k;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import app.challenge.LambdaCallback;
import app.challenge.WinConfettiRunnable;
import app.model.Challenge;
import app.model.User;
import app.prefs.UserPrefs;
import app.remote.ApiClient;
import com.dalvinor.winquik.data.remote.ApiInterface;
import app.remote.request.ChallengeRequest;
import com.winquikapp.R;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import unnamed.FinishClickListener;
import androidx.appcompat.app.AppCompatActivity;
import io.reactivex.disposables.Disposable;

public final class WinChallengeActivity extends AppCompatActivity {

    /**
     * Default challenge id when the intent carries none; the request is still sent with 0 in that
     * case.
     */
    public static final int NO_ID = 0;
    public Disposable disposable;

    public HashMap viewCache;

    /**
     * The Integer argument is stored as a Serializable extra, and a null one is read back by
     * getIntExtra as NO_ID, so newIntent(ctx, null) opens the screen for challenge 0.
     */
    public static final Intent newIntent(Context context, Integer challengeId) {
        if(context == null){
            c0.p.c.h.e("context");
            throw null;
        }
        Intent intent = new Intent(context, WinChallengeActivity.class)
                .putExtra("challenge_id", challengeId);
        Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(context, WinChall…HALLENGE_ID, challengeId)");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_challenge);
        int challengeId = getIntent().getIntExtra("challenge_id", NO_ID);

        // Stays null when there is no application, context or saved user; Gson yields null for the
        // empty default string, so a missing USER entry sends a request with a null token.
        String token = null;
        Application application = getApplication();
        if(application != null) {
            Context baseCtx = application.getApplicationContext();
            User user = null;
            if(baseCtx != null){
                SharedPreferences prefs = baseCtx.getSharedPreferences("WINQUIK_PREFENCES", Context.MODE_PRIVATE);
                String userJson = prefs.getString("USER", "");
                user = (User) (new Gson()).fromJson(userJson, User.class);
            }

            if (user != null) {
                token = user.getToken();
            }
        }

        // ChallengeRequest pairs the possibly null token with the id, and the returned chain is
        // subscribed further down.
        k it = ApiClient.service.getChallenges(new ChallengeRequest(token, challengeId))
                .j(a0.e.s.a.b)
                .f(a0.e.n.a.a.a());

        // Reference to onGetChallenge, called with the loaded challenge
        final class OnGetChallengeReference extends FunctionReference implements Function1 {

            @Override
            public final String getName() {
                return "onGetChallenge";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(WinChallengeActivity.class);
            }

            OnGetChallengeReference(WinChallengeActivity readActivity) {
                // Arity 1 matches invoke's single Challenge parameter, and the activity becomes
                // this.receiver.
                super(1, readActivity);
            }

            @Override
            public final String getSignature() {
                return "onGetChallenge(Lcom/dalvinor/winquik/data/model/Challenge;)V";
            }

            @Override
            public Unit invoke(Object p1){
                Challenge challenge = (Challenge) p1;
                if (challenge == null) {
                    c0.p.c.h.e("p1");
                    throw null;
                }
                WinChallengeActivity readActivity = (WinChallengeActivity) this.receiver;
                ProgressBar progressBar = (ProgressBar) readActivity.findCachedViewById(R.id.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                ApiInterface.Helper.hide(progressBar);
                User user = UserPrefs.loadUser(readActivity);
                Integer userId = user != null ? user.getId() : null;
                Integer winnerPlayerId = challenge.getWinnerPlayerId();
                // Ids compare by equals, so boxed 7 and 7 match even as separate objects and show
                // the win panel, while winner 9 against user 7 shows the other-winner panel; two
                // nulls also count as equal.
                if (Intrinsics.areEqual(winnerPlayerId, userId)) {
                    LinearLayout linearLayout = (LinearLayout) readActivity.findCachedViewById(R.id.llYouWin);
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout, "llYouWin");
                    ApiInterface.Helper.show(linearLayout);
                } else {
                    LinearLayout linearLayout2 = (LinearLayout) readActivity.findCachedViewById(R.id.llOtherWin);
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "llOtherWin");
                    ApiInterface.Helper.show(linearLayout2);

                    c.e.a.h requestManager = c.e.a.b.f((ImageView) readActivity.findCachedViewById(R.id.ivWinner));
                    User winner = challenge.getOtherUser();
                    Object image;
                    // With no other user or no image, the placeholder resource id is loaded
                    // instead, so the image request never gets a null model.
                    if (winner == null || (image = winner.getImage()) == null) {
                        image = R.drawable.placeholder_user;
                    }
                    ((c.e.a.g) ((c.e.a.g) requestManager.o(image).m(R.drawable.placeholder_user)).c())
                            .B((ImageView) readActivity.findCachedViewById(R.id.ivWinner));

                    TextView textView = (TextView) readActivity.findCachedViewById(R.id.tvWinner);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tvWinner");
                    User otherUser = challenge.getOtherUser();
                    String str;
                    // Falls back to an empty name so setText never receives null.
                    if (otherUser == null || (str = otherUser.getName()) == null) {
                        str = "";
                    }
                    textView.setText(str);
                }
                // The confetti runnable is posted 100 ms later through a Handler bound to the
                // looper of the thread running this callback.
                new Handler().postDelayed(new WinConfettiRunnable(readActivity), 100L);
                TextView textView2 = (TextView) readActivity.findCachedViewById(R.id.tvStarts);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "tvStarts");
                User user2 = UserPrefs.loadUser(readActivity);
                // The star count shown is 0 when there is no saved user or no stars value.
                int i = 0;
                if (user2 != null) {
                    Integer stars = user2.getStars();
                    if (stars != null) {
                        i = stars;
                    }
                }
                textView2.setText(String.valueOf(i));
                ((MaterialButton) readActivity.findCachedViewById(R.id.btnClose)).setOnClickListener(new FinishClickListener(0, readActivity));
                ((MaterialButton) readActivity.findCachedViewById(R.id.btnClose2)).setOnClickListener(new FinishClickListener(1, readActivity));

                return Unit.INSTANCE;
            }
        }

        // The error Consumer runs instead of the success handler when the request fails.
        this.disposable = it.h(new LambdaCallback(new OnGetChallengeReference(this)), new Consumer() {

            @Override
            public void accept(Object o) {
                Throwable th = (Throwable) o;
                ProgressBar progressBar = (ProgressBar) WinChallengeActivity.this.findCachedViewById(R.id.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                ProgressBar progressBar2 = progressBar;
                // getMessage may return null, and that value goes to showMessage unchanged.
                String message = th.getMessage();
                ApiInterface.Helper.hide(progressBar2);
                ApiInterface.Helper.showMessage(WinChallengeActivity.this, message);
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null if onCreate never reached the subscription; disposing ends the
        // subscription so neither handler touches views after the activity is destroyed.
        Disposable disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
    }

    public View findCachedViewById(int i) {
        // Created on first use and keyed by the boxed view id; ids whose lookup returned null are
        // searched again on each call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
