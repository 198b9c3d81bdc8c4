/*
 * Runs a paged quiz game for the GameSummary passed in the launching intent. onCreate logs a start
 * event, attaches observers to two view model streams and then asks the view model to load
 * questions, while the intro video or background audio starts. When questions arrive, bindViews
 * fills the pager with one fragment per remaining question and a countdown runs until the game
 * closes. Every answer status, success or error, calls nextQuestion, which moves one page on or
 * finishes after the last page; the back button feeds the same path by submitting the current
 * question.
 */
package com.dalvinor.winquik.ui.main.selviTor

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.effects.pager.DepthPageTransformer
import app.model.Question
import app.response.GameSummary
import app.base.BaseActivity
import app.base.TabPagerAdapter
import app.selvitor.SelviTorCompletionListener
import app.selvitor.SelviTorFragment
import app.selvitor.SelviTorViewModel
import app.selvitor.DozenCountdownTimer
import app.selvitor.EmptyPageChangeListener
import app.selvitor.FinishActivityAction
import app.ui.image.Status2 as Status
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.hide
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.show

import com.google.firebase.analytics.FirebaseAnalytics
import com.winquikapp.R

import kotlinx.android.synthetic.main.activity_daily_dozen.*

import java.text.SimpleDateFormat
import java.util.Locale

class SelviTorActivity : BaseActivity() {

