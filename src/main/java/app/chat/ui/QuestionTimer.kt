/*
 * Counts down one answer window for the LiveGameActivity, updating the seconds label, the answer
 * progress bar and the activity's elapsed time on each tick. On finish it finds the AnswerFragment
 * on the pager's current page and locks its answers. If no answer was picked, it also shows the
 * time-over state and submits the question with a null answer.
 */
package app.chat.ui

import android.os.CountDownTimer
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.gone
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.hide
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.show
import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity
import com.wang.avi.AVLoadingIndicatorView
import com.winquikapp.R
import app.base.TabFragmentAdapter as BaseFragmentStateAdapter

class QuestionTimer(private val activity: LiveGameActivity, timeLeft: Long, step: Long) :
    CountDownTimer(timeLeft, step) {
    override fun onFinish() {
        activity.findViewById<TextView>(R.id.tvTime).text = 0.toString()
        // Both casts throw if the pager has no adapter of that type or the current page is not an
        // AnswerFragment.
        val adapter = activity.findViewById<ViewPager2>(R.id.viewPager)?.adapter as BaseFragmentStateAdapter
        val f =
            adapter.fragments.get(activity.findViewById<ViewPager2>(R.id.viewPager).currentItem) as AnswerFragment
        if (f!!.selectedAnswerId == null) {
            activity.findViewById<TextView>(R.id.tvTimeOver)?.show()
            activity.findViewById<FrameLayout>(R.id.wheelprogress).hide()
            activity.findViewById<AVLoadingIndicatorView>(R.id.progressQuestion).gone()
            activity.findViewById<TextView>(R.id.tvTime).hide()
        }

        f!!.disableAnswers()
        if (f!!.selectedAnswerId == null) {
            (f!!.activity as? LiveGameActivity)?.viewModel?.game?.game?.id?.let {
                f!!.viewModel.answerQuestion(
                    it,
                    f!!.question.id,
                    f!!.timeLeft,
                    f!!.selectedAnswerId
                )
            }
        }

    }

    override fun onTick(millisUntilFinished: Long) {
        // Example: with 7,400 ms left, elapsed time is 2,600, the label shows 7 because integer
        // division drops the remainder, and progress is set to 7,400.
        activity.gameTimeMillis = 10_000L - millisUntilFinished
        activity.findViewById<TextView>(R.id.tvTime)?.text = (millisUntilFinished / 1000L).toString()
        activity.findViewById<ProgressBar>(R.id.pbAnswerTimer)?.progress = millisUntilFinished.toInt()
    }
}
