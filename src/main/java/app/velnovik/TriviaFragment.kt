/*
 * Shows one trivia question taken from the fragment arguments, lets the player tap one of four
 * answers, and paints each option's result whenever the view model's gamesData reports SUCCESS. A
 * tap goes through AnswerClickListener into submitAnswer, which sends the chosen id, the
 * activity's remaining time, the question id and the game id to the view model, then hides the
 * other three answers. A SUCCESS list of Option is handled in two passes: first usersAnswered is
 * summed into totalVotes, then showAnswerResult draws each row, so the total must exist before any
 * percentage is computed. selectedAnswerId ties the earlier tap to the later result list, and
 * correctAnswerCounted keeps the activity's score from rising twice for one question.
 */
package app.velnovik

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.model.Option
import app.model.Question
import app.model.QuizOption
import app.ui.image.Status2
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.hide
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.loadImage
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.reveal
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.show
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.visible
import com.dalvinor.winquik.ui.main.dailygames.VelnoVikActivity
import com.winquikapp.R
import kotlinx.android.synthetic.main.fragment_trivia.*

class TriviaFragment : Fragment() {

    // Created lazily with the fragment as its owner, so this instance belongs to the fragment; the
    // activity's view model is only read for serverTime.
    private val viewModel: LiveGameViewModel by lazy {
        ViewModelProvider(this).get(LiveGameViewModel::class.java)
    }

    // Set by AnswerClickListener to the tapped answer's id; it stays 0 if the player never taps,
    // and result lists are then matched against 0.
    private var selectedAnswerId: Int = 0
    private var gameId: Int = 0
    // Filled from the arguments in onViewCreated; calling getQuestion or tapping before then
    // throws UninitializedPropertyAccessException.
    private lateinit var question: Question

    fun getQuestion(): Question = question

    // Returns null before the view exists or after it has been destroyed.
    fun getCachedView(id: Int): View? = view?.findViewById(id)

    // Sum of usersAnswered over the latest SUCCESS list; showAnswerResult divides each option's
    // count by it.
    private var totalVotes: Int = 0
    // Once set, later SUCCESS emissions for the same correct pick no longer add to the activity's
    // correctAnswers.
    private var correctAnswerCounted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_trivia, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both values are cast without a null check, so a missing argument makes the cast throw.
        question = arguments?.get("ARGUMENT_QUESTION") as Question
        gameId = arguments?.get("ARGUMENT_GAME_ID") as Int
        // The cast ties this fragment to VelnoVikActivity as its host; serverTime is copied from
        // the activity's view model.
        viewModel.serverTime = (activity as VelnoVikActivity).viewModel.serverTime