    /**
     * Obtained through ViewModelProvider, so the view model and its loaded questions are shared
     * with this activity's lifecycle rather than recreated on each access.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(SelviTorViewModel::class.java)
    }

    /**
     * Assigned only in onCreate when the intent extra is a GameSummary.
     */
    private lateinit var selviTorGame: GameSummary
    /**
     * Kept so onDestroy can cancel the countdown.
     */
    private var timer: CountDownTimer? = null
    private val firebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }

    /**
     * Ends the first-time intro early and falls into the same background audio that returning
     * players get.
     */
    fun skipIntro() {
        videoView.stopPlayback()
        videoView.hide()
        btnSkipIntro.hide()
        playAudio(R.raw.black_invasion)
    }

    /**
     * With 8 pages and currentItem 7, the count equals 7 + 1 and the activity finishes; with no
     * adapter the count is null, never matches, and the pager advances instead. The step label and
     * progress bar are incremented together with the page.
     */
    fun nextQuestion() {
        val currentItemId = viewPager.currentItem
        val numItems = viewPager.adapter?.count
        if (numItems == currentItemId + 1) {
            FirebaseAnalytics.getInstance(this).logEvent("daily_dozen_game_complete", null)
            finish()
        } else {
            viewPager.currentItem = viewPager.currentItem + 1
            tvCurrentStep.text = (Integer.parseInt(tvCurrentStep.text.toString()) + 1).toString()
            stepProgress.progress = stepProgress.progress + 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_dozen)
        // A missing or wrongly typed extra leaves the activity with only its layout and no
        // loading.
        val game = intent?.extras?.get("EXTRA_GAME") as? GameSummary
        if (game != null) {
            this.selviTorGame = game

            val bundle = Bundle()

            // The template turns a null game or id into the text "null" instead of omitting the
            // parameter.
            bundle.putString("game_id","${selviTorGame.game?.id}")
            bundle.putString("game_type", "daily_dozen")
            bundle.putString("trivia_category", selviTorGame.game?.category?.description)
            bundle.putString("device","android")
            firebaseAnalytics.logEvent("game_played", bundle)

            viewModel.resultLiveData.observe(this, Observer { result ->
                when (result?.status) {
                    Status.SUCCESS -> {
                        progressbar.hide()
                        container.show()
                        // Unchecked cast; the success payload is taken to be the question list.
                        val items = result?.data as List<Question>
                        bindViews(items)

                        // Counts down from the server's current time to the game's close date
                        val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                        // The two timestamps use different patterns and both are read in the
                        // default time zone; a close date one hour after the server time gives
                        // 3,600,000 ms, ticking every 1000 ms.
                        val date1 = format.parse(viewModel.gameState!!.date)
                        val format2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                        val date2 = format2.parse(selviTorGame.game!!.closedDate)
                        val countdownTime = date2.time - date1.time
                        timer = DozenCountdownTimer(this, date2, date1, countdownTime, 1000).start()
                    }
                    Status.LOADING -> progressbar.show()
                    Status.ERROR -> {
                        progressbar.hide()
                        result?.error?.let { message ->
                            showErrorDialog(message)
                        }
                    }
                    null -> {}
                }
            })

            viewModel.statusLiveData.observe(this, Observer { result ->
                when (result?.status) {
                    // A failed submission advances exactly like a successful one, so the player is
                    // never stuck on a question.
                    Status.ERROR, Status.SUCCESS -> nextQuestion()
                    else -> {}
                }
            })

            // Observers are attached before this call so the loading, result and error states it
            // produces reach the views.
            viewModel.loadData(selviTorGame.game!!)

            btnSkipIntro.setOnClickListener {
                skipIntro()
            }

            // The intro video plays only for players who have not played this game before.
            if (!selviTorGame.hasUserPlayed) {
                val path =
                    "android.resource://" + packageName + "/" + R.raw.daily_dozen_intro
                videoView.show()
                videoView.setVideoURI(Uri.parse(path))
                videoView.setOnCompletionListener(
                    SelviTorCompletionListener(this)
                )
                videoView.start()
                videoView.background = null
                btnSkipIntro.show()
            } else {
                playAudio(R.raw.black_invasion)
            }
        }
    }

    private fun bindViews(questions: List<Question>) {
        val adapter = TabPagerAdapter(supportFragmentManager)
        // Only questions from answeredQuestionsCount onward get pages: with 12 questions and 4
        // answered, indices 4 to 11 become 8 fragments. all() stops at the first question with an
        // empty answer list, while a null list is still accepted.
        if (questions.subList(
                selviTorGame.answeredQuestionsCount,
                questions.size
            ).all { question ->
                if (question.answers == null || question.answers!!.isNotEmpty()) {
                    adapter.addFragment(
                        SelviTorFragment().apply {
                            arguments = bundleOf(
                                "ARGUMENT_QUESTION" to question,
                                "ARGUMENT_GAME_ID" to selviTorGame.game!!.id
                            )
                        }, ""
                    )
                    true
                } else {
                    // A question without answers cannot be played
                    showErrorDialog(FinishActivityAction(this) as Function0<Unit>)
                    false
                }
            }) {
            // Reached only when every remaining question was accepted; otherwise no adapter is set
            // and only the error dialog remains.
            viewPager.adapter = adapter
            viewPager.setPageTransformer(true, DepthPageTransformer())
            viewPager.addOnPageChangeListener(EmptyPageChangeListener())

            // The total shows all questions, including ones answered earlier.
            tvTotal.text = getString(R.string.total_questions, "${questions.size}")
            if (selviTorGame.answeredQuestionsCount > 0) {
                tvCurrentStep.text = "${selviTorGame.answeredQuestionsCount + 1}"
            }

            stepProgress.max = questions.size
            if (selviTorGame.answeredQuestionsCount == 0) {
                stepProgress.progress = 1
                FirebaseAnalytics.getInstance(this).logEvent("daily_dozen_game_start", null)

            } else {
                stepProgress.progress =
                    selviTorGame.answeredQuestionsCount
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.let {
            it.cancel()
        }
    }

    /**
     * super is never called, so back does not close the screen; it submits the current question,
     * and the resulting status advances or finishes through nextQuestion.
     */
    override fun onBackPressed() {
        BackPressHandler.handle()
        if ((viewPager.adapter as? TabPagerAdapter)?.fragments?.isEmpty() == true) return

        // Leaving submits the current question without an answer
        val fragment =
            (viewPager.adapter as? TabPagerAdapter)
                ?.getFragment(viewPager.currentItem)
                ?: return
        val question = (fragment as SelviTorFragment).question
        viewModel.answerQuestionSelviTor(question.id, selviTorGame.game!!.id)
    }

    companion object {
        const val ACTIVITY_ID = 0
    }
}
