/*
 * Runs one live trivia game screen: loading, intro and outro videos, a pager of question
 * fragments, a chat list, and a hand-off to the winner screen. ObserverAction supplies the
 * questions and the start time, and the start time decides where the intro videos begin. Each
 * question's video plays through ExoPlayer while startCountdown times it. When the countdown
 * finishes, it either advances the pager and calls showNextQuestion or ends the game. Chat sends
 * go one at a time through canSendMessage, and pausing mid-game finishes the screen unless the
 * game is over or the tutorial is open.
 */
package com.dalvinor.winquik.ui.main.livegames

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.firebase.analytics.FirebaseAnalytics
import app.model.LiveGameWinner
import app.model.Message
import app.model.Prize
import app.model.Question
import com.dalvinor.winquik.data.remote.ApiInterface
import app.base.BaseActivity
import app.base.TabFragmentAdapter as BaseFragmentStateAdapter
import app.velnovik.LiveGameViewModel as GamesViewModel
import app.chat.ui.AnswerFragment
import app.chat.ui.ErrorMessageHandler
import app.chat.ui.GroupVisibilityHandler
import app.chat.ui.WinnerListHandler
import app.chat.ui.MessageAdapter as MessagesAdapter
import app.chat.ui.ReportMessageAction as MessageClickAction
import app.chat.ui.PlaybackViewStateListener as PlayerEventListener
import app.chat.ui.VideoCompletionListener as GameStartListener
import app.chat.ui.LoopingPreparedListener.INSTANCE as LoadingPreparedListener
import app.chat.ui.NonLoopingCompletionListener.INSTANCE as LoadingCompletionListener
import app.ui.image.Result
import com.dalvinor.winquik.ui.main.livegames.winner.WinnerActivity
import app.ui.image.ProgressAnimation as ProgressBarAnimation
import com.dalvinor.winquik.ui.utils.SlideAnimationListener
import com.winquikapp.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import a0.e.s.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_live_game.*

class LiveGameActivity : BaseActivity() {

    // Holds either the per-question timer from startCountdown or the intro timer that
    // ObserverAction starts. onDestroy cancels whichever one is current.
    var countdownTimer: CountDownTimer? = null
    var gameTimer: CountDownTimer? = null
    var questionTicker: Disposable? = null

    // Set by getScreenIntent before the winner screen opens, so the pause that follows skips the
    // leave-game path in onPause.
    var isGameFinished = false
    // True while the tutorial is open, which keeps onPause from finishing this screen.
    // setVideoIntro clears it after sending its broadcast.
    var isOnTutorial = false
    var gameTimeMillis = 10000L
    val analytics by lazy { FirebaseAnalytics.getInstance(this) }
    // Cleared by setVideoIntro. onResume restarts the full-screen video only while this is still
    // true.
    var isChatVisible = true
    // Closed on each send and reopened by the answerResult observer, so only one send is in flight
    // at a time.
    var canSendMessage = true

    // Sent to the winner screen only when non-empty, and it must be an ArrayList at runtime for
    // the cast in getScreenIntent.
    var winners = listOf<LiveGameWinner>()
    // Updated by the scroll listener. It decides whether a rebuilt message list jumps to its end
    // or restores listState.
    var isAtBottom = true

    // Logs completion and opens WinnerActivity with the game id, final video URL, question count,
    // category, prizes and winners, then finishes. Prizes fall back to an empty list, and the
    // winners extra is left out when there are none.
    fun getScreenIntent() {

        analytics.logEvent("live_game_complete", null)

        isGameFinished = true
        val intent = Intent(this, WinnerActivity::class.java)
        intent.putExtra(EXTRA_GAME_ID, viewModel.getGame().game.id)
        intent.putExtra(EXTRA_FINAL_VIDEO, viewModel.getGame().videoFinalUrl)
        intent.putExtra(EXTRA_QUESTIONS, viewPager.adapter?.itemCount)
        intent.putExtra(
            EXTRA_GAME_CATEGORY, viewModel.getGame().game.category.name
        )
        intent.putExtra(
            EXTRA_PRIZES, viewModel.liveGameResponse?.prizes ?: arrayListOf<Prize>()
        )
        if (winners.isNotEmpty()) {
            intent.putParcelableArrayListExtra(EXTRA_WINNERS, winners as ArrayList<LiveGameWinner>)
        }
        startActivity(intent)
        finish()
    }

