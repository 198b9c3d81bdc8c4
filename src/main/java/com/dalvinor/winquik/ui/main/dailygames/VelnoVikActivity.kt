/*
 * Runs one daily trivia game from a GameSummary passed in the launching intent. It logs analytics,
 * then asks LiveGameViewModel either to enter the game or to reload its data, and routes both of
 * the view model's LiveData streams through StateObserver. Loaded questions become TriviaFragment
 * pages in a CustomViewPager, starting after those already answered, and each page gets a
 * ten-second CountDownTimer. A settled pending result moves the pager on through nextQuestion. On
 * the last page, nextQuestion reports the game status, logs completion and opens
 * TheWinnersActivity.
 */
package com.dalvinor.winquik.ui.main.dailygames

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.model.Question
import app.remote.ApiClient
import app.response.GameSummary
import app.base.BaseActivity
import app.base.TabPagerAdapter
import app.velnovik.IgnoreThrowableConsumer
import app.velnovik.IgnoreResultConsumer as IgnoreUpdateConsumer
import app.velnovik.LiveGameViewModel
import app.velnovik.PageChangeListener
import app.velnovik.TriviaFragment
import app.ui.image.Result
import app.ui.image.Status2
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.hide
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.show
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalvinor.winquik.ui.main.winners.TheWinnersActivity
import com.dalvinor.winquik.ui.utils.CustomViewPager
import com.winquikapp.R
import io.reactivex.android.schedulers.AndroidSchedulers
import a0.e.s.Schedulers
import app.strings.decode.StringDecoder
import client.effects.pager.CustomPageTransformer
import com.google.gson.JsonObject

class VelnoVikActivity : BaseActivity() {
    /**
     * Scoped to this activity through ViewModelProvider(this), and created lazily on first use in
     * onCreate.
     */
    val viewModel by lazy { ViewModelProvider(this).get(LiveGameViewModel::class.java) }

    private lateinit var velnoVik: GameSummary
    /**
     * Holds the last millisUntilFinished from onTick, and starts at the full 10000 before any
     * tick. startTimer does not reset it, so until a new timer's first tick it keeps the previous
     * question's value.
     */
    var remainingMillis: Long = 10000
    /**
     * Null until startTimer runs. It is cancelled when the game ends, on the empty-answers error,
     * when remainingTime is read, and in onDestroy.
     */
    var timer: CountDownTimer? = null
    // Right answers so far, counted as each question's result comes (TriviaFragment).
    var correctAnswers = 0

