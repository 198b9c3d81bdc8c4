/*
 * When the consumed item arrives, fades in the four answer frames of the given AnswerFragment and
 * starts a ten-second QuestionTimer on its LiveGameActivity, storing it as the activity's
 * gameTimer; the emitted value itself is not used.
 */
package app.chat.ui

import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity
import com.winquikapp.R
import io.reactivex.functions.Consumer

class CountdownObserver<T>(private val myFrag: AnswerFragment) : Consumer<T> {
    override fun accept(t: T) {
        AnswerFragment.fadeInView(myFrag, myFrag.requireView().findViewById<FrameLayout>(R.id.frame1))
        AnswerFragment.fadeInView(myFrag, myFrag.requireView().findViewById<FrameLayout>(R.id.frame2))
        AnswerFragment.fadeInView(myFrag, myFrag.requireView().findViewById<FrameLayout>(R.id.frame3))
        AnswerFragment.fadeInView(myFrag, myFrag.requireView().findViewById<FrameLayout>(R.id.frame4))
        val parent = myFrag.activity as LiveGameActivity
        val questionTime = 10L
        val step = (100 / questionTime)
        // The max matches the timer length in milliseconds, so QuestionTimer can set progress
        // straight to the remaining time, e.g. 4,000 ms left fills 40% of the bar.
        parent.findViewById<ProgressBar>(R.id.pbAnswerTimer)?.max = 10_000
        parent.findViewById<TextView>(R.id.tvTime).text = 10.toString()
        // 10 seconds in total, ticking every millisecond so the progress bar moves smoothly
        val timer = QuestionTimer(parent, 10_000L, 1L)
        timer.start()
        parent.gameTimer = timer


    }


}
