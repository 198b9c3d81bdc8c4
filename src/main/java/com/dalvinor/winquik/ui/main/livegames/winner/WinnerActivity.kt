/*
 * Shows the outcome of a live game: a ranking list, a highlighted row for the signed-in user, an
 * optional final HLS video and a share button that creates a short link to the game's winners.
 * Winners, prizes, game id and question count arrive as intent extras. When no winners are passed,
 * LiveGameViewModel loads them and winnersState sends them to showWinners. If the user is not in
 * that list, showWinners polls once per second through liveGameState. When the screen is opened
 * from home, a chained request for time, game, questions and prizes also runs.
 * viewModel.disposable keeps only the subscription that was assigned last.
 */
package com.dalvinor.winquik.ui.main.livegames.winner

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseActivity
import app.chat.ui.winner.LiveGameFetchFunction
import app.chat.ui.winner.LiveGameViewModel
import app.chat.ui.winner.PrizesErrorConsumer
import app.chat.ui.winner.PrizesFetchFunction
import app.chat.ui.winner.PrizesSuccessConsumer
import app.chat.ui.winner.QuestionsRequestFunction
import app.chat.ui.winner.RankingAdapter
import app.chat.ui.winner.WinnerErrorHandler
import app.chat.ui.winner.WinnerInfoConsumer
import app.chat.ui.winner.WinnerLoadingHandler
import app.chat.ui.winner.WinnerPlayerListener
import app.chat.ui.winner.WinnersErrorConsumer
import app.chat.ui.winner.WinnersFetchFunction
import app.chat.ui.winner.WinnersSuccessConsumer
import app.model.LiveGameWinner
import app.model.Prize
import app.model.User
import app.remote.ApiClient
import util.Helpers
import app.remote.request.GameIdRequest
import app.ui.image.Result
import app.ui.image.Status2 as Status
import c.h.a.c.j1.s
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.gone
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.hide
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.loadImage
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.visiable
import com.winquikapp.R
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import a0.e.s.Schedulers
import kotlinx.android.synthetic.main.activity_winner.*
import app.model.Question
import app.remote.request.DateModel
import app.response.GameDetails
import app.response.QuestionAndPrizesResult
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class WinnerActivity : BaseActivity() {

    /**
     * Created lazily on first access and scoped to this activity through ViewModelProvider, so
     * every observer and request below shares one instance.
     */
    val viewModel: LiveGameViewModel by lazy {
        ViewModelProvider(this).get((LiveGameViewModel::class.java))
    }

    /**
     * Winners supplied by the caller; an empty list means they must be fetched with loadWinners.
     */
    private var winners: List<LiveGameWinner> = ArrayList()
    /**
     * Prize list handed to every RankingAdapter built here.
     */
    @JvmField var prizes = ArrayList<Prize>()
    private var gameId: Int = 0
    /**
     * A value of -1 means the question count is unknown, and the answer text then shows "-" as its
     * second number.
     */
    @JvmField var questionCount = -1
    /**
     * True only when the caller sets EXTRA_IS_FROM_HOME; it starts the prize chain, skips
     * finishGame after loaded winners and forces the close label to Close.
     */
    private var fromHome = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_winner)

        // Each prizes result is dispatched to three handler objects, one each for data, error and
        // loading, all bound to this activity.
        viewModel.prizesState.observe(this) {
            it.handle(WinnerInfoConsumer(this), WinnerErrorHandler(this), WinnerLoadingHandler(this))
        }

        // Results of loadWinners arrive here, both at start and on pull-to-refresh, and the
        // refresh spinner follows the status. finishGame runs after every successful load unless
        // the screen came from home, so a refresh calls it again.
        viewModel.winnersState.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    showWinners(it.data as List<LiveGameWinner>)
                    if (!fromHome) {
                        viewModel.finishGame(gameId)
                    }
                }
                Status.ERROR -> {
                    progressbar.gone()
                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    it.error?.let { error -> showErrorDialog(error) }
                }
                Status.LOADING -> {
                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
                }
            }
        }

        // Missing extras fall back to defaults: empty lists, game id 0, question count -1 and an
        // empty category, which is used only in the share title.
        winners = intent?.getParcelableArrayListExtra<LiveGameWinner>("EXTRA_WINNERS") ?: ArrayList()
        prizes = intent?.getParcelableArrayListExtra("EXTRA_PRIZES") ?: ArrayList()
        gameId = intent.getIntExtra("EXTRA_GAME_ID", 0)
        questionCount = intent?.getIntExtra("EXTRA_QUESTIONS", -1) ?: -1
        val category = intent.getStringExtra("EXTRA_GAME_CATEGORY") ?: ""
        fromHome = intent.getBooleanExtra("EXTRA_IS_FROM_HOME", false)

        if (fromHome) {
            val preferences = viewModel.context?.applicationContext
                ?.getSharedPreferences("WINQUIK_PREFENCES", Context.MODE_PRIVATE)
            // The user is stored as JSON under "USER"; a missing entry passes an empty string to
            // fromJson.
            val user = Helpers.fromJson(preferences?.getString("USER", ""), User::class.java) as User?
            val accessToken = user?.accessToken

            // Without a token no request is sent, and prizesState gets an error with the view
            // model's message for a null cause.
            if (accessToken.isNullOrEmpty()) {
                val errorMessage = viewModel.getErrorMessage(null)
                viewModel.prizesState.postValue(Result(Status.ERROR, null, errorMessage))
            } else {
                viewModel.prizesState.postValue(Result(Status.LOADING, null, null))
                // One mutable holder, starting as null, is given to both the game step and the
                // questions step, so both work on the same reference.
                val liveGame = Ref.ObjectRef<Any?>()
                liveGame.element = null
                // Each step starts only after the previous single succeeds: current time, then
                // game details, then questions, then prizes. Work runs on the computation
                // scheduler and results arrive on the main thread. A failure at any step goes to
                // PrizesErrorConsumer.
                viewModel.disposable = ApiClient.service
                    .getCurrentTime(GameIdRequest(accessToken, gameId))
                    .flatMap(LiveGameFetchFunction<Any, Any>(liveGame, user, gameId) as Function<DateModel, SingleSource<List<GameDetails>>>)
                    .flatMap(QuestionsRequestFunction<Any, Any>(viewModel, liveGame, user) as Function<List<GameDetails>, SingleSource<List<Question>>>)
                    .flatMap(PrizesFetchFunction<Any, Any>(user, gameId) as Function<List<Question>, SingleSource<QuestionAndPrizesResult>>)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PrizesSuccessConsumer<QuestionAndPrizesResult>(viewModel, gameId), PrizesErrorConsumer<Throwable>(viewModel))
            }
        }

        // Winners passed in are shown and the game is finished at once; otherwise the display
        // waits for a successful winnersState.
        if (winners.isEmpty()) {
            viewModel.loadWinners(gameId)
        } else {
            showWinners(winners)
            viewModel.finishGame(gameId)
        }

        // A null or empty URL means no playback and a Close label.
        val video = intent.getStringExtra("EXTRA_FINAL_VIDEO")

        tvClose.setOnClickListener {
            // The label acts as state: it reads "Continue" only when a video URL exists and the
            // screen was not opened from home.
            val youWon = tvClose.text == "Continue"
            if (youWon) {
                // The button is hidden before playback starts, so this path cannot be triggered a
                // second time from it.
                tvClose.gone()

                val player = SimpleExoPlayer.Builder(this).build()
                val dataSourceFactory = s("exoplayer-codelab", null)
                val videoSource =
                    HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(video))
                playerView.player = player
                // Registers the playback listener on the player
                player.addListener(WinnerPlayerListener(this))
                // The HLS source is built from the final video URL, and playback starts as soon as
                // the player is ready because playWhenReady is set.
                player.prepare(videoSource)
                player.playWhenReady = true
                viewGroup.gone()
            } else {
                // When a video URL exists, the player attached to playerView, if any, is stopped
                // before the activity closes.
                if (!video.isNullOrEmpty()) {
                    playerView.player?.stop()
                    playerView.player?.a()
                }
                finish()
            }
        }

        // Pull-to-refresh reloads the winners, and the results come back through the winnersState
        // observer.
        refreshLayout.setOnRefreshListener {
            viewModel.loadWinners(gameId)
        }

        // The label is set after the listener is attached; the listener reads it when tapped, not
        // now.
        tvClose.text = if (!video.isNullOrEmpty() && !fromHome) "Continue" else "Close"
        tvShare.setOnClickListener {
            val activity = this@WinnerActivity
            // The title combines the category with the app name. The route metadata points at this
            // game, so gameId 42 gives "games/42/winners".
            val buo = BranchUniversalObject()
                .setTitle(
                    getString(
                        R.string.share_result_title,
                        category,
                        getString(R.string.winquik_tm)
                    )
                )
                .setContentDescription(getString(R.string.winquik_tm))
                .setCanonicalUrl("https://www.quiz-app.example/")
                .setContentImageUrl("https://media.quiz-app.example/uploads/users/share-image.jpg")
            buo.contentMetadata.customMetadata["route"] = "games/$gameId/winners"

            // The chooser opens only after the short link is generated, from inside this callback;
            // without a url the error shows.
            buo.generateShortUrl(this, LinkProperties()) { url, error ->
                if (url == null) {
                    showErrorDialog(error?.message, null)
                    return@generateShortUrl
                }
                val context = activity
                val callingActivity = context.getComponentName()

                // The calling package and calling activity are written under both the androidx and
                // the support-library keys. FLAG_ACTIVITY_NEW_DOCUMENT lets the share target open
                // as its own document in the recents list.
                val shareIntent =
                    Intent().setAction("android.intent.action.SEND")
                shareIntent.putExtra(
                    "androidx.core.app.EXTRA_CALLING_PACKAGE",
                    context.getPackageName()
                )
                shareIntent.putExtra(
                    "android.support.v4.app.EXTRA_CALLING_PACKAGE",
                    context.getPackageName()
                )
                shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", callingActivity)
                shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", callingActivity)
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

                shareIntent.type = "text/plain"
                // Only the generated short URL is shared, as plain text.
                shareIntent.putExtra("android.intent.extra.TEXT", url as CharSequence?)
                val action = shareIntent.action
                if ("android.intent.action.SEND_MULTIPLE" == action) {
                    shareIntent.action = "android.intent.action.SEND"
                    shareIntent.removeExtra("android.intent.extra.STREAM")
                }

                (context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "Share with"
                    )
                ))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen stays on while the activity is in the foreground, which also covers video
        // playback. The flag is cleared again in onPause.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        // playerView.player is set only on the Continue path, so both calls are skipped when no
        // video was played.
        playerView.player?.stop()
        playerView.player?.a()
        super.onDestroy()
    }

    /**
     * Finds the stored user in the list by comparing each entry's id with the user's id as text,
     * so user id 17 matches an entry with id "17".
     */
    fun showWinners(winners: List<LiveGameWinner>) {
        val preferences = application?.applicationContext
            ?.getSharedPreferences("WINQUIK_PREFENCES", Context.MODE_PRIVATE)
        val preference = preferences?.getString("USER", "")
        val user = Helpers.fromJson(preference, User::class.java) as User?

        val winner = winners.firstOrNull { it.id == user?.id.toString() }
        if (winner == null) {
            // The polling results land here. A non-empty response shows its first entry as the
            // user's row, and an empty one falls back to the stored profile. On success and on
            // error, the ranking is rebuilt from the winners passed to this call.
            viewModel.liveGameState.observe(this) {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false

                        val response = it.data as List<LiveGameWinner>
                        if (response.isNotEmpty()) {
                            showWinner(response[0])
                        } else {
                            // The fallback row is filled from the stored profile, so a stored user
                            // is required at this point.
                            if (user == null) throw NullPointerException()

                            containerMyUser.visiable()
                            tvSecondsSpent.visiable()
                            tvAnswerCount.visiable()

                            // The position and prize views are hidden, which matches the layout
                            // that showWinner sets up.
                            containerPosition.hide()
                            tvPrice.hide()
                            tvStarPrize.hide()

                            tvName.setTextColor(this.getColor(R.color.colorWhite))
                            tvAnswerCount.setTextColor(this.getColor(R.color.colorWhite))
                            tvSecondsSpent.setTextColor(this.getColor(R.color.colorWhite))

                            tvName.text = user.fullName
                            // An empty value shows "-". Otherwise n_of_n gets the answers and the
                            // question count, so "5" with count 10 passes "5" and "10", and with
                            // count -1 it passes "5" and "-".
                            val correctAnswers = user.correctAnswers ?: ""
                            tvAnswerCount.text = if (correctAnswers.isEmpty()) {
                                "-"
                            } else {
                                getString(
                                    R.string.n_of_n,
                                    correctAnswers,
                                    if (questionCount >= 0) (questionCount.toString()) else "-"
                                )
                            }
                            // The profile holds no time value, so the time field always shows "-"
                            // in this fallback.
                            tvSecondsSpent.text = "-"

                            // The photo changes only when the profile has a URL; otherwise the
                            // image view keeps its current padding and content.
                            user.pictureUrl?.let {
                                ivPhoto.setPadding(0, 0, 0, 0)
                                ivPhoto.loadImage(it, R.drawable.placeholder_user, true)
                            }
                        }

                        winnerList.adapter = RankingAdapter(winners, prizes, questionCount, false)
                    }
                    Status.ERROR -> {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                        progressbar.gone()
                        winnerList.adapter = RankingAdapter(winners, prizes, questionCount, false)
                    }
                    Status.LOADING -> {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
                    }
                }
            }
            // The spinner turns on right away, because the interval's first tick comes only after
            // one second.
            viewModel.liveGameState.postValue(Result(Status.LOADING, null, null))

            val viewModelPreferences = viewModel.context?.applicationContext
                ?.getSharedPreferences("WINQUIK_PREFENCES", Context.MODE_PRIVATE)
            val user = Helpers.fromJson(viewModelPreferences?.getString("USER", ""), User::class.java) as User?
            // Polls the live game winners once per second
            viewModel.disposable = Observable
                .interval(1000, TimeUnit.MILLISECONDS)
                .flatMap(WinnersFetchFunction<Any, Any>(viewModel, user, gameId) as Function<Long, ObservableSource<List<LiveGameWinner>>>)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(WinnersSuccessConsumer<List<LiveGameWinner>>(viewModel), WinnersErrorConsumer<Throwable>(viewModel))
        } else {
            // The user is already in the passed list, so the row and ranking are shown without
            // polling.
            showWinner(winner)
            winnerList.adapter = RankingAdapter(winners, prizes, questionCount, false)
        }
    }

    /**
     * Fills the highlighted row from one winner entry, using the same visibility and colour setup
     * as the profile fallback in showWinners.
     */
    fun showWinner(winner: LiveGameWinner) {
        containerMyUser.visiable()
        tvSecondsSpent.visiable()
        tvAnswerCount.visiable()

        containerPosition.hide()
        tvPrice.hide()
        tvStarPrize.hide()

        tvName.setTextColor(Color.WHITE)
        tvAnswerCount.setTextColor(Color.WHITE)
        tvSecondsSpent.setTextColor(Color.WHITE)

        tvName.text = winner.fullName
        val correctAnswers = winner.correctAnswers ?: ""
        tvAnswerCount.text = if (correctAnswers.isEmpty()) {
            "-"
        } else {
            getString(
                R.string.n_of_n,
                correctAnswers,
                if (questionCount >= 0) (questionCount.toString()) else "-"
            )
        }
        val millisSpent = winner.allMillisSpent ?: ""
        tvSecondsSpent.text = if (millisSpent.isNotEmpty()) {
            "%.3f".format((millisSpent).toDouble() / 1000)
        } else {
            "-"
        }

        ivPhoto.setPadding(0, 0, 0, 0)
        // loadImage is called whatever pictureUrl holds, with placeholder_user passed as the
        // placeholder argument.
        ivPhoto.loadImage(winner.pictureUrl, R.drawable.placeholder_user, true)
    }
}