    // Extra keys for the winner intent that getScreenIntent builds.
    companion object {
        const val DEFAULT_INDEX = 0
        const val EXTRA_GAME_ID = "EXTRA_GAME_ID"
        const val EXTRA_FINAL_VIDEO = "EXTRA_FINAL_VIDEO"
        const val EXTRA_QUESTIONS = "EXTRA_QUESTIONS"
        const val EXTRA_PRIZES = "EXTRA_PRIZES"
        const val EXTRA_WINNERS = "EXTRA_WINNERS"
        const val EXTRA_GAME_CATEGORY = "EXTRA_GAME_CATEGORY"
        // The intro countdown ticks once a second.
        const val TICK_INTERVAL = 1000
    }

    /**
     * Shows the winners once endGame has loaded them: the winner video for a winner, otherwise
     * straight on to the winner screen.
     */
    class LoadHandler(@JvmField val activity: LiveGameActivity) : Observer<Result<List<LiveGameWinner>>> {
        override fun onChanged(result: Result<List<LiveGameWinner>>) {
            result.dispatch(WinnerListHandler(this), ErrorMessageHandler(this), GroupVisibilityHandler(this))
        }
    }

    // The answer was given or the question failed: its countdown stops while the result loads.
    fun finishQuestion() {
        gameTimer?.cancel()
        showQuestionLoading()
    }