    private val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_trivia)

        // Without the game extra the activity stays on the bare layout; velnoVik remains
        // uninitialised, so nothing below may touch it.
        val velnoVikSummary: GameSummary = intent?.extras?.get("EXTRA_GAME") as? GameSummary ?: return
        this.velnoVik = velnoVikSummary
        // Seeded from the summary so that a resumed game keeps the score it already had.
        correctAnswers = velnoVik.correctAnswersCount
        Bundle().apply {
            // With a null game, id.toString() on the null receiver yields the text "null" rather
            // than throwing.
            putString("game_id", velnoVik.game?.id.toString())
            putString("game_type", "daily")
            putString("trivia_category", velnoVik.game?.category?.description)
            putString("device", "android")
        }.also { bundle1 -> analytics.logEvent("game_played", bundle1) }

        // Index 0 sends gamesData to the question-loading branch of StateObserver, and index 1
        // sends pendingData to the branch that advances the pager.
        viewModel.run {
            gamesData.observe(this@VelnoVikActivity, StateObserver(0, this@VelnoVikActivity))
            pendingData.observe(this@VelnoVikActivity, StateObserver(1, this@VelnoVikActivity))
        }

        // Players who have not played yet enter the game, while returning players only reload the
        // game data. Either path does nothing if game is null.
        if (!velnoVik.hasUserPlayed) {
            velnoVik.game?.let { viewModel.enterGame(true, it) }
        } else {
            velnoVik.game?.let { winQuikGame -> viewModel.loadGameData(winQuikGame) }
        }

        playAudio(R.raw.black_invasion)
    }

    /**
     * A single observer class serves both streams, with index choosing the branch. It is
     * registered with the activity as lifecycle owner, so LiveData removes it when the activity is
     * destroyed.
     */
    private class StateObserver<T>(
        private val index: Int,
        private val activity: VelnoVikActivity
    ) :
        Observer<T> {
        override fun onChanged(value: T) {
            when (index) {
                0 -> {
                    // A null result or a null status falls into the empty null branch and is
                    // ignored.
                    val result = value as Result<*>?
                    when (result?.status) {
                        Status2.SUCCESS -> {
                            activity.findViewById<ProgressBar>(R.id.progressbar).hide()
                            activity.findViewById<ConstraintLayout>(R.id.container).show()

                            @Suppress("UNCHECKED_CAST")
                            val questions = result.data as List<Question>
                            TabPagerAdapter(activity.supportFragmentManager).run {
                                // This skips questions already answered: with 10 questions and 3
                                // answered, pages are built for indices 3 to 9, which makes 7
                                // pages. answeredQuestionsCount must not exceed the list size, or
                                // subList throws.
                                questions.subList(activity.velnoVik.answeredQuestionsCount, questions.size).forEach {
                                    // This is true when answers is null or non-empty, so only a
                                    // present but empty answer list takes the error branch.
                                    if (it.answers?.isEmpty() != true){
                                        val triviaFragment = TriviaFragment().apply {
                                            arguments = bundleOf(
                                                "ARGUMENT_QUESTION" to it,
                                                "ARGUMENT_GAME_ID" to this@StateObserver.activity.velnoVik.game?.id!!)
                                        }

                                        addFragment(triviaFragment, "")
                                    }else {
                                        // The timer is stopped while the dialogs are up.
                                        // Confirming the info dialog submits for the current page
                                        // and finishes the activity.
                                        activity.timer?.cancel()
                                        activity.showErrorDialog {
                                            activity.run {
                                                showInfoDialog(
                                                    R.string.error_daily_game_question_title,
                                                    R.string.error_daily_game_question_description){
                                                    submitAnswer()
                                                    finish()
                                                }
                                            }
                                        }
                                        activity.startTimer()
                                        // Leaves onChanged entirely, so the adapter, transformer,
                                        // listener and counters below are not set up for this
                                        // load.
                                        return
                                    }
                                }
                                // Assigned only after every fragment has been added, so the pager
                                // sees the complete list.
                                activity.findViewById<CustomViewPager>(R.id.viewPager).adapter = this
                            }
                            activity.run {
                                findViewById<CustomViewPager>(R.id.viewPager).setPageTransformer(true, CustomPageTransformer())
                                findViewById<CustomViewPager>(R.id.viewPager).addOnPageChangeListener(PageChangeListener(this))
                            }
                            // The total counts the whole list, including questions answered in an
                            // earlier session.
                            activity.findViewById<TextView>(R.id.tvTotal).text = activity.getString(R.string.total_questions, questions.size.toString())
                            // When resuming, the step shows the next unanswered number, for
                            // example 4 after 3 answered. Otherwise the layout's own text stays,
                            // and nextQuestion parses that text with toInt(), so it must hold
                            // digits.
                            if(activity.velnoVik.answeredQuestionsCount>0){
                                activity.findViewById<TextView>(R.id.tvCurrentStep).text =
                                    (activity.velnoVik.answeredQuestionsCount + 1).toString()
                            }
                            // A fresh game starts the bar at 1 of questions.size, and a resumed
                            // one starts at the answered count.
                            activity.findViewById<ProgressBar>(R.id.stepProgress).max = questions.size
                            if (activity.velnoVik.answeredQuestionsCount == 0) {
                                activity.findViewById<ProgressBar>(R.id.stepProgress).progress =
                                    1
                                FirebaseAnalytics.getInstance(activity)
                                    .logEvent("daily_game_start", null)
                            } else {
                                activity.findViewById<ProgressBar>(R.id.stepProgress).progress =
                                    activity.velnoVik.answeredQuestionsCount

                            }
                            // The countdown starts only once the pager is ready.
                            activity.startTimer()
                        }
                        // The spinner is hidden in any case, and a dialog appears only when the
                        // result carries an error message.
                        Status2.ERROR -> activity.findViewById<ProgressBar>(R.id.progressbar).hide()
                                .also {each ->
                                    result.error?.let { errorMessage ->
                                        activity.showErrorDialog(
                                            errorMessage)
                                    }
                                }

                        Status2.LOADING ->
                            activity.findViewById<ProgressBar>(R.id.progressbar).show()
                        null -> {}
                    }
                }
                1 -> {
                    val pendingResult: Result<*>? = value as Result<*>?
                    when (pendingResult?.status) {
                        // Both success and failure of the pending post advance the game, so a
                        // failed submission does not leave the player stuck on a page.
                        Status2.SUCCESS,  Status2.ERROR -> activity.nextQuestion()
                        else -> {
                        }
                    }
                }
            }
        }
    }

    // The answered question's results have been shown: on to the next one.
    fun onQuestionsFinished() = nextQuestion()

    /**
     * With no adapter, lastPage is -1 and never matches a real page, so the else branch runs.
     */
    private fun nextQuestion() {
        val currentPage = findViewById<ViewPager>(R.id.viewPager).currentItem
        val lastPage = (findViewById<CustomViewPager>(R.id.viewPager).adapter?.count ?: 0) - 1
        if (currentPage == lastPage) {
            timer?.cancel()
            // The !! throws NullPointerException if the summary has no game.
            val gameId = velnoVik.game?.id!!
            val user = LiveGameViewModel.getUser(viewModel.context)

            // The response and any error are both discarded by the consumers. Without an access
            // token a decoded constant is sent instead, and the disposable is kept on the view
            // model.
            viewModel.disposable =
                ApiClient.service.setGameStatus(user?.accessToken ?: StringDecoder.decode(-13867419844374L),
                    gameId.toString(), StringDecoder.decode(-13871714811670L))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(IgnoreUpdateConsumer<JsonObject>(), IgnoreThrowableConsumer<Throwable>())
            FirebaseAnalytics.getInstance(this@VelnoVikActivity)
                .logEvent("daily_game_complete", null)
            // finish() after starting the winners screen removes this activity, so going back does
            // not return to a finished game.
            startActivity(
                Intent(this, TheWinnersActivity::class.java)
                    .putExtra("EXTRA_STARS_PRIZE", velnoVik.game?.starsPrize)
                    .putExtra("EXTRAS_GAME_CATEGORY", velnoVik.game?.category?.description)
                    .putExtra("EXTRA_TOTAL_QUESTION", velnoVik.totalQuestionsCount)
                    .putExtra("EXTRA_TOTAL_ANSWERS", correctAnswers)
                    .putExtra("EXTRAS_GAME_ID", gameId)
            )
            finish()
        } else {
            // On a fresh game, moving from index 2 of 5 to index 3 raises the step text by one and
            // sets progress to 4.
            findViewById<ViewPager>(R.id.viewPager).currentItem =
                (findViewById<CustomViewPager>(R.id.viewPager).currentItem + 1)
            findViewById<TextView>(R.id.tvCurrentStep).text =
                (findViewById<TextView>(R.id.tvCurrentStep).text.toString().toInt() + 1).toString()
            findViewById<ProgressBar>(R.id.stepProgress).progress =
                (findViewById<CustomViewPager>(R.id.viewPager).currentItem + 1)
        }
    }

    /**
     * Finds the fragment on the current page and posts a time for its question. It returns
     * silently when the adapter is not a TabPagerAdapter, when the fragment list is empty, or when
     * no fragment is found.
     */
    private fun submitAnswer() {
        val viewPagerAdapter =
            findViewById<ViewPager>(R.id.viewPager).adapter as? TabPagerAdapter ?: return
        if (viewPagerAdapter.fragments?.isEmpty() == true) return
        val fragment = findViewById<CustomViewPager>(R.id.viewPager).adapter?.let {
            (it as TabPagerAdapter).getFragment(
                findViewById<CustomViewPager>(
                    R.id.viewPager
                ).currentItem
            )
        }
            ?: return
        // The as-cast throws ClassCastException if the page holds anything other than a
        // TriviaFragment.
        val questionId = (fragment as TriviaFragment).getQuestion().id
        val gameId = velnoVik.game?.id!!
        // A fixed 10000 ms is posted here, not remainingMillis.
        viewModel.postRemainingTime(10000L, questionId, gameId)
    }

    /**
     * super is not called, so Back never closes the screen and only submits the current question.
     */
    override fun onBackPressed() {
        submitAnswer()
    }

    /**
     * Reading this property has a side effect: it cancels the countdown and then returns the last
     * tick's value.
     */
    val remainingTime: Long get() {
        timer?.cancel()
        return remainingMillis
    }

    /**
     * Ticks every 1 ms for 10 s. The wheel's max is 10000 and its progress is millisUntilFinished,
     * so it drains from full to empty. For example, at 7450 ms left the text shows 7 by integer
     * division, and the wheel stands at 7450 of 10000. When the countdown ends, the text is set to
     * 0 and submitAnswer runs.
     */
    fun startTimer() {
        val wheelSteps: Long = 100 / 10
        val multiplier: Long = wheelSteps

        findViewById<ProgressBar>(R.id.wheelprogress).max = 10000
        timer = object : CountDownTimer(10000, 1) {
            override fun onFinish() {
                findViewById<TextView>(R.id.tvTime).text = "0"
                submitAnswer()
            }

            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                findViewById<TextView>(R.id.tvTime).text = (millisUntilFinished / 1000).toString()
                val progress = ((10 - millisUntilFinished / 1000) * multiplier * 360 / 100).toInt()
                findViewById<ProgressBar>(R.id.wheelprogress).progress = millisUntilFinished.toInt()
            }
        }.start()
    }

    /**
     * Stops pending ticks so they do not reach views after the activity is destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
