/*
 * Runs one player's timed turn in a quiz challenge: it loads the challenge's questions through
 * ChallengeResultViewModel, builds one QuestionFragment page per question, resumes at the first
 * unanswered step and starts a countdown. An eraser button removes a random incorrect answer from
 * the current page and lowers the stored eraser count. showAnswerState and showRowStreakMessage
 * show answer feedback and streak celebrations. finishChallengeTurn ends the turn. If the activity
 * is destroyed before that, onDestroy submits the current answer once.
 */
package com.dalvinor.winquik.ui.main.challenge.question

import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import app.model.Challenge
import app.model.Question
import app.model.User
import app.prefs.UserPrefs
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.gone
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.invisible
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.show
import app.remote.ApiClient
import app.remote.request.SubmitAnswerRequest
import app.base.BaseActivity
import app.base.TabPagerAdapter as BasePagerAdapter
import app.challenge.AnswerAdapter
import app.challenge.question.*
import app.challenge.EndTurnDialogFragment
import app.ui.image.ShowViewRunnable
import app.ui.image.Status2 as Status
import com.winquikapp.R

import java.util.ArrayList
import java.util.Collections

import kotlinx.android.synthetic.main.activity_question.*

import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class QuestionActivity : BaseActivity() {

  /**
   * Scoped to this activity; submitAnswers reads its lastResponse as the answer to send.
   */
  val viewModel: ChallengeResultViewModel by lazy {
    ViewModelProvider(this).get(ChallengeResultViewModel::class.java)
  }

  val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

  @JvmField var challenge: Challenge? = null

  /**
   * Set by finishChallengeTurn or by onDestroy, so the submit in onDestroy runs at most once and
   * only for an unfinished turn.
   */
  @JvmField var turnCompleted = false

  /**
   * Zero-based pager index of the current question; the step label and progress bar show it plus
   * one.
   */
  @JvmField var currentStep = 0

  /**
   * Assigned only when questions load successfully; startTimer reads its size, so it must run
   * after that point.
   */
  lateinit var questionsList: List<Question>

  var timer: CountDownTimer? = null

  /**
   * Consecutive correct answers; reset to zero by an incorrect one.
   */
  private var streak = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_question)
    // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

    setupToolbar(getString(R.string.title_challenge))
    // Shows the stored count, and disables the button if it is zero, before any click can happen.
    refreshErasers()
    cvContainerEraser.setOnClickListener {
      val view = cvContainerEraser
      view.alpha = 1f
      view.scaleX = 1f
      view.scaleY = 1f
      view.show()
      view.animate()?.cancel()
      view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(500)
          .withEndAction(ShowViewRunnable(view))
      viewModel.useEraser()
      // If no user is stored, nothing below runs, although useEraser has already been called.
      UserPrefs.loadUser(this)?.let { user ->
        val erasers = user.erasers
        // A null count stays null after minus.
        user.erasers = erasers?.minus(1)
        UserPrefs.saveUser(this, user)
        refreshErasers()
        val bundle = Bundle()
        bundle.putString("game_type", "challenge")
        bundle.putString("trivia_category", this.challenge?.category?.description.orEmpty())
        analytics.logEvent("eraser_used", bundle)
        // Requires the current page to be a QuestionFragment whose view is created and holds
        // rvAnswers; otherwise these casts throw.
        val adapter: BasePagerAdapter = viewPager.adapter as BasePagerAdapter
        val fragment: QuestionFragment = adapter.fragments[viewPager.currentItem] as QuestionFragment
        val recyclerView: RecyclerView =
            fragment.view?.findViewById<RecyclerView>(R.id.rvAnswers) as RecyclerView
        val answerAdapter = recyclerView.adapter as AnswerAdapter
        // Remove one randomly chosen incorrect answer
        val answers = ArrayList<Int>()
        // Example: isCorrect values "true", "false", "false" give candidate indexes [1, 2], and
        // one of them is removed after the shuffle.
        answerAdapter.answers.forEachIndexed { index, item ->
          val isCorrect = item.isCorrect
          // toBoolean reads only "true" (in any case) as true, so any other text counts as an
          // incorrect answer.
          if (isCorrect != null && !isCorrect.toBoolean()) answers.add(index)
        }
        Collections.shuffle(answers)
        // When no answer has isCorrect set and false, nothing is removed.
        val index = answers.firstOrNull() ?: return@let
        answerAdapter.answers.removeAt(index)
        answerAdapter.notifyItemRemoved(index)
      }
    }
    // Without a challenge extra, no questions are requested.
    intent?.getParcelableExtra<Challenge>("challenge")?.let {
      this.challenge = it
      setLoading(true)
      viewModel.questionsLiveData.observe(this, Observer {
        when (it?.status) {
          Status.SUCCESS -> {
            // SUCCESS is expected to carry data; a null here throws.
            questionsList = it.data!!

            //Initialize pager
            val viewPagerPages = supportFragmentManager
            val viewPagerAdapter = BasePagerAdapter(viewPagerPages)
            questionsList.forEach { question ->
              viewPagerAdapter.addFragment(QuestionFragment.newInstance(challenge!!, question), "")
            }
            viewPager.setScrollDuration(250)
            viewPager.adapter = viewPagerAdapter
            viewPager.setPageTransformer(true, c.f.a.b())
            stepProgress.max = questionsList.size

            when {
              // Resuming example: two stored results give currentStep 2, progress 3 and the third
              // page shown.
              challenge?.result?.isNotEmpty() == true -> {
                val total = challenge!!.result?.size
                currentStep = total ?: 0
                stepProgress.progress = currentStep + 1
                viewPager.currentItem = currentStep
              }
              else -> {
                stepProgress.progress = 1
              }
            }
            setLoading(false)
            // The countdown starts only once the pager and the progress bar are ready.
            startTimer()
          }
          Status.ERROR -> {
            setLoading(false)
            it.error?.let { message -> showErrorDialog(message, null) }
          }
          Status.LOADING -> {
            setLoading(true)
          }
          null -> {}
        }
      })
      viewModel.resultLiveData.observe(this, Observer {
        it.dispatch(AcceptChallengeAction(this), HideLoadingOnString(this),
            HideLoadingAction(this))
      })
      // challenge was just assigned from the extra, so this check always passes here.
      if (challenge != null) viewModel.getQuestions(challenge!!)
    }


  }

  /**
   * Reads the user directly from the "USER" preference with Gson; if no user is parsed, the count
   * shows 0.
   */
  internal fun refreshErasers() {
    val sharedPreferences = applicationContext?.getSharedPreferences("WINQUIK_PREFENCES", 0)
    val user = Gson().fromJson(sharedPreferences?.getString("USER", ""), User::class.java)
    val erasers = user?.erasers ?: 0
    tvErasers.text = erasers.toString()
    // At zero erasers the card turns gray and stops taking clicks; this method never re-enables
    // it.
    if (erasers == 0) {
      cvContainerEraser.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorGray))
      cvContainerEraser.isEnabled = false
    }
  }

  /**
   * Swaps between the full-screen progress overlay and the question content.
   */
  fun setLoading(isLoading: Boolean) {
    if (isLoading) {
      playerView.gone()
      clContainer.gone()
      flProgressBar.show()
      progressbar.show()
    } else {
      playerView.show()
      flProgressBar.gone()
      clContainer.show()
    }
  }

  /**
   * Leaving mid-turn, for example after confirming back, still sends the current answer and stops
   * the countdown.
   */
  override fun onDestroy() {
    if (!turnCompleted) {
      turnCompleted = true
      submitAnswers()
      timer?.cancel()
    }
    super.onDestroy()
  }

  /**
   * Together with onResume, keeps the screen awake only while the activity is in the foreground.
   */
  override fun onPause() {
    super.onPause()
    window?.let { it.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
  }

  override fun onResume() {
    super.onResume()
    window?.let { it.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
  }

  /**
   * Hides the countdown and shows the result for the current answer.
   */
  fun showAnswerState(answerState: AnswerState) {
    flAnswer.show()
    wheelprogress.invisible()
    tvTime.invisible()
    when (answerState) {
      AnswerState.CORRECT -> {
        ivCorrect.show()
        ivIncorrect.gone()
        pbAnswer.gone()
        streak++
        val message = when (streak) {
          3 -> getString(R.string.row_streak_three)
          5 -> getString(R.string.row_streak_five)
          10 -> getString(R.string.perfect_game)
          else -> return
        }
        showRowStreakMessage(message)
      }
      AnswerState.INCORRECT -> {
        ivCorrect.gone()
        ivIncorrect.show()
        pbAnswer.gone()
        streak = 0
      }
      AnswerState.LOADING -> {
        ivCorrect.gone()
        ivIncorrect.gone()
        pbAnswer.show()
      }
      AnswerState.ERROR -> {
        ivCorrect.gone()
        ivIncorrect.gone()
        pbAnswer.gone()
      }
    }
  }

  /**
   * Cancelling first ensures that only one countdown runs at a time.
   */
  fun startTimer() {
    timer?.cancel()
    // Evaluates to 10; the wheel's max of 10000 matches the 10000 passed as the third argument.
    val updatePeriod = 100 / 10L
    wheelprogress.max = 10000
    timer = TimeLimitTimer(this, 10L, 10L, 10000L, updatePeriod).start()

    tvTime.show()
    wheelprogress.show()
    tvAnswerStatus.gone()
    tvTimeUp.gone()
    clContainer.show()
    playerView.gone()
    // Example: currentStep 0 displays "1".
    tvCurrentStep.text = (1 + currentStep).toString()
    tvTotal.text = getString(R.string.total_questions, questionsList.size.toString())
  }

  /**
   * Back asks for confirmation first; only the positive button passes the press on to the
   * dispatcher.
   */
  override fun onBackPressed() {
    MaterialAlertDialogBuilder(this).setTitle(getString(R.string.app_name))
        .setMessage(getString(R.string.get_out_challenge))
        .setPositiveButton(
            getString(R.string.dialog_positive)
        ) { _, _ ->
          onBackPressedDispatcher.onBackPressed()
        }
        .setNegativeButton(
            getString(R.string.dialog_negative)
        ) { dialog, _ ->
          dialog.dismiss()
        }.show()
  }

  /**
   * The text grows to full size over 1500 ms and is then hidden and reset to half scale, so the
   * next streak animates from the same starting size.
   */
  fun showRowStreakMessage(message: String) {
    viewKonfetti.show()
    tvRowStreak.text = message
    tvRowStreak.show()
    tvRowStreak.animate()
        .scaleX(1f)
        .scaleY(1f)
        .setDuration(1500)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .withEndAction {
          tvRowStreak.gone()
          tvRowStreak.scaleX = 0.5f
          tvRowStreak.scaleY = 0.5f
        }
        .start()

    // Streams particles for 1500 ms from a band slightly wider than the view along its top edge.
    viewKonfetti.build()
        .addColors(
            ContextCompat.getColor(this, R.color.lt_yellow),
            ContextCompat.getColor(this, R.color.lt_orange),
            ContextCompat.getColor(this, R.color.lt_purple),
            ContextCompat.getColor(this, R.color.lt_pink)
        )
        .setDirection(0.0, 359.0)
        .setSpeed(12f, 15f)
        .setFadeOutEnabled(true)
        .setTimeToLive(1500L)
        .addShapes(Shape.Square, Shape.Circle)
        .addSizes(Size(12), Size(16, 6.0f))
        .setPosition(-50f, (viewKonfetti.width + 50f), -50f, 50f)
        .streamFor(300, 1500L)
  }

  /**
   * Marking the turn complete first stops onDestroy from submitting again; the dialog's callback
   * closes the activity.
   */
  fun finishChallengeTurn() {
    turnCompleted = true
    analytics.logEvent("challenge_your_turn_complete", null)
    // The dialog is shown only while the fragment manager is not destroyed.
    supportFragmentManager.takeIf { !it.isDestroyed }
        ?.let {
          EndTurnDialogFragment { finish() }.show(supportFragmentManager, "End turn dialog")
        }
  }

  /** A wrong answer ends the turn, as the time running out does: the opponent plays next. */
  fun handleAnswer() {
    finishChallengeTurn()
  }

  /**
   * Builds an answer code from the last response, the stored user, the question id and the
   * challenge id, and posts it off the main thread.
   */
  fun submitAnswers() {
    // Nothing to submit while the questions have not loaded.
    val adapter: BasePagerAdapter = viewPager.adapter as? BasePagerAdapter ?: return
    val fragment: QuestionFragment = adapter.getFragment(viewPager.currentItem) as QuestionFragment
    // This is this activity whenever the fragment is attached; it is null otherwise, and then
    // nothing is sent.
    val activity = fragment.activity as QuestionActivity?
    activity?.let {
      val questionViewModel = fragment.viewModel
      val challenge = fragment.challenge
      val questionId = fragment.question.id

      // Must be set by this point, because the call to buildCode unwraps it with !!.
      val answerId = it.viewModel.lastResponse

      val sharedPreferences = questionViewModel.context?.applicationContext
          ?.getSharedPreferences("WINQUIK_PREFENCES", 0)
      val user = Gson().fromJson(sharedPreferences?.getString("USER", ""), User::class.java)

      // Nothing is sent when no user can be parsed from preferences.
      user?.let { user ->
        val userAnswer = questionViewModel.buildCode(answerId!!, user, questionId, challenge.id!!)
        // Both subscribe handlers are empty, so the outcome of the request is not handled here.
        ApiClient.service.answerQuestionInChallenge4(
            SubmitAnswerRequest(user.token!!, null, questionId, challenge.id, userAnswer))
            .subscribeOn(a0.e.s.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ }, { })
      }
    }
  }

  /**
   * States shown by showAnswerState; LOADING shows only the answer spinner, and ERROR hides every
   * indicator.
   */
  enum class AnswerState {
    LOADING,
    CORRECT,
    INCORRECT,
    ERROR
  }
}