    // Gives the minutes within the hour, zero-padded. For example, 125000 ms is 2 minutes, so
    // "02"; 3725000 ms is 62 minutes, giving 62 - 60, so also "02".
    fun formatMinutes(millis: Long): String = String.format(
        Locale.getDefault(), "%02d",
        TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))
    )

    // Gives the seconds within the minute. For example, 125000 ms is 125 s minus 120, so "05".
    fun formatSeconds(millis: Long): String = String.format(
        Locale.getDefault(), "%02d",
        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
    )

    val viewModel by lazy {
        ViewModelProvider(this).get(GamesViewModel::class.java)
    }

    // Runs a timer of segs seconds with one-second ticks. After the video intro it releases the
    // player and shows a question. Otherwise it releases the question video, then ends the game on
    // the last page or advances and shows the next question. playQuestion passes the video length
    // plus 3, so a 10-second video gets a 13-second timer.
    fun startCountdown(segs: Int, isVideoIntro: Boolean) {
        val duration = segs * 1L
        val incrementPerSecond = 100 / duration
        countdownTimer = object : CountDownTimer(1000 * duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val progress = millisUntilFinished / 1000 * incrementPerSecond * 360 / 100
            }

            override fun onFinish() {
                if (isVideoIntro) {
                    playerView.player?.release()
                    ApiInterface.hide(playerView)
                    ApiInterface.show(groupBackground)
                    showNextQuestion()
                } else {
                    // With no adapter the right side is null and the comparison is false, so the
                    // page is never treated as the last one.
                    val isLastQuestion =
                        viewPager.currentItem == viewPager.adapter?.itemCount?.minus(
                            1
                        )
                    playerView.player?.stop()
                    playerView.player?.release()
                    // On the last page, the game's listeners stop, the closing track plays, and
                    // the question background and timer are hidden.
                    if (isLastQuestion) {
                        viewModel.endGame()
                        viewModel.removeListeners()
                        releaseMediaPlayer()
                        playAudio(R.raw.badass_life)
                        ApiInterface.hide(groupBackground)
                        setPlayerHidden()
                    } else {
                        playAudio(R.raw.black_invasion)
                        // Pages move only through setCurrentItem calls like this one, because
                        // swiping is turned off when the pager is built.
                        viewPager.setCurrentItem(viewPager.currentItem + 1)
                        ApiInterface.show(groupBackground)
                        ApiInterface.hide(playerView)
                        showNextQuestion()
                    }
                }
            }
        }
        (countdownTimer as CountDownTimer).start()
    }

    // Layout state saved before each message-list rebuild and restored when the user was not at
    // the bottom.
    var listState: Parcelable? = null

    // Plays the bundled intro from position ms and chains to setVideoFinal(0) when it completes.
    // If the tutorial was open, it first sends a local broadcast and resets isOnTutorial, so later
    // pauses finish the screen again.
    fun setVideoIntro(position: Int) {
        isChatVisible = false
        if (isOnTutorial) {
            val intent = Intent("local_broadcast_live_games")
            intent.putExtra("local_broadcast_live_games", true)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            isOnTutorial = false
        }
        ApiInterface.hide(ivTutorial)
        val path = "android.resource://" + packageName + "/" + R.raw.intro_win_game
        videoViewFull.setVideoURI(Uri.parse(path))
        // Turns looping off so that the completion listener below can fire.
        videoViewFull.setOnPreparedListener(LoopOffPreparedListenerAlt)
        videoViewFull.setOnCompletionListener {
            videoViewFull.stopPlayback()
            setVideoFinal(0)
        }
        videoViewFull.seekTo(position)
        videoViewFull.background = null
        videoViewFull.start()
    }

    // Plays the bundled outro from position ms. When it completes, tutorial_live starts with
    // GameStartListener as its completion handler and the game start is logged.
    fun setVideoFinal(position: Int) {
        ApiInterface.hide(ivTutorial)
        val path =
            "android.resource://" + packageName + "/" + R.raw.outro_win_game
        videoViewFull.setVideoURI(Uri.parse(path))
        videoViewFull.setOnPreparedListener(LoopOffPreparedListener)
        videoViewFull.setOnCompletionListener {
            videoViewFull.stopPlayback()
            val path =
                "android.resource://" + packageName + "/" + R.raw.tutorial_live
            videoViewFull.setVideoURI(Uri.parse(path))
            videoViewFull.setOnCompletionListener(GameStartListener(this))
            videoViewFull.start()
            analytics.logEvent("live_game_start", null)
        }
        videoViewFull.seekTo(position)
        videoViewFull.start()
    }

    // An ".m3u8" URL becomes an HLS source fetched over HTTP. Anything else plays progressively,
    // with every "http:" rewritten to "https:".
    fun buildMediaSource(url: String): MediaSource {
        val mediaSource =
            if (url.endsWith(".m3u8")) {
                val dataSourceFactory = DefaultHttpDataSourceFactory(
                    "exoplayer-codelab",
                    null
                )
                HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(url))
            } else {
                ProgressiveMediaSource.Factory(
                    DefaultDataSourceFactory(this, getString(R.string.app_name))
                ).createMediaSource(Uri.parse(url.replace("http:", "https:")))
            }
        return mediaSource
    }

    // Plays a question's video and starts its countdown. A question with a null, empty or "null"
    // video, or a null duration, is skipped instead: the game ends on the last page, and otherwise
    // the pager advances and the next question shows.
    fun playQuestion(question: Question) {
        if (question.video.isNullOrEmpty() || question.videoDurationSegs == null || question.video == "null") {
            // With no adapter the count becomes 0, so the target is -1 and no page matches. The
            // else branch then reaches showNextQuestion, which returns early.
            val isLastQuestion =
                viewPager.currentItem == (viewPager.adapter?.itemCount
                    ?: 0) - 1
            if (isLastQuestion) {
                viewModel.endGame()
                viewModel.removeListeners()
                releaseMediaPlayer()
                playAudio(R.raw.badass_life)
                ApiInterface.hide(groupBackground)
                setPlayerHidden()
            } else {
                viewPager.setCurrentItem(viewPager.currentItem + 1)
                showNextQuestion()
            }
        } else {
            question.video?.let { img ->
                val player: SimpleExoPlayer = SimpleExoPlayer.Builder(this).build()
                playerView.player = player
                val mediaSource = buildMediaSource(img)
                player.addListener(PlayerEventListener(this))
                player.prepare(mediaSource)
                player.playWhenReady = true

                val nextPosition = viewPager.currentItem + 1
                // The !! holds because the check above routed a null duration to the other branch.
                startCountdown(question.videoDurationSegs!! + 3, false)
                releaseMediaPlayer()
                setPlayerHidden()
                ApiInterface.show(groupBackground)
                ApiInterface.hide(videoViewFull)
            }
        }
    }

    // Hides the timer bar and disables the answer area. showNextQuestion shows both again.
    fun setPlayerHidden() {
        ApiInterface.hide(pbTimer)
        ApiInterface.disable(bottomGame)
    }

    // finishQuestion calls this while an answer result loads.
    fun showQuestionLoading() {
        ApiInterface.show(progressQuestion)
        ApiInterface.invisible(tvTime)
        ApiInterface.invisible(wheelprogress)
    }

    // Only empty text is skipped, so whitespace is still sent. The spinner replaces the send icon
    // until the selectedPlayer observer swaps them back.
    fun sendMessage() {
        if (etMessage.text.toString().isNotEmpty()) {
            ApiInterface.show(progressMessage)
            ApiInterface.hide(ivSend)
            viewModel.createMessage(etMessage.text.toString())
            etMessage.text.clear()
        }
    }

    // Starts a question's answer phase. It slides the answer area in, runs the timer bar from 0 to
    // 100 over 13 seconds, and calls pbTimeElapsed on the current AnswerFragment after the same 13
    // seconds. It returns at once when there are no questions.
    fun showNextQuestion() {
        if (viewPager.adapter == null || viewPager.adapter?.itemCount == 0) return
        val anim: Animation = AnimationUtils.loadAnimation(
            bottomGame.context,
            R.anim.slide_from_bottom
        )
        anim.setAnimationListener(SlideAnimationListener())
        ApiInterface.show(bottomGame)
        bottomGame.startAnimation(anim)

        ApiInterface.keepScreenOn(this)
        ApiInterface.show(pbTimer)
        val animation = ProgressBarAnimation(pbTimer, 0, 100)
        animation.duration = 13000L
        pbTimer.startAnimation(animation)
        (viewPager.adapter as BaseFragmentStateAdapter).fragments.run {
            if (isNotEmpty()) {
                // The fragment is captured now, so the delayed call reaches this question even if
                // the pager has moved on. Its exceptions are swallowed.
                val answerFragment = this[viewPager.currentItem] as AnswerFragment
                Handler().postDelayed({
                    try {
                        answerFragment.pbTimeElapsed()
                    } catch (e: Exception) {
                    }
                }, 13000)
            }
        }

        ApiInterface.keepScreenOn(this)
        val currentFragment =
            (viewPager.adapter as BaseFragmentStateAdapter).fragments[viewPager.currentItem] as AnswerFragment
        // Ticks every second; tick n reports 100 * n / 12 percent, so 12 ticks reach 100. The
        // subscription is replaced by the next question's and disposed in onDestroy.
        questionTicker?.dispose()
        questionTicker = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                try {
                    currentFragment.pbTime((((100 * it).div(12)).toInt()))
                } catch (e: Exception) {
                }
            }
    }

    // Sets up the secure window, the ViewModel observers, the chat input and buttons, and the
    // looping loading video. FLAG_SECURE keeps the window out of screenshots and non-secure
    // displays.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_live_game)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        ApiInterface.disable(bottomGame)
        ApiInterface.hide(wheelProgressIntro)
        ApiInterface.hide(tvTimeIntro)
        playAudio(R.raw.black_invasion)
        // In ObserverAction, index 0 handles the questions and start time, and index 1 handles the
        // pending games.
        viewModel.gamesData.observe(this, ObserverAction<Any>(0, this))
        viewModel.pendingData.observe(this, ObserverAction<Any>(1, this))
        viewModel.fetchPendingGames()
        viewModel.playersData.observe(
            this,
            Observer {
                // Save the current scroll position
                listState = messageList.layoutManager?.onSaveInstanceState()

                // A fresh adapter per emission resets scrolling, which is why the position is
                // saved above and restored below.
                messageList.adapter = MessagesAdapter(it, MessageClickAction(this) as Function1<Message, Unit>)

                // Scroll to the last item
                if (isAtBottom && it.isNotEmpty()) {
                    messageList.scrollToPosition(it.size - 1)
                } else {
                    // Restore the previous scroll position
                    messageList.layoutManager?.onRestoreInstanceState(listState)
                }

                // The badge marks new messages only while the chat list is hidden; ClickAction 0
                // hides it when the chat opens.
                if (messageList.visibility != View.VISIBLE) {
                    ApiInterface.show(tvBadge)
                } else {
                    ApiInterface.hide(tvBadge)
                }
            })

        viewModel.selectedPlayer.observe(
            this,
            Observer {
                // Restores the send icon that sendMessage swapped for the spinner.
                ApiInterface.hide(progressMessage)
                ApiInterface.show(ivSend)
            })

        viewModel.startResult.observe(
            this,
            Observer { it.dispatch(OnStartSuccess(this), OnStartError(this), OnStartLoading(this)) })

        viewModel.answerResult.observe(this, Observer {
            canSendMessage = true
        })

        etMessage.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done returns true, so the key is consumed even when a send is already in flight.
                if (canSendMessage) {
                    canSendMessage = false
                    viewModel.enterGame()
                    sendMessage()
                }
                true
            } else {
                false
            }
        }

        ivSend.setOnClickListener(ClickAction(1, this))
        ivTutorial.setOnClickListener(ClickAction(2, this))
        val path =
            "android.resource://" + packageName + "/" + R.raw.loading_tutorial
        videoViewFull.setVideoURI(Uri.parse(path))
        videoViewFull.background = null
        videoViewFull.setOnPreparedListener(LoadingPreparedListener)
        videoViewFull.setOnCompletionListener(LoadingCompletionListener)
        videoViewFull.start()

        viewModel.usersCount.observe(this, Observer {
            tvUsersLive.text = it.toString()
        })

        ivChat.setOnClickListener(ClickAction(0, this))

        messageList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Track if user is at the bottom
        messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollVertically(1) is false once nothing lies below, so the flag is true
                // only at the list's end.
                isAtBottom = !recyclerView.canScrollVertically(1)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Leaving mid-game removes the listeners and finishes with RESULT_OK. The keep-screen-on
        // flag from onResume is cleared either way.
        if (!isGameFinished && !isOnTutorial) {
            viewModel.removeListeners()
            setResult(RESULT_OK)
            finish()
        }
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // Because super is not called, the back key never closes the game.
    override fun onBackPressed() {
        //leave empty
    }

    // Cancels both timers, disposes the question ticker and releases the question player before
    // the views go away.
    override fun onDestroy() {
        countdownTimer?.cancel()
        gameTimer?.cancel()
        questionTicker?.dispose()
        playerView.player?.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Resumes the full-screen video only until setVideoIntro clears isChatVisible.
        if (isChatVisible && !videoViewFull.isPlaying) {
            videoViewFull.start()
        }
    }
}
