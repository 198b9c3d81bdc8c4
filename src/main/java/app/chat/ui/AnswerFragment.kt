/*
 * Shows one live-game question with up to four answer choices, sends the player's pick, then shows
 * how all players voted. onViewCreated reads the Question from the arguments, shuffles and binds
 * its answers, wires each choice's click to submitAnswer and observes gamesData. A SUCCESS
 * emission hides the choices, sums the votes into totalVotes and hands each result Option to
 * showAnswerResult, which tints and animates its row. The same emission may append a fragment for
 * the next question to the host's ViewPager2 adapter, at most once per fragment. The host must be
 * a LiveGameActivity, since several casts to it are unchecked.
 */
package app.chat.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Debug
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import app.base.TabFragmentAdapter
import app.velnovik.LiveGameViewModel
import app.model.Option
import app.model.Question
import app.model.QuizOption
import app.response.AnswerResponse
import app.ui.image.Result
import app.ui.image.Status2.ERROR as FAIL
import app.ui.image.Status2.LOADING
import app.ui.image.Status2.SUCCESS
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.hide
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.invisible
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.show
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.visible
import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity
import com.winquikapp.BuildConfig
import com.winquikapp.R
import com.wang.avi.AVLoadingIndicatorView

/**
 * Meant to be created through newInstance: onViewCreated casts the argument straight to Question,
 * so a fragment without it fails there.
 */
class AnswerFragment : BaseFragment() {

