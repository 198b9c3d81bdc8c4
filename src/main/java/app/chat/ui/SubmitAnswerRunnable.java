/*
 * Sends the answer request for the fragment's current question when run. It walks from the
 * fragment to its LiveGameActivity, the activity's view model and the game details to find the
 * game id. It then reads the stored user from shared preferences to get an access token. With no
 * token it posts an error result to the fragment view model's gamesData. Otherwise it builds an
 * asynchronous request whose disposable is kept in that view model's compositeDisposable. A
 * missing activity, view model, game or tournament ends the run with no request and no error.
 */
package app.chat.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.velnovik.GameAnswersRequestMapper;
import app.velnovik.LiveGameViewModel;
import app.velnovik.StatusErrorConsumer;
import app.velnovik.SuccessResultConsumer;
import app.model.Question;
import app.model.Tournament;
import app.model.User;
import app.response.GameDetails;
import app.ui.image.Result;
import app.ui.image.Status2;


import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity;
import io.reactivex.disposables.Disposable;

import java.util.Random;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitAnswerRunnable implements Runnable {

   public final AnswerFragment fragment;

   public SubmitAnswerRunnable(AnswerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      AnswerFragment answerFragment = this.fragment;
      FragmentActivity currentActivity = answerFragment.getActivity();
      LiveGameActivity activity = (LiveGameActivity) (!(currentActivity instanceof LiveGameActivity) ? null : currentActivity);
      if (activity != null) {
         LiveGameViewModel activityViewModel = activity.getViewModel();
         if (activityViewModel != null) {
            GameDetails gameDetails = activityViewModel.getGame();
            if (gameDetails != null) {
               Tournament tournament = gameDetails.getGame();
               if (tournament != null) {
                  int gameId = tournament.getId();
                  // Two view models are involved: the activity's supplies the game id, and the
                  // fragment's receives the result and holds the subscription.
                  LiveGameViewModel viewModel = answerFragment.getViewModel();
                  Question question = answerFragment.question;
                  // An unset question throws through the Kotlin uninitialized-property check, so
                  // the throw null after it is not reached.
                  if (question == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("question");
                     throw null;
                  }
                  int questionId = question.getId();
                  Context application = viewModel.context;
                  SharedPreferences sharedPreferences = null;
                  // With no context or no application context, the preferences stay null and a
                  // null string is passed to M instead of the stored user.
                  if (!(application == null || (application = application.getApplicationContext()) == null)) {
                     sharedPreferences = application.getSharedPreferences("WINQUIK_PREFENCES", 0);
                  }
                  User user = (User) c.b.b.a.a.M(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
                  String userId = null;
                  if (user != null) {
                     userId = user.getAccessToken();
                  }
                  // userId holds the user's access token. A null user, a missing token or an empty
                  // token posts an ERROR Result with null data, and no request is made.
                  if (userId == null || userId.length() == 0) {
                     MutableLiveData gamesData = viewModel.gamesData;
                     String errorMessage = a0.c.b.a.a(-11410698551062L);
                     gamesData.postValue(new Result<>(Status2.ERROR, null, errorMessage));
                  } else {
                     // The first value passed to k is new Random().nextInt(4) + 2 in milliseconds,
                     // so it lies between 2 and 5: nextInt returning 0 gives 2, and returning 3
                     // gives 5. The mapper carries the token, game id and question id. Success and
                     // error results go to the fragment's view model through the two consumers.
                     Disposable disposable = a0.e.k.k((long) new Random().nextInt(4) + 2, TimeUnit.MILLISECONDS).d(new GameAnswersRequestMapper<>(userId, gameId, questionId)).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).g(3L).h(new SuccessResultConsumer<>(viewModel), new StatusErrorConsumer<>(viewModel));
                     Intrinsics.checkExpressionValueIsNotNull(disposable, a0.c.b.a.a(-11436468354838L));
                     // Keeping the disposable in the view model ties the pending request to that
                     // view model's other subscriptions.
                     viewModel.compositeDisposable.add(disposable);
                  }
               }
            }
         }
      }
   }
}
