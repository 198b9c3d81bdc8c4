/*
 * Runs the challenge screen in one of two roles chosen from intent extras: sending a new challenge
 * to a target user, or answering a received challenge by accepting or rejecting it. onCreate
 * attaches observers to four LiveData results of a shared ChallengeInviteViewModel, resolves the
 * opponent into the user field, and then either calls bindChallenge or, when update_user is set,
 * first requests the opponent's profile. bindChallenge fills both player cards and attaches the
 * click handlers. Each request path reads the signed-in user's JSON from the WINQUIK_PREFENCES
 * preferences, posts a LOADING result, starts an ApiClient call and stores its subscription in the
 * view model's disposable field. updateSendButton allows sending only when a category is chosen
 * and both players can cover the bet.
 */
package com.dalvinor.winquik.ui.main.challenge.invite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.challenge.invite.AcceptErrorConsumer;
import app.challenge.invite.AcceptStartConsumer;
import app.challenge.invite.AcceptSuccessConsumer;
import app.challenge.invite.CategoryAdapter;
import app.challenge.invite.CategoryStateObserver;
import app.challenge.invite.ChallengeErrorConsumer;
import app.challenge.invite.ChallengeInviteViewModel;
import app.challenge.invite.ChallengeStateObserver;
import app.challenge.invite.ChallengeSuccessConsumer;
import app.challenge.invite.ContainerStateObserver;
import app.challenge.invite.FirstChallengeConsumer;
import app.challenge.invite.FirstChallengeErrorConsumer;
import app.challenge.invite.FriendsErrorConsumer;
import app.challenge.invite.FriendsLoadedConsumer;
import app.challenge.invite.InviteErrorConsumer;
import app.challenge.invite.InviteStateObserver;
import app.model.Category;
import app.model.Challenge;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.CreateChallengeRequest;
import app.ui.image.Result;
import app.ui.image.Status2;

import c.e.a.g;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.Helpers;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

public final class ChallengeInviteActivity extends BaseActivity {
    /**
     * Holds findViewById results keyed by view id for this activity. It is created on first use in
     * getCachedView.
     */
    public HashMap viewCache6;
    /**
     * Category picked in the new-challenge list. It stays null until a row is tapped, and while it
     * is null updateSendButton keeps the send button disabled.
     */
    public Category selectedCategory;
    /**
     * Opponent shown on the versus card, either the invite target or the received challenge's
     * challenger. It is set in onCreate, and every method that reads it throws an
     * uninitialized-property exception if it is still unset.
     */
    public User user;
    /**
     * Resolved on the first getViewModel call, so the view model is not created while the activity
     * object is being constructed.
     */
    public final Lazy viewModel;
    /**
     * FirebaseAnalytics instance for this activity, created only when it is first read.
     */
    public final Lazy analytics;