        // Observing with viewLifecycleOwner stops updates once the view is gone, so the synthetic
        // view lookups below never run against a destroyed view.
        viewModel.gamesData.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it.status) {
                    Status2.SUCCESS -> {
                        // Only four frames are shown here; the fifth frame is revealed inside
                        // showAnswerResult when a fifth option arrives.
                        if (!flQuestion1.isVisible) flQuestion1.show()
                        if (!flQuestion2.isVisible) flQuestion2.show()
                        if (!flQuestion3.isVisible) flQuestion3.show()
                        if (!flQuestion4.isVisible) flQuestion4.show()
                        (it.data as List<Option>).let {
                            totalVotes = 0
                            it.forEach {
                                // totalVotes is reset above, so each SUCCESS emission counts
                                // the votes of its own list only.
                                totalVotes += it.usersAnswered
                            }

                            // Worked example: options with usersAnswered 3, 1, 0 and 6 give
                            // totalVotes 10, so row 0 shows 30% and row 3 shows 60%.
                            it.forEachIndexed { index, other ->
                                if (other.id.toInt() == selectedAnswerId) {
                                    // isCorrect is nullable and compared with true, so a null
                                    // counts as a wrong answer.
                                    if (other.isCorrect == true && !correctAnswerCounted) {
                                        (activity as VelnoVikActivity).correctAnswers++
                                        correctAnswerCounted = true
                                    }
                                    (activity as VelnoVikActivity).let {
                                        // These views are looked up in the activity's layout, not
                                        // the fragment's, and are switched only when the player's
                                        // pick is in the list.
                                        it.findViewById<TextView>(R.id.tvTime).visible()
                                        it.findViewById<ProgressBar>(R.id.wheelprogress).hide()
                                    }
                                }
                                // The index picks the row; items past index 4 have no row and are
                                // skipped.
                                when (index) {
                                    0 -> showAnswerResult(
                                        question1Container,
                                        progressQuestion1,
                                        tvAnswer1Bis,
                                        tvUsersAnswered1,
                                        other
                                    )
                                    1 -> showAnswerResult(
                                        question2Container,
                                        progressQuestion2,
                                        tvAnswer2Bis,
                                        tvUsersAnswered2,
                                        other
                                    )
                                    2 -> showAnswerResult(
                                        question3Container,
                                        progressQuestion3,
                                        tvAnswer3Bis,
                                        tvUsersAnswered3,
                                        other
                                    )
                                    3 -> showAnswerResult(
                                        question4Container,
                                        progressQuestion4,
                                        tvAnswer4Bis,
                                        tvUsersAnswered4,
                                        other
                                    )
                                    4 -> showAnswerResult(
                                        questio5Container,
                                        progressQuestion5,
                                        tvAnswer5Bis,
                                        tvUsersAnswered5,
                                        other
                                    )
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        })

        // The picture, title and answer texts are filled before any tap is possible; answers past
        // the fourth get no text view.
        ivPicture.loadImage(question.pictureUrl, 0, false)
        tvQuestion.text = question.title
        question.answers?.forEachIndexed { index, other ->
            when (index) {
                0 -> setAnswerText(tvAnswer1, other)
                1 -> setAnswerText(tvAnswer2, other)
                2 -> setAnswerText(tvAnswer3, other)
                3 -> setAnswerText(tvAnswer4, other)
            }
        }
        // Each listener carries its row index and the fragment, so one class serves all four
        // answer views.
        tvAnswer1.setOnClickListener(AnswerClickListener(0, this))
        tvAnswer2.setOnClickListener(AnswerClickListener(1, this))
        tvAnswer3.setOnClickListener(AnswerClickListener(2, this))
        tvAnswer4.setOnClickListener(AnswerClickListener(3, this))
    }

    // Nested rather than inner, so it reaches the fragment only through the reference passed in,
    // including its private fields.
    class AnswerClickListener(val index: Int, val fragment: TriviaFragment) : View.OnClickListener {
        /**
         * Reads the answer id at the tapped position, stores it in selectedAnswerId, and passes
         * the tapped view first and the other three after it; submitAnswer depends on that order.
         * answers!! throws if the question has no answers list.
         */
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    fragment.selectedAnswerId = fragment.question.answers!![0].id.toInt()
                    submitAnswer(
                        fragment,
                        fragment.selectedAnswerId,
                        (fragment.activity as VelnoVikActivity).remainingTime,
                        fragment.tvAnswer1,
                        fragment.tvAnswer2,
                        fragment.tvAnswer3,
                        fragment.tvAnswer4
                    )
                }
                1 -> {
                    fragment.selectedAnswerId = fragment.question.answers!![1].id.toInt()
                    submitAnswer(
                        fragment,
                        fragment.selectedAnswerId,
                        (fragment.activity as VelnoVikActivity).remainingTime,
                        fragment.tvAnswer2,
                        fragment.tvAnswer1,
                        fragment.tvAnswer3,
                        fragment.tvAnswer4
                    )
                }
                2 -> {
                    fragment.selectedAnswerId = fragment.question.answers!![2].id.toInt()
                    submitAnswer(
                        fragment,
                        fragment.selectedAnswerId,
                        (fragment.activity as VelnoVikActivity).remainingTime,
                        fragment.tvAnswer3,
                        fragment.tvAnswer1,
                        fragment.tvAnswer2,
                        fragment.tvAnswer4
                    )
                }
                3 -> {
                    fragment.selectedAnswerId = fragment.question.answers!![3].id.toInt()
                    submitAnswer(
                        fragment,
                        fragment.selectedAnswerId,
                        (fragment.activity as VelnoVikActivity).remainingTime,
                        fragment.tvAnswer4,
                        fragment.tvAnswer1,
                        fragment.tvAnswer2,
                        fragment.tvAnswer3
                    )
                }
                else -> throw NullPointerException()
            }
        }

    }

    companion object {
        /**
         * Takes the fragment explicitly because it lives in the companion object and has no
         * fragment instance of its own.
         */
        fun submitAnswer(
            fragment: TriviaFragment,
            answerId: Int,
            time: Long,
            answerView: TextView,
            answerView1: TextView,
            answerView2: TextView,
            answerView3: TextView
        ) {
            // The submission is sent before any view changes, and nothing below waits for its
            // outcome.
            fragment.viewModel.submitAnswer(answerId, time, fragment.question.id, fragment.gameId)
            // only the chosen answer stays on screen, and it fades out
            answerView1.hide()
            answerView2.hide()
            answerView3.hide()
            // Disabling the tapped view stops a second tap from submitting again.
            answerView.isEnabled = false
            // After the 500 ms fade the text is cleared, the background reset and alpha restored
            // to 1, leaving an empty answer box where the choice was.
            answerView.animate().alpha(0f).setDuration(500L)
                .setInterpolator(AccelerateDecelerateInterpolator()).withEndAction {
                    answerView.text = ""
                    answerView.background = ContextCompat.getDrawable(answerView.context, R.drawable.textview_answer)
                    answerView.alpha = 1f
                }.start()
        }
    }

    fun setAnswerText(txtView: TextView, answer: QuizOption) {
        txtView.text = answer.title
    }

    // Colours the row by isCorrect, green if true and red otherwise: the bar gets the full colour,
    // the container the T variant, then the vote share is written and animated.
    fun showAnswerResult(container: View, progressBar: ProgressBar, answerView: TextView, answersCount: TextView, answer: Option) {
        // The fifth frame is revealed only when the fifth row's container is being filled.
        if (container.id == R.id.questio5Container) flQuestion5.reveal()
        val bgColor = if (answer.isCorrect == true) R.color.colorGreen else R.color.colorRed
        val bgColor2 = if (answer.isCorrect == true) R.color.colorGreenT else R.color.colorRedT
        val textColor = R.color.colorWhite
        progressBar.progressTintList = ColorStateList.valueOf(
            resources.getColor(
                bgColor,
                activity?.theme
            )
        )
        container.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(bgColor2, activity?.theme))

        val color = resources.getColor(
            textColor,
            activity?.theme
        )

        // Integer division truncates: 1 vote of 3 gives 33, then 330 on the bar. A zero total
        // shows 0 rather than dividing by zero.
        val votePercentage = if (totalVotes == 0) 0 else (answer.usersAnswered * 100) / totalVotes

        // the progress bar is animated on a scale ten times finer than percent
        val votePercentageAnimation = votePercentage * 10

        container.reveal()

        // The bar starts only after the container's 500 ms fade-in ends, and runs from the bar's
        // current progress, so a repeated SUCCESS moves on from the last value instead of
        // restarting at zero.
        container.animate().alpha(1f).setDuration(500L)
            .setInterpolator(AccelerateDecelerateInterpolator()).withEndAction {
                val progressAnimator = ValueAnimator.ofInt(
                    progressBar.progress,
                    votePercentageAnimation
                )
                progressAnimator.run {
                    duration = 500L
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener { animation ->
                        val progressValue = animation.animatedValue as Int
                        progressBar.progress = progressValue
                    }
                    // The last row's bar ends the question (ProgressAnimatorListener).
                    addListener(ProgressAnimatorListener(this@TriviaFragment, progressBar))
                    start()
                }
            }.start()
        // Text and percentage are set at once and do not wait for either animation.
        answerView.setTextColor(color)
        answerView.text = answer.title
        // The label shows the truncated percent, not the tenfold value used by the bar.
        answersCount.text = "$votePercentage%"
    }
}
