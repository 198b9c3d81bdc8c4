/*
 * Shows one challenge question with its answer list and submits the chosen answer. newInstance
 * packs the challenge and question into the arguments, and onViewCreated reads them back, binds
 * the title and list, and wires a tap handler. That handler reads the stored user, posts a status
 * into the view model's challengeLiveData and sends the answer. AnswerObserver watches that same
 * LiveData, so each status posted by the handler comes back to the page through its handlers. A
 * tap also cancels the host activity's timer and disables its container card.
 */
package app.challenge.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.challenge.AnswerAdapter
import app.model.Challenge
import app.model.Question
import app.model.QuizOption
import app.model.User
import app.remote.ApiClient
import app.remote.request.SubmitAnswerRequest
import app.ui.image.Result
import app.ui.image.SpacingItemDecoration
import app.ui.image.Status2
import com.google.gson.Gson
import com.dalvinor.winquik.ui.main.challenge.question.QuestionActivity
import com.winquikapp.R
import kotlinx.android.synthetic.main.fragment_question.*

class QuestionFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /** The page of one question of the challenge. */
        @JvmStatic
        fun newInstance(challenge: Challenge, question: Question) = QuestionFragment().apply {
            // The keys written here must match the ones read in onViewCreated; a mismatch makes
            // the page return before any setup.
            arguments = Bundle().apply {
                putParcelable("CHALLENGE_ARG", challenge)
                putParcelable("ARGUMENT_QUESTION", question)
            }
        }
    }

    lateinit var question: Question
    lateinit var challenge: Challenge
    // Set only by an answer tap; reading it before the first tap throws because it is lateinit.
    lateinit var selectedAnswer: QuizOption
    // Created on first use and scoped to this fragment through ViewModelProvider(this).
    val viewModel: ChallengeViewModel by lazy {
        ViewModelProvider(this)
            .get(ChallengeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_question, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If either argument is missing or has the wrong type, the method returns here, and the
        // view gets no title, no adapter and no observer.
        question = arguments?.get("ARGUMENT_QUESTION") as? Question ?: return
        challenge = arguments?.get("CHALLENGE_ARG") as? Challenge ?: return
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is added again when a new view is created.
        viewModel.challengeLiveData.observe(viewLifecycleOwner, AnswerObserver(this))
        tvQuestion.text = question.title
        rvAnswers.layoutManager = LinearLayoutManager(context)
        rvAnswers.addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.dimen_15dp))
        )
        rvAnswers.setAdapter(AnswerAdapter {
            selectedAnswer = it
            val questionId = question.id
            // Throws NumberFormatException when the option id is not a decimal integer.
            val answerId = Integer.parseInt(it.id)
            // Read from the host activity's view model; the !! below throws if it is still null
            // once a user with an id is found.
            val request = (activity as QuestionActivity).viewModel.lastResponse

            // The logged-in user is stored as JSON in the shared preferences
            val sharedPreferences = viewModel.context?.applicationContext
                ?.getSharedPreferences("WINQUIK_PREFENCES", 0)
            val user: User? = Gson().fromJson(sharedPreferences?.getString("USER", ""), User::class.java)

            // Covers both a user that cannot be read and one without an id; in either case only an
            // ERROR result is posted and nothing is sent.
            if (user?.id == null) {
                viewModel.challengeLiveData.postValue(
                    Result(Status2.ERROR, null, null)
                )
            } else {
                // LOADING is posted before the request is built, so the observer can show progress
                // while the call runs.
                viewModel.challengeLiveData.postValue(
                    Result(Status2.LOADING, null, null)
                )
                val code = viewModel.buildCode(
                    request!!,
                    user!!,
                    questionId,
                    challenge.id!!
                )
                // The subscription is stored on the view model so it can be disposed there; both
                // consumers receive the view model, not the fragment.
                viewModel.disposable = ApiClient.service.answerQuestionInChallenge4(
                    SubmitAnswerRequest(user.token!!, answerId, questionId, challenge.id, code)
                )
                    .j(a0.e.s.a.b)
                    .f(a0.e.n.a.a.a())
                    .h(
                        ChallengeListConsumer<Any>(this.viewModel),
                        ChallengeListErrorConsumer<Any>(this.viewModel)
                    )
            }
            // Runs whether or not the answer was sent, so every tap stops the timer and disables
            // the card.
            val questionActivity = activity as? QuestionActivity
            questionActivity?.timer?.cancel()
            val v_Container =
                questionActivity?.findViewById<CardView>(R.id.cvContainerEraser)
            v_Container?.setEnabled(false)
            Unit
        }.apply {
            // A question whose answers are null gets an empty list, so the adapter never holds
            // null.
            answers = question.answers ?: arrayListOf()
        })
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** Hands each answer result to the handler of its status; they reach the page as fragment. */
    class AnswerObserver(@JvmField val fragment: QuestionFragment) : Observer<Result<List<QuizOption>>> {
        override fun onChanged(result: Result<List<QuizOption>>) {
            result.dispatch(AnswersLoadedHandler(this), AnswerErrorHandler(this), LoadingStateHandler(this))
        }
    }
}