    // Enables the send button only when a category is selected and the bet is covered by both players' stars
    public static final void updateSendButton(ChallengeInviteActivity activity) {
        TextInputLayout tilBet = (TextInputLayout) activity.getCachedView(R.id.tilBet);
        Intrinsics.checkExpressionValueIsNotNull(tilBet, "tilBet");
        EditText betEdit = tilBet.getEditText();
        boolean enabled = true;
        int validBet;
        if (betEdit != null) {
            CharSequence text = betEdit.getText();
            // A null or empty bet counts as invalid without parsing, so clearing the field
            // disables sending.
            if (text != null && text.length() > 0) {
                TextInputLayout tilBetInput = (TextInputLayout) activity.getCachedView(R.id.tilBet);
                Intrinsics.checkExpressionValueIsNotNull(tilBetInput, "tilBet");
                EditText inputEdit = tilBetInput.getEditText();
                int input = Integer.parseInt(String.valueOf(inputEdit != null ? inputEdit.getText() : null));
                Context applicationContext = activity.getApplicationContext();
                SharedPreferences sharedPreferences;
                if (applicationContext != null) {
                    sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                } else {
                    sharedPreferences = null;
                }
                // Own stars come from the signed-in user stored under USER, not from the screen. A
                // missing stored user or null stars count as 0.
                User user = (User) Helpers.fromJson(
                        sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
                Integer stars;
                int userLevel;
                if (user != null && (stars = user.getStars()) != null) {
                    userLevel = stars;
                } else {
                    userLevel = 0;
                }
                // The opponent's stars are read from the user field, so this check needs onCreate
                // to have set it; otherwise it throws.
                User versusUser = activity.user;
                if (versusUser == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("user");
                    throw null;
                }
                Integer versusStars = versusUser.getStars();
                int starVersus = versusStars != null ? versusStars.intValue() : 0;
                // The bet must be at least 1 and no more than either player's stars. Example: bet
                // 5 with own stars 10 and opponent stars 3 gives 0 because 3 < 5, while bet 3
                // gives 1.
                if (1 <= input && userLevel >= input && 1 <= input && starVersus >= input) {
                    validBet = 1;
                } else {
                    validBet = 0;
                }
            } else {
                validBet = 0;
            }
        } else {
            validBet = 0;
        }
        Button sendInvite = (MaterialButton) activity.getCachedView(R.id.tvSendInvite);
        Intrinsics.checkExpressionValueIsNotNull(sendInvite, "tvSendInvite");
        // The button is enabled only when validBet is 1 and selectedCategory is set. A valid bet
        // typed before any category is picked stays disabled until the category listener runs this
        // check again.
        sendInvite.setEnabled(activity.selectedCategory == null || validBet == 0 ? false : enabled);
    }

    /**
     * Fills the two player cards and then configures the screen. A non-null challenge shows its
     * fixed category and bet read-only, while null starts a new challenge with an editable bet and
     * a category list fetched from the server. The invite extra then chooses between the send
     * button and the accept/reject container. The user field must already be set because the
     * versus card reads it.
     */
    public final void bindChallenge(final Challenge challenge) {
        Context applicationContext = getApplicationContext();
        int defaultBet = 0;
        SharedPreferences sharedPreferences;
        if (applicationContext != null) {
            sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            sharedPreferences = null;
        }
        String emptyName = "";
        // The signed-in user may be null; each field below then falls back to the placeholder
        // photo, an empty name or 0 stars. It is final because the accept handler also compares
        // its stars with the bet.
        final User prevUser = (User) Helpers.fromJson(
                sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
        c.e.a.h profileRequests = c.e.a.b.f((ImageView) getCachedView(R.id.ivProfile));
        Object profilePhoto;
        // The variable is typed Object so it can hold either the user's photo value or the
        // placeholder drawable id.
        if (prevUser == null || (profilePhoto = prevUser.getPhoto()) == null) {
            profilePhoto = R.drawable.placeholder_user;
        }
        ((g) ((g) profileRequests.o(profilePhoto).m(R.drawable.placeholder_user)).c())
                .B((ImageView) getCachedView(R.id.ivProfile));
        TextView userNameView = (TextView) getCachedView(R.id.tvUserName);
        Intrinsics.checkExpressionValueIsNotNull(userNameView, "tvUserName");
        String userName;
        if (prevUser == null || (userName = prevUser.getName()) == null) {
            userName = "";
        }
        userNameView.setText(userName);
        TextView starsUserView = (TextView) getCachedView(R.id.tvStarsUser);
        Intrinsics.checkExpressionValueIsNotNull(starsUserView, "tvStarsUser");
        Integer userStars;
        int userStarsValue;
        if (prevUser != null && (userStars = prevUser.getStars()) != null) {
            userStarsValue = userStars;
        } else {
            userStarsValue = 0;
        }
        // Stars are shown as plain numbers, with a null count displayed as 0.
        starsUserView.setText(String.valueOf(userStarsValue));
        c.e.a.h versusRequests = c.e.a.b.f((ImageView) getCachedView(R.id.ivUserVersus));
        User versusUser = this.user;
        if (versusUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        Object versusPhoto = versusUser.getPhoto();
        ((g) ((g) versusRequests.o(versusPhoto == null ? Integer.valueOf(R.drawable.placeholder_user) : versusPhoto)
                .m(R.drawable.placeholder_user)).c()).B((ImageView) getCachedView(R.id.ivUserVersus));
        TextView userVersusView = (TextView) getCachedView(R.id.tvUserVersus);
        Intrinsics.checkExpressionValueIsNotNull(userVersusView, "tvUserVersus");
        User versusNameUser = this.user;
        if (versusNameUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        String versusName = versusNameUser.getName();
        userVersusView.setText(versusName != null ? versusName : emptyName);
        TextView starVersusView = (TextView) getCachedView(R.id.tvStarVersus);
        Intrinsics.checkExpressionValueIsNotNull(starVersusView, "tvStarVersus");
        User versusStarsUser = this.user;
        if (versusStarsUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        Integer versusStars = versusStarsUser.getStars();
        starVersusView.setText(String.valueOf(versusStars != null ? versusStars.intValue() : 0));
        // Received-challenge branch: the category and bet come from the challenge, and the player
        // cannot change them.
        if (challenge != null) {
            Category category = challenge.getCategory();
            // A challenge without a category throws here, before the list and bet views below are
            // configured.
            if (category == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            List categories = CollectionsKt.listOf(category);
            EmptyCategoryListener listener = EmptyCategoryListener.INSTANCE;
            CategoryAdapter adapter = new CategoryAdapter(categories, listener);
            // Marks the only row as selected. The no-op listener keeps taps from setting
            // selectedCategory in this branch.
            adapter.selectedPosition = 0;
            RecyclerView categoryList = (RecyclerView) getCachedView(R.id.categoryList);
            Intrinsics.checkExpressionValueIsNotNull(categoryList, "categoryList");
            categoryList.setAdapter(adapter);
            TextInputLayout tilBet = (TextInputLayout) getCachedView(R.id.tilBet);
            Intrinsics.checkExpressionValueIsNotNull(tilBet, "tilBet");
            EditText betEdit = tilBet.getEditText();
            if (betEdit != null) {
                // The field is disabled so the challenged player can see the bet but not edit it.
                // A null bet is shown as 0.
                betEdit.setEnabled(false);
            }
            TextInputLayout tilBetValue = (TextInputLayout) getCachedView(R.id.tilBet);
            Intrinsics.checkExpressionValueIsNotNull(tilBetValue, "tilBet");
            EditText betValueEdit = tilBetValue.getEditText();
            if (betValueEdit != null) {
                Integer bet = challenge.getBet();
                betValueEdit.setText(String.valueOf(bet != null ? bet.intValue() : defaultBet));
            }
        } else {
            // New-challenge branch: every edit to the bet runs updateSendButton again, so the
            // button follows the typed value.
            TextInputLayout tilBet = (TextInputLayout) getCachedView(R.id.tilBet);
            Intrinsics.checkExpressionValueIsNotNull(tilBet, "tilBet");
            EditText betEdit = tilBet.getEditText();
            if (betEdit != null) {
                betEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        ChallengeInviteActivity.updateSendButton(ChallengeInviteActivity.this);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
            }

            Button sendInvite = (MaterialButton) getCachedView(R.id.tvSendInvite);
            Intrinsics.checkExpressionValueIsNotNull(sendInvite, "tvSendInvite");
            // Sending starts disabled until both a category and a valid bet exist.
            sendInvite.setEnabled(false);
            RecyclerView categoryList = (RecyclerView) getCachedView(R.id.categoryList);
            Intrinsics.checkExpressionValueIsNotNull(categoryList, "categoryList");
            // Remembers the picked category and re-validates the send button
            final class CategorySelectedListener extends Lambda<Unit> implements Function1<Category, Unit> {
                @Override
                public Unit invoke(Category category) {
                    Intrinsics.checkParameterIsNotNull(category, "it");
                    ChallengeInviteActivity activity = ChallengeInviteActivity.this;
                    activity.selectedCategory = category;
                    ChallengeInviteActivity.updateSendButton(activity);
                    return Unit.INSTANCE;
                }

                public CategorySelectedListener() {
                    super(1);
                }
            }
            CategorySelectedListener selectedListener = new CategorySelectedListener();
            EmptyList emptyList = EmptyList.INSTANCE;
            // The list starts empty and shows categories once they arrive. The listener records
            // the tapped category and checks the send button again.
            categoryList.setAdapter(new CategoryAdapter(emptyList, selectedListener));
            ChallengeInviteViewModel viewModel = getViewModel();
            // The categories request reports its LOADING state on the friends LiveData, which is
            // where the CategoryStateObserver registered in onCreate listens.
            MutableLiveData categories = viewModel.getFriends();
            Status2 loading = Status2.LOADING;
            categories.postValue(new Result<>(loading, null, null));
            Objects.requireNonNull(ApiClient.instance);
            // Each request assigns its subscription to the same disposable field, so the field
            // always refers to the most recently started call.
            viewModel.disposable = ApiClient.service.getGameCategories().j(a0.e.s.a.b).f(a0.e.n.a.a.a())
                    .h(new FriendsLoadedConsumer<>(viewModel), new FriendsErrorConsumer<>(viewModel));
        }

        Intent intent = getIntent();
        // An invite target in the intent means this screen sends a challenge; otherwise it answers
        // the received one.
        if (intent != null && intent.hasExtra("user_invite_ext")) {
            MaterialButton sendInvite = (MaterialButton) getCachedView(R.id.tvSendInvite);
            Intrinsics.checkExpressionValueIsNotNull(sendInvite, "tvSendInvite");
            // Invite role: the send button is shown and the accept/reject container is hidden.
            ApiInterface.DefaultImpls.visible(sendInvite);
            LinearLayout container = (LinearLayout) getCachedView(R.id.llContainer);
            Intrinsics.checkExpressionValueIsNotNull(container, "llContainer");
            ApiInterface.DefaultImpls.gone(container);
            Button sendInviteText = (MaterialButton) getCachedView(R.id.tvSendInvite);
            Intrinsics.checkExpressionValueIsNotNull(sendInviteText, "tvSendInvite");
            sendInviteText.setText(getString(R.string.send_invite));
            ((MaterialButton) getCachedView(R.id.tvSendInvite)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ChallengeInviteActivity activity = ChallengeInviteActivity.this;
                    ChallengeInviteViewModel viewModel = activity.getViewModel();
                    User invitedUser = ChallengeInviteActivity.this.user;
                    if (invitedUser == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("user");
                        throw null;
                    }
                    Integer individualFriendId = invitedUser.getId();
                    Category selected = ChallengeInviteActivity.this.selectedCategory;
                    // With no category picked this throws; updateSendButton keeps the button
                    // disabled in that case.
                    if (selected == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Integer selectedCategoryId = selected.getId();
                    TextInputLayout tilBet = (TextInputLayout) ChallengeInviteActivity.this.getCachedView(R.id.tilBet);
                    Intrinsics.checkExpressionValueIsNotNull(tilBet, "tilBet");
                    EditText betEdit = tilBet.getEditText();
                    // The bet is parsed from the field again at click time, using the same text
                    // that updateSendButton checked.
                    Integer bet = Integer.parseInt(String.valueOf(betEdit != null ? betEdit.getText() : null));
                    Objects.requireNonNull(viewModel);
                    // If the friend id, category id, stored user or its token is null, the click
                    // ends with no request and no message.
                    if (individualFriendId != null) {
                        individualFriendId.intValue();
                        if (selectedCategoryId != null) {
                            selectedCategoryId.intValue();
                            Context context = viewModel.context;
                            Context applicationContext;
                            SharedPreferences sharedPreferences;
                            if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                                sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                            } else {
                                sharedPreferences = null;
                            }
                            User currentUser = (User) Helpers.fromJson(sharedPreferences != null
                                    ? sharedPreferences.getString("USER", "") : null, User.class);
                            if (currentUser != null) {
                                // The stored user's token, not its id, is sent as the first value
                                // of the create request.
                                String userId = currentUser.getToken();
                                if (userId != null) {
                                    // LOADING is posted before the request starts, so the
                                    // acceptResult observer sees the start before any result.
                                    viewModel.getAcceptResult().postValue(new Result<>(Status2.LOADING, null, null));
                                    CreateChallengeRequest request = new CreateChallengeRequest(userId,
                                            individualFriendId, selectedCategoryId, bet);
                                    Objects.requireNonNull(ApiClient.instance);
                                    // Success and failure both report on the accept result, whose
                                    // observer shows the sent dialog or the error.
                                    viewModel.disposable = ApiClient.service.createChallenge(request).j(a0.e.s.a.b)
                                            .f(a0.e.n.a.a.a())
                                            .h(new AcceptSuccessConsumer<>(viewModel), new InviteErrorConsumer<>(viewModel));
                                }
                            }
                        }
                    }
                }
            });
        } else {
            // Answer role: the send button is hidden and the accept/reject container is shown.
            MaterialButton sendInvite = (MaterialButton) getCachedView(R.id.tvSendInvite);
            Intrinsics.checkExpressionValueIsNotNull(sendInvite, "tvSendInvite");
            ApiInterface.DefaultImpls.gone(sendInvite);
            LinearLayout container = (LinearLayout) getCachedView(R.id.llContainer);
            Intrinsics.checkExpressionValueIsNotNull(container, "llContainer");
            ApiInterface.DefaultImpls.visible(container);
            ((MaterialButton) getCachedView(R.id.btAccept)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    User challenger;
                    Integer challengerStars;
                    int challengerStarsValue;
                    // The challenger's stars are checked first, then the signed-in user's; a
                    // missing challenge, challenger, stars or bet counts as 0.
                    if (challenge != null && (challenger = challenge.getChallenger()) != null
                            && (challengerStars = challenger.getStars()) != null) {
                        challengerStarsValue = challengerStars;
                    } else {
                        challengerStarsValue = 0;
                    }
                    Integer bet;
                    int betValue;
                    if (challenge != null && (bet = challenge.getBet()) != null) {
                        betValue = bet;
                    } else {
                        betValue = 0;
                    }
                    ChallengeInviteActivity activity;
                    int messageRes;
                    // Example: bet 20 with challenger stars 15 shows the challenger message.
                    // Challenger stars 30 with own stars 10 shows the own-stars message. Own stars
                    // 25 sends the accept request.
                    if (challengerStarsValue < betValue) {
                        activity = ChallengeInviteActivity.this;
                        messageRes = R.string.challenger_doesnt_sufficient_starts;
                    } else {
                        Integer invitedStars;
                        int invitedStarsValue;
                        if (prevUser != null && (invitedStars = prevUser.getStars()) != null) {
                            invitedStarsValue = invitedStars;
                        } else {
                            invitedStarsValue = 0;
                        }
                        Integer requiredBet;
                        int requiredBetValue;
                        if (challenge != null && (requiredBet = challenge.getBet()) != null) {
                            requiredBetValue = requiredBet;
                        } else {
                            requiredBetValue = 0;
                        }
                        // Only this branch sends a request, and it returns early so no error
                        // dialog follows. With a null challenge both values are 0, so the check
                        // passes, but the null id means nothing is sent.
                        if (invitedStarsValue >= requiredBetValue) {
                            ChallengeInviteViewModel viewModel = ChallengeInviteActivity.this.getViewModel();
                            Integer challengeId;
                            if (challenge != null) {
                                challengeId = challenge.getId();
                            } else {
                                challengeId = null;
                            }
                            Objects.requireNonNull(viewModel);
                            if (challengeId != null) {
                                challengeId.intValue();
                                Context context = viewModel.context;
                                Context applicationContext;
                                SharedPreferences sharedPreferences;
                                if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                                    sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                                } else {
                                    sharedPreferences = null;
                                }
                                User currentUser = (User) Helpers.fromJson(sharedPreferences != null
                                        ? sharedPreferences.getString("USER", "") : null, User.class);
                                if (currentUser != null) {
                                    String userId = currentUser.getToken();
                                    if (userId != null) {
                                        // Accept progress goes to acceptResult, the same LiveData
                                        // the send-invite path uses, so InviteStateObserver
                                        // handles both flows.
                                        viewModel.getAcceptResult().postValue(new Result<>(Status2.LOADING, null, null));
                                        Objects.requireNonNull(ApiClient.instance);
                                        viewModel.disposable = ApiClient.service.acceptChallenge(userId, challengeId)
                                                .j(a0.e.s.a.b).f(a0.e.n.a.a.a())
                                                .h(new AcceptStartConsumer<>(viewModel), new AcceptErrorConsumer<>(viewModel));
                                    }
                                }
                            }
                            return;
                        }
                        activity = ChallengeInviteActivity.this;
                        messageRes = R.string.dont_have_sufficient_stars;
                    }
                    // Reached only when one of the two star checks fails; the dialog shows the
                    // message that check selected.
                    BaseActivity.showErrorDialog(activity, activity.getString(messageRes), null, 2, null);
                }
            });
            ((TextView) getCachedView(R.id.tvReject)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ChallengeInviteActivity activity = ChallengeInviteActivity.this;
                    ChallengeInviteViewModel viewModel = activity.getViewModel();
                    // Rejecting needs no star checks. A null challenge, id, stored user or token
                    // ends the click without a request.
                    Integer challengeId;
                    if (challenge != null) {
                        challengeId = challenge.getId();
                    } else {
                        challengeId = null;
                    }
                    Objects.requireNonNull(viewModel);
                    if (challengeId != null) {
                        challengeId.intValue();
                        Context context = viewModel.context;
                        Context applicationContext;
                        SharedPreferences sharedPreferences;
                        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                            sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                        } else {
                            sharedPreferences = null;
                        }
                        User currentUser = (User) Helpers.fromJson(sharedPreferences != null
                                ? sharedPreferences.getString("USER", "") : null, User.class);
                        if (currentUser != null) {
                            String userId = currentUser.getToken();
                            if (userId != null) {
                                // Reject progress is reported on inviteResult, which
                                // ContainerStateObserver watches, kept apart from the accept flow.
                                viewModel.getInviteResult().postValue(new Result<>(Status2.LOADING, null, null));
                                Objects.requireNonNull(ApiClient.instance);
                                // The challenge is deleted using the stored token as the first
                                // argument.
                                viewModel.disposable = ApiClient.service.deleteChallenge(userId, challengeId)
                                        .j(a0.e.s.a.b).f(a0.e.n.a.a.a())
                                        .h(new ChallengeSuccessConsumer<>(viewModel), new ChallengeErrorConsumer<>(viewModel));
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_invite);
        String title = getString(R.string.title_challenge);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.title_challenge)");
        setupToolbar(title);
        // Observers are attached before any request starts, so the LOADING values posted later
        // reach them. Each one is tied to this activity's lifecycle.
        getViewModel().getFriends().observe(this, new CategoryStateObserver<>(this));
        getViewModel().getAcceptResult().observe(this, new InviteStateObserver<>(this));
        getViewModel().getInviteResult().observe(this, new ContainerStateObserver<>(this));
        getViewModel().getChallenge().observe(this, new ChallengeStateObserver<>(this));
        Intent intent = getIntent();
        Challenge challenge;
        if (intent != null) {
            // The received challenge, or null when the screen is opened only to send an invite.
            challenge = (Challenge) intent.getParcelableExtra("challenge_ext");
        } else {
            challenge = null;
        }
        Intent userIntent = getIntent();
        User invitedUser;
        // The opponent is the explicit invite target when one is given, else the challenge's
        // challenger.
        if (userIntent == null || (invitedUser = (User) userIntent.getParcelableExtra("user_invite_ext")) == null) {
            if (challenge != null) {
                invitedUser = challenge.getChallenger();
            } else {
                invitedUser = null;
            }
        }
        // With neither source, the user field stays unset and neither binding nor a profile
        // request happens.
        if (invitedUser != null) {
            this.user = invitedUser;
            Intent updateIntent = getIntent();
            // With update_user set, the opponent's profile is requested first instead of binding
            // right away. Its LOADING value goes to the challenge LiveData that
            // ChallengeStateObserver watches.
            if (updateIntent != null && updateIntent.getBooleanExtra("update_user", false)) {
                ChallengeInviteViewModel viewModel = getViewModel();
                User current = this.user;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("user");
                    throw null;
                }
                Integer friendId = current.getId();
                Context context = viewModel.context;
                Context applicationContext;
                SharedPreferences sharedPreferences;
                if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                    sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                } else {
                    sharedPreferences = null;
                }
                User storedUser = (User) Helpers.fromJson(
                        sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
                // With no stored user or token, no request is made and the screen stays unbound.
                if (storedUser != null) {
                    String userId = storedUser.getToken();
                    if (userId != null) {
                        viewModel.getChallenge().postValue(new Result<>(Status2.LOADING, null, null));
                        Objects.requireNonNull(ApiClient.instance);
                        viewModel.disposable = ApiInterface.DefaultImpls.getUser$default(ApiClient.service, userId, friendId,
                                null, null, null, null, 60, null).j(a0.e.s.a.b).f(a0.e.n.a.a.a())
                                .h(new FirstChallengeConsumer<>(viewModel), new FirstChallengeErrorConsumer<>(viewModel));
                    }
                }
            } else {
                // Binding is reached only after user has been assigned above, which bindChallenge
                // needs.
                bindChallenge(challenge);
            }
        }
    }

    /**
     * Both fields are lazy, so the view model and analytics objects are built on first use rather
     * than while the activity is being constructed.
     */
    public ChallengeInviteActivity() {
        final class ViewModelInitializer extends Lambda<ChallengeInviteViewModel> implements Function0<ChallengeInviteViewModel> {
            @Override
            public ChallengeInviteViewModel invoke() {
                // A ViewModelProvider scoped to this activity returns the same
                // ChallengeInviteViewModel as long as the activity's view model store lives,
                // including across configuration changes.
                return (ChallengeInviteViewModel) new ViewModelProvider(ChallengeInviteActivity.this)
                        .get(ChallengeInviteViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        viewModel = LazyKt.lazy(new ViewModelInitializer());
        final class AnalyticsInitializer extends Lambda<FirebaseAnalytics> implements Function0<FirebaseAnalytics> {
            @Override
            public FirebaseAnalytics invoke() {
                return FirebaseAnalytics.getInstance(ChallengeInviteActivity.this);
            }

            public AnalyticsInitializer() {
                super(0);
            }
        }
        analytics = LazyKt.lazy(new AnalyticsInitializer());
    }

    /**
     * When bit 1 of mask is set, show is replaced by true. Example: mask 1 with show false still
     * shows progress, while mask 0 passes show through unchanged.
     */
    public static void showProgress$default(ChallengeInviteActivity activity, boolean show, int mask) {
        activity.showProgress((mask & 1) != 0 ? true : show);
    }

    public final ChallengeInviteViewModel getViewModel() {
        return (ChallengeInviteViewModel) viewModel.getValue();
    }

    /**
     * While loading, the progress bar is shown, the send button is made invisible and the
     * accept/reject container is removed. When not loading, only the progress bar is removed and
     * the other views keep their current state.
     */
    public final void showProgress(boolean show) {
        String viewName = "progressbar";
        View view;
        if (show) {
            ProgressBar progressBar = (ProgressBar) getCachedView(R.id.progressbar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressbar");
            ApiInterface.DefaultImpls.visible(progressBar);
            MaterialButton sendInvite = (MaterialButton) getCachedView(R.id.tvSendInvite);
            Intrinsics.checkExpressionValueIsNotNull(sendInvite, "tvSendInvite");
            ApiInterface.DefaultImpls.invisible(sendInvite);
            // The view and its name switch to the container here, so the single gone call below
            // hides whichever view applies.
            view = (LinearLayout) getCachedView(R.id.llContainer);
            viewName = "llContainer";
        } else {
            view = (ProgressBar) getCachedView(R.id.progressbar);
        }
        Intrinsics.checkExpressionValueIsNotNull(view, viewName);
        ApiInterface.DefaultImpls.gone(view);
    }

    @Override
    public View getCachedView(int id) {
        // The map is created on the first call. A null lookup is stored, but get then returns
        // null, so that id is searched again next time.
        if (viewCache6 == null) {
            viewCache6 = new HashMap<>();
        }
        View view = (View) viewCache6.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache6.put(id, view);
        }
        return view;
    }

    /**
     * Shared no-op selection listener for the read-only category list, so tapping the challenge's
     * category leaves selectedCategory and the send button unchanged.
     */
    public static final class EmptyCategoryListener extends Lambda<Unit> implements Function1<Category, Unit> {
        public static final EmptyCategoryListener INSTANCE = new EmptyCategoryListener();

        @Override
        public Unit invoke(Category category) {
            Intrinsics.checkParameterIsNotNull(category, "it");
            return Unit.INSTANCE;
        }

        public EmptyCategoryListener() {
            super(1);
        }
    }
}
