/*
 * Shows one question of a game with two options and submits the chosen answer. onViewCreated reads
 * the question and game id from the arguments and wires each option container to submitAnswer,
 * passing the clicked container and the other one. submitAnswer posts LOADING and sends the
 * answer, keeping the subscription in the view model's disposable. It then hides the other option,
 * marks the chosen one, and two seconds later runs a delayed action that holds the fragment.
 */
package app.selvitor

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.model.Question
import app.model.QuizOption
import app.model.User
import app.remote.ApiClient
import app.remote.request.SubmitGameAnswerRequest
import app.ui.image.Result
import app.ui.image.Status2
import app.response.ErrorResponse
import app.selvitor.DozenStatusObserver as AnswerResultObserver
import app.selvitor.DozenStatusErrorObserver as AnswerErrorObserver
import app.selvitor.ShowResultRunnable as AnswerDelayedAction
import com.google.gson.Gson
import com.dalvinor.winquik.data.remote.ApiInterface
import com.winquikapp.R
import io.reactivex.android.schedulers.AndroidSchedulers
import a0.e.s.Schedulers
import kotlinx.android.synthetic.main.fragment_daily_dozen.*

class SelviTorFragment: Fragment() {
    lateinit var question: Question
    private var gameId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        p2: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_daily_dozen, parent, false)

    // Created on first use, which is the first submitted answer.
    private val viewModel: SelviTorViewModel by lazy {
        ViewModelProvider(this)[SelviTorViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, p1: Bundle?) {

        // Both arguments are required: a missing question or game id makes the non-null cast
        // throw.
        question = arguments?.get("ARGUMENT_QUESTION") as Question
        gameId = arguments?.get("ARGUMENT_GAME_ID") as Int

        tvQuestion.text = question.title
        // The question needs at least two options. Index 0 belongs to flTrue and index 1 to
        // flFalse, and each click passes the other container so it gets hidden.
        flTrue.setOnClickListener { submitAnswer(this, question.options[0], flTrue, flFalse) }
        flFalse.setOnClickListener { submitAnswer(this, question.options[1], flFalse, flTrue) }
    }

    companion object {
        /**
         * optionContainer is the clicked option; buttonsPanel is the option not chosen, which is
         * made invisible.
         */
        fun submitAnswer(fragment: SelviTorFragment, option: QuizOption, optionContainer: FrameLayout, buttonsPanel: FrameLayout) {
            val viewModel = fragment.viewModel
            val answerId: Int? = option.id.toInt()
            val questionId = fragment.question.id
            val gameId = fragment.gameId

            viewModel.answerResult.postValue(Result(Status2.LOADING, null, null))

            val preferences = viewModel.context?.applicationContext?.getSharedPreferences("WINQUIK_PREFENCES", 0)
            val user = Gson().fromJson(preferences?.getString("USER", ""), User::class.java)
            val apiService = ApiClient.service
            // A stored user with an access token is required here; otherwise `!!` throws before
            // any request is sent.
            val accessToken = user?.accessToken!!
            // The answer, question and game ids travel as strings, and the two null fields stay
            // unset. Results are handed to observers built around the view model.
            viewModel.disposable = apiService.answerQuestionSelviTor(
                SubmitGameAnswerRequest(accessToken, answerId?.toString(), null, questionId.toString(), gameId.toString(), null))
                .j(Schedulers.b)
                .f(AndroidSchedulers.mainThread())
                .g(2L)
                .subscribe(AnswerResultObserver<ErrorResponse>(viewModel), AnswerErrorObserver<Throwable>(viewModel))

            ApiInterface.makeInvisible(buttonsPanel)

            val optionText = (optionContainer.getChildAt(0) as TextView)
            optionText.setTextColor(Color.WHITE)
            optionText.setCompoundDrawables(null, null, null, null)
            // The chosen option gets white text on a blue tint with its compound drawables
            // removed, marking the selection.
            optionContainer.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.context!!, android.R.color.holo_blue_light))

            // Disabled so the same option cannot submit a second answer. The delayed action runs
            // from the container's message queue after 2000 ms.
            optionContainer.isEnabled = false
            optionContainer.postDelayed(AnswerDelayedAction(fragment), 2000L)
        }
    }
}
