/*
 * Loads one challenge from the server and shows its two players, whose turn it is, and a row per
 * question. onCreate registers TurnCallbacks on the view model's challenge data and TurnObserver
 * on its score data, posts LOADING, and then requests the challenge, with success and error
 * handlers built on the view model. TurnCallbacks passes each result to the turn data, error and
 * loading handlers, which reach this screen through its activity field. bindUserInfo reads
 * challenge with no null check, so challenge must be set before it runs; it then starts the score
 * request.
 */
package com.dalvinor.winquik.ui.main.challenge.turn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.challenge.turn.score.ChallengeErrorHandler;
import app.challenge.turn.score.ChallengeSuccessHandler;
import app.challenge.turn.score.ChallengeViewModel;
import app.challenge.turn.score.QuestionRequestFactory;
import app.challenge.turn.score.ScoresErrorHandler;
import app.challenge.turn.score.ScoresSuccessHandler;
import app.challenge.turn.score.TurnDataHandler;
import app.challenge.turn.score.TurnErrorHandler;
import app.challenge.turn.score.TurnLoadingHandler;
import app.challenge.turn.score.TurnObserver;
import app.model.Challenge;
import app.model.User;
import app.prefs.UserPrefs;
import app.remote.ApiClient;
import app.remote.request.ChallengeRequest;
import app.remote.request.GameIdRequest;
import app.ui.image.Result;
import app.ui.image.Status2;

import com.bumptech.glide.Glide;
import com.dalvinor.winquik.ui.main.challenge.question.QuestionActivity;
import com.winquikapp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The state of a challenge between two players: both players, the score of each, one row per
 * question (who took it, or nothing yet), and the button that plays the next turn when it is the
 * signed-in player's. Started with the challenge ("challenge") or its id ("challenge_id"); the
 * challenge is loaded from the server either way, then its questions, which give the rows.
 */
public final class YourTurnActivity extends BaseActivity {
    /**
     * bindUserInfo reads this, and the play button sends it to QuestionActivity as the "challenge"
     * extra.
     */
    public Challenge challenge;
    /**
     * Comes from ViewModelProvider, so it survives configuration changes and keeps both LiveData
     * streams and the request subscriptions.
     */
    public ChallengeViewModel viewModel;

    /** True shows the loading indicator in place of the rows, false the rows. */
    public static void showScoreList(YourTurnActivity activity, boolean loading) {
        // GONE takes the bar out of the layout, but INVISIBLE keeps the list's space, so the rows
        // come back in the same place.
        activity.findCachedViewById(R.id.progressbar).setVisibility(loading ? View.VISIBLE : View.GONE);
        activity.findCachedViewById(R.id.scoreList).setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_turn);
        setupToolbar(getString(R.string.title_challenge));
        viewModel = new ViewModelProvider(this).get(ChallengeViewModel.class);
        viewModel.getChallengeData().observe(this, new TurnCallbacks(this));
        viewModel.getScoresData().observe(this, new TurnObserver(this));
        findCachedViewById(R.id.btnPlay).setOnClickListener(view -> {
            // finish() takes this screen off the back stack, so going back from the questions does
            // not return here.
            startActivity(new Intent(this, QuestionActivity.class).putExtra("challenge", challenge));
            finish();
        });

        Challenge passed = getIntent().getParcelableExtra("challenge");
        String passedId = getIntent().getStringExtra("challenge_id");
        // The parcelable's id wins over the string id. The string goes through Integer.valueOf, so
        // "42" gives 42 and a non-numeric string throws NumberFormatException. With neither extra
        // the id is null.
        Integer challengeId = passed != null ? passed.getId() : passedId != null ? Integer.valueOf(passedId) : null;
        User user = UserPrefs.loadUser(this);
        // LOADING is set before the request starts, so loading shows first; setValue is allowed
        // because onCreate runs on the main thread.
        viewModel.getChallengeData().setValue(new Result<>(Status2.LOADING, null, null));
        // A signed-out user sends a null token; the request runs on io and its handlers run on the
        // main thread.
        viewModel.setDisposable(ApiClient.service.getChallenges(new ChallengeRequest(user != null ? user.getToken() : null, challengeId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChallengeSuccessHandler(viewModel), new ChallengeErrorHandler(viewModel)));
    }

    /** Shows both players, the play button when the turn is the signed-in player's, then loads the rows. */
    public final void bindUserInfo() {
        User me = UserPrefs.loadUser(this);
        User other = challenge.getOtherUser();
        // The cast to Object lets the ternary mix a photo with a drawable id; with no user or no
        // photo the placeholder is loaded.
        Glide.with(this).load(me != null && me.getPhoto() != null ? me.getPhoto() : (Object) R.drawable.placeholder_user)
                .placeholder(R.drawable.placeholder_user).circleCrop().into((ImageView) findCachedViewById(R.id.ivProfile));
        ((TextView) findCachedViewById(R.id.tvUserName)).setText(me != null ? me.getName() : "");
        Glide.with(this).load(other != null && other.getPhoto() != null ? other.getPhoto() : (Object) R.drawable.placeholder_user)
                .placeholder(R.drawable.placeholder_user).circleCrop().into((ImageView) findCachedViewById(R.id.ivUserVersus));
        ((TextView) findCachedViewById(R.id.tvUserVersus)).setText(other != null ? other.getName() : "");
        // Example: own id 7, turn id 7, status "Accepted" shows the button; status "pending" or
        // turn id 9 hides it.
        boolean myTurn = me != null && me.getId() != null && me.getId().equals(challenge.getPlayerTurnId())
                && "accepted".equalsIgnoreCase(challenge.getStatus());
        findCachedViewById(R.id.btnPlay).setVisibility(myTurn ? View.VISIBLE : View.GONE);

        viewModel.getScoresData().setValue(new Result<>(Status2.LOADING, null, null));
        // The current-time request uses a null game id; QuestionRequestFactory turns its result
        // into the next request, and both run off the main thread before the results move to it.
        viewModel.getDisposables().add(ApiClient.service.getCurrentTime(new GameIdRequest(me != null ? me.getToken() : null, null))
                .subscribeOn(Schedulers.io())
                .flatMap(new QuestionRequestFactory(viewModel, me, challenge))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScoresSuccessHandler(viewModel), new ScoresErrorHandler(viewModel)));
    }

    /** Hands each state of the challenge's load to the handler of that state. */
    public static final class TurnCallbacks implements Observer<Result<Challenge>> {
        public final YourTurnActivity activity;

        public TurnCallbacks(YourTurnActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(Result<Challenge> result) {
            result.dispatch(new TurnDataHandler(this), new TurnErrorHandler(this), new TurnLoadingHandler(this));
        }
    }
}
