/*
 * Runnable posted from AnswersLoadedHandler that either hands an answer to QuestionActivity or
 * advances the challenge to its next question. Both branches reach the activity through the
 * holder's fragment and do nothing when getActivity returns null or a different activity type.
 * Advancing bumps the activity's currentStep. On the last question it asks the server to finish
 * the challenge and reports progress through the view model's resultLiveData. Otherwise it moves
 * the progress bar and pager, resets the eraser card and restarts the timer.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.base.AuthViewModel;
import app.challenge.question.AnswersLoadedHandler;
import app.challenge.question.ChallengeResultViewModel;
import app.challenge.question.ResultErrorConsumer;
import app.challenge.question.ResultSuccessConsumer;
import app.model.Challenge;
import app.model.Question;
import app.model.User;
import app.remote.ApiClient;
import app.ui.image.Result;
import app.ui.image.Status2;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.challenge.question.QuestionActivity;
import com.dalvinor.winquik.ui.utils.CustomViewPager;
import com.winquikapp.R;

import java.util.List;
import java.util.Objects;

public final class ChallengeStepRunnable implements Runnable {
    public final int action;
    public final Object target;

    public ChallengeStepRunnable(int i2, Object obj) {
        this.action = i2;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i2 = this.action;
        if (i2 != 0) {
            if (i2 != 1) {
                // Only codes 0 and 1 are handled; anything else throws a NullPointerException.
                throw null;
            }
            FragmentActivity fragmentActivity = ((AnswersLoadedHandler) this.target).holder.fragment.getActivity();
            QuestionActivity questionActivity = (QuestionActivity) (fragmentActivity instanceof QuestionActivity ? fragmentActivity : null);
            if (questionActivity != null) {
                questionActivity.handleAnswer();
            }
            return;
        }
        FragmentActivity fragmentActivity = ((AnswersLoadedHandler) this.target).holder.fragment.getActivity();
        QuestionActivity questionActivity = (QuestionActivity) (!(fragmentActivity instanceof QuestionActivity) ? null : fragmentActivity);
        if (questionActivity != null) {
            // This is a pre-increment, so the new step both picks the next page and is compared
            // with the list size. With five questions, step 4 becomes 5 and finishes the
            // challenge, while step 2 becomes 3 and shows page 3.
            int i3 = ++questionActivity.currentStep;
            List<Question> list = questionActivity.questionsList;
            if (i3 == list.size()) {
                // Last question answered: report the finished challenge
                ChallengeResultViewModel viewModel = questionActivity.getViewModel();
                Challenge challenge = questionActivity.challenge;
                Integer challengeId = challenge.getId();
                Context context = viewModel.context;
                Context applicationContext;
                SharedPreferences sharedPreferences;
                if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                    sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                } else {
                    sharedPreferences = null;
                }
                // A missing context, preference file or USER entry leads to no usable User or
                // token, and so to the ERROR branch below.
                String userJson = sharedPreferences != null ? sharedPreferences.getString("USER", "") : null;
                User user = new c.h.e.i().b(userJson, User.class);
                String token;
                if (user != null) {
                    token = user.getToken();
                } else {
                    token = null;
                }
                // The request needs both a non-empty token and a challenge id; without them
                // nothing is sent and the view model posts an ERROR result with its default
                // message.
                if (!(token == null || token.length() == 0) && challengeId != null) {
                    // LOADING is posted before the request is built, so observers of
                    // resultLiveData see it before any outcome from the two consumers.
                    viewModel.resultLiveData.postValue(new Result<>(Status2.LOADING, null, null));
                    Objects.requireNonNull(ApiClient.Companion);
                    a0.e.k single = ApiClient.service.finishChallenge(token, challengeId).j(a0.e.s.a.b);
                    a0.e.j scheduler = a0.e.n.a.a.a();
                    ResultSuccessConsumer successConsumer = new ResultSuccessConsumer<>(viewModel);
                    ResultErrorConsumer errorConsumer = new ResultErrorConsumer<>(viewModel);
                    // The subscription is stored so the view model can later dispose the pending
                    // request.
                    viewModel.disposable = single.f(scheduler).h(successConsumer, errorConsumer);
                } else {
                    MutableLiveData finishResult = viewModel.resultLiveData;
                    String errorMessage = AuthViewModel.getErrorMessage$default(viewModel, null, 1, null);
                    finishResult.postValue(new Result<>(Status2.ERROR, errorMessage, null));
                }
            } else {
                ProgressBar progressBar = (ProgressBar) questionActivity.getCachedView(R.id.stepProgress);
                // The progress bar and the pager both use the incremented step, so the bar value
                // equals the index of the page being shown.
                progressBar.setProgress(questionActivity.currentStep);
                ((CustomViewPager) questionActivity.getCachedView(R.id.viewPager)).setCurrentItem(questionActivity.currentStep);
                CardView cardView = (CardView) questionActivity.getCachedView(R.id.cvContainerEraser);
                cardView.setEnabled(true);
                FrameLayout frameLayout = (FrameLayout) questionActivity.getCachedView(R.id.flAnswer);
                ApiInterface.Companion.hide(frameLayout);
                // The timer for the new question restarts only after the answer frame is hidden
                // and the eraser card is enabled again.
                questionActivity.startTimer();
                CardView cardView2 = (CardView) questionActivity.getCachedView(R.id.cvContainerEraser);
                // The check compares against 0, the value of View.VISIBLE; a card in any other
                // state is shown again through ApiInterface's companion.
                if (cardView2.getVisibility() != 0) {
                    ApiInterface.Companion.show((CardView) questionActivity.getCachedView(R.id.cvContainerEraser));
                }
                // A used eraser's card ends its animation at scale 0 and alpha 0: it shows whole again.
                cardView2.setAlpha(1f);
                cardView2.setScaleX(1f);
                cardView2.setScaleY(1f);
            }
        }
    }
}
