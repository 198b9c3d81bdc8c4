/*
 * Routes LiveData emissions for LiveGameActivity by the constructor index. On success, index 0
 * logs analytics and fills the pager with one AnswerFragment per question. It then works out the
 * time until the game starts from the server time, which picks the intro countdown, the intro
 * video or the outro video. Last, it attaches LoadHandler to the winners. On error it shows a
 * dialog with a retry action. Index 1 accepts pending games without acting on any status, and any
 * other index throws.
 */
package com.dalvinor.winquik.ui.main.livegames

import android.os.Bundle
import android.os.Debug
import androidx.lifecycle.Observer
import app.model.Question
import app.chat.ui.AnswerFragment
import app.chat.ui.QuestionPageListener as QuestionPageCallback
import app.chat.ui.GameStartTimer as IntroCountDownTimer
import app.chat.ui.ActivityGuardAction as ErrorRetryAction
import com.dalvinor.winquik.data.remote.ApiInterface
import app.base.TabFragmentAdapter as BaseFragmentStateAdapter
import app.ui.image.Result as Resource
import app.ui.image.Status2 as Status
import com.winquikapp.BuildConfig
import com.winquikapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.android.synthetic.main.activity_live_game.*

class ObserverAction<T>(private val index: Int, private val activity: Any) : Observer<T> {

    override fun onChanged(resource: T) {
        when (index) {
            0 -> {
                // This cast narrows resource for the rest of the branch, and a value of another
                // type throws ClassCastException here.
                resource as Resource<*>
                (activity as LiveGameActivity).run {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // Release builds close when a debugger is attached
                            if (BuildConfig.BUILD_TYPE == "release" &&
                                (Debug.isDebuggerConnected() || Debug.waitingForDebugger())
                            ) {
                                // finish only schedules the close, so the rest of this branch
                                // still runs.
                                finish()
                            }

                            val bundle = Bundle()
                            bundle.putString(
                                "game_id", viewModel.getGame().game.id.toString()
                            )
                            bundle.putString("game_type", "live")
                            bundle.putString(
                                "trivia_category",
                                viewModel.getGame().game.category.name
                            )
                            bundle.putString("device", "android")
                            analytics.logEvent("game_played", bundle)

                            val questions = resource.data as List<Question>
                            if (questions.isNotEmpty()) {
                                viewPager.adapter = BaseFragmentStateAdapter(activity).apply {
                                    questions.forEach {
                                        fragments.add(AnswerFragment.newInstance(it))
                                    }
                                }
                                // Swipes are off, so pages change only by code, and the counter
                                // starts at question 1 of the game's total.
                                viewPager.isUserInputEnabled = false
                                viewPager.offscreenPageLimit = 1
                                viewPager.registerOnPageChangeCallback(QuestionPageCallback(activity))
                                tvQuestionCount.text =
                                    getString(R.string.question_count, 1, viewModel.getGame().totalQuestionsCount)
                            }

                            // The game must have a startTime; the !! throws when it is null.
                            val startTime = viewModel.getGame().startTime!!

                            val formatBase = "yyyy-MM-dd'T'HH:mm:ss"
                            val sdfStart = SimpleDateFormat(formatBase, Locale.US)
                            sdfStart.timeZone = TimeZone.getTimeZone("UTC")
                            val startDate = sdfStart.parse(startTime)

                            val sdfServer = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
                            sdfServer.timeZone = TimeZone.getTimeZone("UTC")
                            // Both times are read as UTC, so their difference in ms is the time
                            // left until the start, and it is negative once the start has passed.
                            val date = sdfServer.parse(viewModel.serverTime?.date)
                            val calendar: Calendar = Calendar.getInstance()
                            calendar.time = date
                            val timeDifference = startDate.time - calendar.time.time

                            // This uses the minute within the hour rather than the total: a 90000
                            // ms difference gives 1, so the intro group is shown and its timer
                            // starts.
                            if (formatMinutes(timeDifference).toInt() >= 1) {
                                ApiInterface.show(groupIntroTimer)
                                countdownTimer = IntroCountDownTimer(
                                    this,
                                    timeDifference,
                                    timeDifference, 1000
                                ).start()
                            } else {
                                // Under a minute, the seconds pick the start point. For example,
                                // 45 s left gives setVideoIntro(15000), 15 s into the intro; 5 s
                                // left gives setVideoFinal(5000); 0 gives setVideoFinal(10000);
                                // and -5 s formats as -5, giving setVideoFinal(15000).
                                val seconds = formatSeconds(timeDifference).toInt()
                                if (seconds !in 10..59) {
                                    setVideoFinal((10 - formatSeconds(timeDifference).toInt()) * 1000)
                                } else {
                                    setVideoIntro((60 - formatSeconds(timeDifference).toInt()) * 1000)
                                }
                            }

                            ApiInterface.hide(groupBackground)
                            // Each successful emission attaches another LoadHandler.
                            viewModel.getWinners().observe(this, LiveGameActivity.LoadHandler(this))
                        }
                        // The retry action is built from the failed resource, and a null error
                        // shows no dialog.
                        Status.ERROR -> resource.error?.let {

                            (activity as LiveGameActivity).run {
                                showErrorDialog(
                                    it,
                                    ErrorRetryAction(
                                        activity,
                                        resource
                                    ) as Function0<Unit>
                                )
                            }
                        }
                        Status.LOADING -> {
                        }
                    }
                }
            }

            // onCreate fetches pending games, but this branch takes no action for any status.
            1 -> {
                resource as Resource<*>
                (activity as LiveGameActivity).run {
                    when (resource.status) {
                        Status.SUCCESS -> {}
                        Status.ERROR -> {
                        }
                        Status.LOADING -> {
                        }
                    }
                }
            }

            else -> throw NullPointerException()
        }
    }

}
