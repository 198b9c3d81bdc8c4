package com.dalvinor.winquik.data.remote

import a0.e.k
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import app.model.Article
import app.model.LiveGameWinner
import app.model.Prize
import app.model.Question
import app.model.QuizAnswer
import app.model.QuizQuestion
import app.model.Terms
import app.remote.request.AddReportRequest
import app.remote.request.DateModel
import app.remote.request.GameCodeRequest
import app.remote.request.GameIdRequest
import app.remote.request.GameRequest
import app.remote.request.GameRequest2
import app.remote.request.JoinGameRequest
import app.remote.request.SubmitGameAnswerRequest
import app.response.AnswerResponse
import app.response.EnterLiveGameResponse
import app.response.ErrorResponse
import app.response.GameDetails
import com.google.gson.JsonObject
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.winquikapp.R
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The game server's REST calls (Retrofit), and in its companion the small view helpers that the
 * screens share. The helpers are also reached under the other holder names the code uses (Views,
 * ViewHelper, ...): each of those is this same companion.
 */
interface ApiInterface {

    @GET("faqs")
    fun getFAQs(): k<List<QuizQuestion>>

    @GET("privacy-policy")
    fun getPrivacyPolicy(): k<Article>

    @GET("terms-of-use")
    fun getTermsOfUse(): k<Terms>

    @FormUrlEncoded
    @POST("support")
    fun contactSupport(
        @Field("access_token") token: String,
        @Field("platform") platform: String,
        @Field("message") message: String
    ): k<ErrorResponse>

    // Live games, daily games and the daily dozen (area C): stubs/standin/server/GameRoutes answers them.

    /** The server's clock, "yyyy/MM/dd HH:mm:ss" in UTC. */
    @POST("time")
    fun getCurrentTime(@Body request: GameIdRequest): k<DateModel>

    /** One live game by id, or with no id the live games still to be played. */
    @GET("live-games")
    fun getLiveGame(@Query("access_token") token: String?, @Query("game_id") gameId: Int?): k<List<GameDetails>>

    @POST("live-games/enter")
    fun enterLiveGame(@Body request: JoinGameRequest): k<EnterLiveGameResponse>

    @POST("live-games/winners")
    fun getLiveGameWinners(@Body request: GameRequest2): k<List<LiveGameWinner>>

    @FormUrlEncoded
    @POST("live-games/finish")
    fun finishLiveUserGame(@Field("access_token") token: String, @Field("game_id") gameId: Int): k<ErrorResponse>

    @GET("prizes")
    fun getPrizes(@Query("access_token") token: String, @Query("game_id") gameId: String): k<ArrayList<Prize>>

    @POST("games/enter")
    fun enterGame5(@Body request: JoinGameRequest): k<List<Question>>

    @POST("games/questions")
    fun getQuestions5(@Body request: GameCodeRequest): k<List<Question>>

    @POST("games/answers")
    fun doAnswerQuestion5(@Body request: SubmitGameAnswerRequest): k<ErrorResponse>

    /** How the players answered a question, and the game's next question if there is one. */
    @GET("games/answers")
    fun getGameQuestionAnswers5(
        @Query("access_token") token: String,
        @Query("game_id") gameId: String,
        @Query("question_id") questionId: String
    ): k<AnswerResponse>

    @FormUrlEncoded
    @POST("games/status")
    fun setGameStatus(
        @Field("access_token") token: String,
        @Field("game_id") gameId: String,
        @Field("status") status: String
    ): k<JsonObject>

    @POST("reports")
    fun addReport(@Body request: AddReportRequest): k<JsonObject>

    @POST("dozen/enter")
    fun enterGameSelviTor(@Body request: GameRequest): k<List<Question>>

    @POST("dozen/answers")
    fun answerQuestionSelviTor(@Body request: SubmitGameAnswerRequest): k<ErrorResponse>

    /** The user's answers in a dozen game, right or wrong. */
    @GET("dozen/results")
    fun getSelviTorResults(@Query("access_token") token: String, @Query("game_id") gameId: Int): k<List<QuizAnswer>>

    companion object {
        @JvmField val Views: Companion = this
        @JvmField val ViewHelper: Companion = this
        @JvmField val ViewHelpers: Companion = this
        @JvmField val ViewExtensions: Companion = this
        @JvmField val ViewUtils: Companion = this
        @JvmField val Helper: Companion = this
        @JvmField val Extensions: Companion = this
        @JvmField val DefaultImpls: Companion = this

        fun show(view: View) {
            view.visibility = View.VISIBLE
        }

        @JvmName("showExtension")
        fun View.show() = show(this)

        fun hide(view: View) {
            view.visibility = View.GONE
        }

        @JvmName("hideExtension")
        fun View.hide() = hide(this)

        fun invisible(view: View) {
            view.visibility = View.INVISIBLE
        }

        @JvmName("invisibleExtension")
        fun View.invisible() = invisible(this)

        fun View.gone() = hide(this)

        fun View.visible() = show(this)

        fun View.visiable() = show(this)

        /** Shows the view (which the caller then fades in). */
        fun View.reveal() = show(this)

        fun makeGone(view: View) = hide(view)

        fun makeVisible(view: View) = show(view)

        fun makeInvisible(view: View) = invisible(view)

        fun hideView(view: View) = hide(view)

        fun showView(view: View) = show(view)

        fun collapse(view: View) = hide(view)

        fun dismiss(view: View) = hide(view)

        /** Hides a panel while it may not be used; show() brings it back. */
        fun disable(view: View) = invisible(view)

        /** The state a view keeps once its animation has ended: hidden. */
        fun applyEndState(view: View) = hide(view)

        /** Redraws the text view. */
        fun update(view: TextView) = view.invalidate()

        fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View =
            LayoutInflater.from(parent.context).inflate(layout, parent, false)

        /** Loads the picture at url (or the placeholder when there is none), optionally as a circle. */
        fun loadImage(view: ImageView, url: String?, @DrawableRes placeholder: Int, circle: Boolean) {
            var request = Glide.with(view).load(url ?: placeholder.takeIf { it != 0 })
            if (placeholder != 0) request = request.placeholder(placeholder)
            if (circle) request = request.circleCrop()
            request.into(view)
        }

        @JvmName("loadImageExtension")
        fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int, circle: Boolean) =
            loadImage(this, url, placeholder, circle)

        /** A short grow-and-settle animation. */
        fun bounce(view: ImageView) {
            view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction {
                view.animate().scaleX(1f).scaleY(1f).setInterpolator(BounceInterpolator()).setDuration(450).start()
            }.start()
        }

        fun keepScreenOn(activity: Activity) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        fun showErrorDialog(activity: Activity, message: String?) {
            MaterialAlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.app_name))
                .setMessage(message ?: activity.getString(R.string.error_default))
                .setPositiveButton(activity.getString(R.string.dialog_ok), null)
                .show()
        }

        fun showMessage(activity: Activity, message: String?) = showErrorDialog(activity, message)

        /** Opens the camera to take a picture into a new media entry, whose address it returns. */
        fun startCameraCapture(activity: Activity, requestCode: Int): Uri? {
            val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            activity.startActivityForResult(intent, requestCode)
            return uri
        }
    }
}