    /**
     * Set at the start of onViewCreated; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var question: Question
    /**
     * ViewModelProvider(this) scopes the model to this fragment, so each question page has its own
     * LiveGameViewModel; only serverTime is copied in from the activity's model.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(LiveGameViewModel::class.java)
    }
    /**
     * Stays null until submitAnswer runs; result options whose id equals it hide the activity's
     * timer views.
     */
    var selectedAnswerId : Int? = null
    /**
     * Sum of usersAnswered over the latest result and the divisor for every percentage in
     * showAnswerResult.
     */
    private var totalVotes: Int = 0
    /**
     * gamesData can emit SUCCESS more than once, and this flag keeps the next question from being
     * appended to the pager twice.
     */
    private var nextQuestionAdded = false
    /**
     * submitAnswer overwrites this with the activity's gameTimeMillis before sending it, so the
     * 10000 is only used if nothing was submitted.
     */
    var timeLeft:Long = 10000L
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_answer, container, false)
    }
    /**
     * The cache holds views of the destroyed hierarchy; clearing it makes a recreated view look
     * its views up again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun clearFindViewByIdCache() {
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        question = arguments?.get(ARGUMENT_QUESTION) as Question

        // Close the screen when a debugger is attached to a release build
        if (BuildConfig.BUILD_TYPE == "release") {
            // finish only asks the activity to close; the rest of onViewCreated still runs on this
            // call.
            if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
                activity?.finish()
            }
        }

        (findCachedView(R.id.tvQuestion) as TextView).text = question.title
        // Shuffling mutates the argument's list in place, and submitAnswer indexes the same
        // shuffled list, so a tap on slot n maps to the answer shown there. Only indices 0 to 3
        // are bound; any further answers get no view.
        question.answers!!.shuffle()
        question.answers!!.forEachIndexed { index, Question ->
            when (index) {
                0 -> bindAnswer((findCachedView(R.id.tvAnswer1) as TextView),(findCachedView(R.id.tvAnswer1Sub) as TextView), Question)
                1 -> bindAnswer((findCachedView(R.id.tvAnswer2) as TextView),(findCachedView(R.id.tvAnswer2Sub) as TextView), Question)
                2 -> bindAnswer((findCachedView(R.id.tvAnswer3) as TextView),(findCachedView(R.id.tvAnswer3Sub) as TextView), Question)
                3 -> bindAnswer((findCachedView(R.id.tvAnswer4) as TextView),(findCachedView(R.id.tvAnswer4Sub) as TextView), Question)
            }
        }

        (findCachedView(R.id.tvAnswer1) as TextView).setOnClickListener { submitAnswer(0, findCachedView(R.id.frame1) as FrameLayout) }
        (findCachedView(R.id.tvAnswer2) as TextView).setOnClickListener { submitAnswer(1, findCachedView(R.id.frame2) as FrameLayout) }
        (findCachedView(R.id.tvAnswer3) as TextView).setOnClickListener { submitAnswer(2, findCachedView(R.id.frame3) as FrameLayout) }
        (findCachedView(R.id.tvAnswer4) as TextView).setOnClickListener { submitAnswer(3, findCachedView(R.id.frame4) as FrameLayout) }

        (findCachedView(R.id.frame5) as FrameLayout).hide()
        // Copied before observing so this fragment's model works with the activity's server clock.
        viewModel.serverTime = (activity as LiveGameActivity).viewModel.serverTime
        viewModel.gamesData.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                SUCCESS -> {
                    ((activity as LiveGameActivity).findCachedView(R.id.progressQuestion) as AVLoadingIndicatorView).hide()
                    // Each frame is shown only if not already visible, so repeated SUCCESS
                    // emissions don't restart show on a visible frame.
                    if ((findCachedView(R.id.frame1) as FrameLayout).visibility != View.VISIBLE)(findCachedView(R.id.frame1) as FrameLayout).show()
                    if ((findCachedView(R.id.frame2) as FrameLayout).visibility != View.VISIBLE)(findCachedView(R.id.frame2) as FrameLayout).show()
                    if ((findCachedView(R.id.frame3) as FrameLayout).visibility != View.VISIBLE)(findCachedView(R.id.frame3) as FrameLayout).show()
                    if ((findCachedView(R.id.frame4) as FrameLayout).visibility != View.VISIBLE) (findCachedView(R.id.frame4) as FrameLayout).show()
                    (findCachedView(R.id.frame5) as FrameLayout).show()

                    (findCachedView(R.id.tvAnswer1) as TextView).invisible()
                    (findCachedView(R.id.tvAnswer2) as TextView).invisible()
                    (findCachedView(R.id.tvAnswer3) as TextView).invisible()
                    (findCachedView(R.id.tvAnswer4) as TextView).invisible()

                    // Unchecked cast: a SUCCESS carrying any other data type throws here.
                    val answerResponse = it.data as AnswerResponse
                    (activity as LiveGameActivity)
                        .run {
                            answerResponse.nextQuestion?.let { question ->
                                if (!this@AnswerFragment.nextQuestionAdded) {
                                    this@AnswerFragment.nextQuestionAdded = true
                                    val viewPager = findCachedView(R.id.viewPager) as ViewPager2
                                    val adapter = viewPager.adapter as TabFragmentAdapter
                                    adapter.fragments.add(newInstance(question))
                                    // add appends, so the inserted item is at size - 1.
                                    adapter.notifyItemInserted(adapter.fragments.size - 1)
                                }
                            }
                        }


                    // The running field is reset first, so each SUCCESS emission counts the votes
                    // afresh before the percentages below are worked out.
                    totalVotes = 0
                    answerResponse.answers!!.forEach { totalVotes += it.usersAnswered }

                    val answers = question.answers!!
                    // Results come in the server's order, so each position is matched to the
                    // answer shown there by id. Example: shown ids [7, 3], server order [3, 7];
                    // position 0 gets the entry with id 7.
                    answerResponse.answers!!.forEachIndexed { index, option ->
                        val questionId = option.id.toInt()

                        if (questionId == selectedAnswerId) {
                            (activity as LiveGameActivity).run {
                                (findCachedView(R.id.tvTime) as TextView).hide()
                                (findCachedView(R.id.wheelprogress) as FrameLayout).invisible()
                                (findCachedView(R.id.tvTimeOver) as TextView).invisible()
                            }
                        }

                        // Result entry for the answer shown at this position
                        val realIndex = when {
                            // Holds the matching Option, or null when no id matches or the
                            // position is past the shown answers; showAnswerResult then draws
                            // nothing for that row.
                            index < answers.size -> answerResponse.answers!!.firstOrNull { it.id.toInt() == answers[index].id.toInt() }
                            else -> null
                        }
                        // The case for index 4 passes the server's option directly, without the id
                        // match used for 0 to 3.
                        when (index) {
                            0 -> {
                                showAnswerResult(
                                    findCachedView(R.id.question1Container) as FrameLayout,
                                    findCachedView(R.id.progressQuestion1) as ProgressBar,
                                    findCachedView(R.id.tvAnswer1Sub) as TextView,
                                    findCachedView(R.id.tvUsersAnswered1) as TextView,
                                    realIndex
                                )
                            }
                            1 -> {
                                showAnswerResult(
                                    findCachedView(R.id.question2Container) as FrameLayout,
                                    findCachedView(R.id.progressQuestion2) as ProgressBar,
                                    findCachedView(R.id.tvAnswer2Sub) as TextView,
                                    findCachedView(R.id.tvUsersAnswered2) as TextView,
                                    realIndex
                                )
                            }
                            2 -> {
                                showAnswerResult(
                                    findCachedView(R.id.question3Container) as FrameLayout,
                                    findCachedView(R.id.progressQuestion3) as ProgressBar,
                                    findCachedView(R.id.tvAnswer3Sub) as TextView,
                                    findCachedView(R.id.tvUsersAnswered3) as TextView,
                                    realIndex
                                )
                            }
                            3 -> {
                                showAnswerResult(
                                    findCachedView(R.id.question4Container) as FrameLayout,
                                    findCachedView(R.id.progressQuestion4) as ProgressBar,
                                    findCachedView(R.id.tvAnswer4Sub) as TextView,
                                    findCachedView(R.id.tvUsersAnswered4) as TextView,
                                    realIndex
                                )
                            }
                            4 -> {
                                showAnswerResult(
                                    findCachedView(R.id.question5Container) as FrameLayout,
                                    findCachedView(R.id.progressQuestion5) as ProgressBar,
                                    findCachedView(R.id.tvAnswer5Sub) as TextView,
                                    findCachedView(R.id.tvUsersAnswered5) as TextView,
                                    option
                                )
                            }
                        }

                    }
                }
                // The loading and failure states are delegated to the host, and the safe casts
                // skip them if it is a different activity.
                LOADING -> {
                    (activity as? LiveGameActivity)
                        ?.showQuestionLoading()
                }
                FAIL -> {
                    (activity as? LiveGameActivity)
                        ?.finishQuestion()
                }
                null -> {}
            }
        })

        // Emissions of answerResult change nothing on screen; the results shown all come through
        // gamesData.
        viewModel.answerResult.observe(viewLifecycleOwner, NoOpObserver)
    }
    /**
     * Created lazily on first lookup and cleared whenever the view is destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Returns null before the view exists; callers cast with as, so such a call throws. A null
     * findViewById result is stored but looked up again on the next call, since a null entry
     * counts as a miss.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var retval = viewCache!![id]
        if (retval == null) {
            var root = view
            if (null == root) return null
            retval = root.findViewById(id)
            viewCache!![id] = retval
        }
        return retval
    }

    /**
     * Disables only the four choice views, so later taps do not submit again.
     */
    fun disableAnswers() {
        (findCachedView(R.id.tvAnswer1) as TextView).isEnabled = false
        (findCachedView(R.id.tvAnswer2) as TextView).isEnabled = false
        (findCachedView(R.id.tvAnswer3) as TextView).isEnabled = false
        (findCachedView(R.id.tvAnswer4) as TextView).isEnabled = false
    }

    /**
     * A null item leaves the row untouched. A null isCorrect counts as wrong and gets the red
     * tints.
     */
    private fun showAnswerResult(view: View, progress: ProgressBar, sub: TextView, usersAnswered: TextView, item: Option?) {
        if (item == null) return
        val isCorrect = item.isCorrect == true
        progress.progressTintList = ColorStateList.valueOf(
            resources.getColor(if (isCorrect) R.color.colorGreen else R.color.colorRed, activity?.theme)
        )
        view.setBackgroundTintList(
            ColorStateList.valueOf(
                resources.getColor(if (isCorrect) R.color.colorGreenT else R.color.colorRedT, activity?.theme)
            )
        )

        val white = resources.getColor(R.color.colorWhite, activity?.theme)
        // No votes gives 0% instead of dividing by zero. Integer division floors: 3 of 7 votes
        // gives 300 / 7 = 42.
        val percentage = when (totalVotes) {
            0 -> 0
            else -> ((item.usersAnswered * 100) / totalVotes)
        }
        // Ten times the percentage, so 42% becomes 420 for AnimateProgressRunnable, which runs
        // only once the 500 ms fade-in has ended.
        val hundredPercentage = percentage * 10
        view.visible()
        view.animate()
            .alpha(1f)
            .setDuration(500L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction(AnimateProgressRunnable(this, progress, hundredPercentage))
            .start()
        sub.setTextColor(white)
        // Replaces the title bindAnswer put there with the result option's title.
        sub.text = item.title
        usersAnswered.text = "$percentage%"
    }

    /**
     * Both the choice and its result sub-view get the title, so the result row has a label before
     * any result arrives.
     */
    private fun bindAnswer(view:TextView, view1:TextView, answer: QuizOption) {
        view.text = answer.title
        view1.text = answer.title
    }

    // One tick of the question's time, in percent of its 12 s: the first one opens the answers
    // and starts their 10 s countdown (CountdownObserver).
    fun pbTime(progress: Int) {
        // Only the first tick has an effect; later calls find answersOpen set and return.
        if (!answersOpen) {
            answersOpen = true
            CountdownObserver<Int>(this).accept(progress)
        }
    }
    private var answersOpen = false

    // The question's time is over: the answers' results are fetched and shown.
    fun pbTimeElapsed() {
        // run() is called directly, so the work happens on the caller's thread before this
        // returns.
        SubmitAnswerRunnable(this).run()
    }

    companion object {
        private const val ARGUMENT_QUESTION = "ARGUMENT_QUESTION"

        // The fade-in for views outside the fragment's own code (CountdownObserver).
        fun fadeInView(fragment: AnswerFragment, view: View) = with(fragment) { view.fadeInView() }

        /**
         * The Question travels as a Parcelable, so the fragment gets back a copy rebuilt from the
         * arguments.
         */
        fun newInstance(question: Question): AnswerFragment {
            return AnswerFragment().apply {
                val args = Bundle()
                args.putParcelable(ARGUMENT_QUESTION, question)
                arguments = args
            }
        }
    }

    /**
     * Animates from the view's current alpha to 1 over 250 ms; a view that is already opaque just
     * turns visible.
     */
    private fun View.fadeInView() {
        visible()
        animate()
            .alpha(1f)
            .setDuration(250L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    /**
     * selectedAnswerIndex points into the shuffled list. The choices are disabled before anything
     * else so a second tap cannot send another answer, and timeLeft is read from the activity
     * right after finishQuestion.
     */
    private fun submitAnswer(selectedAnswerIndex: Int, frame: FrameLayout) {
        selectedAnswerId = question.answers!![selectedAnswerIndex].id.toInt()
        disableAnswers()
        (activity as LiveGameActivity).finishQuestion()
        val currentTime = (activity as LiveGameActivity).gameTimeMillis
        timeLeft =  currentTime
        // The tapped frame turns gray to mark the pick until the result tints replace it.
        frame.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.colorGrayMedium, activity?.theme)))

        (activity as? LiveGameActivity)?.viewModel?.game?.game?.let {
            viewModel.answerQuestion(
                it.id,
                question.id, timeLeft,
                selectedAnswerId
            )
        }
    }

    /**
     * A shared stateless observer whose onChanged ignores every value.
     */
    object NoOpObserver : Observer<Result<*>?> {
        override fun onChanged(result: Result<*>?) = Unit
    }
}
