/*
 * Declares each server endpoint as a method whose annotations give the HTTP verb, the relative
 * path and how each argument is sent. @Field arguments go in form-encoded posts, @Body objects are
 * serialized whole, and @Query arguments go in the URL. Each method returns a k typed with the
 * answer the converter parses, and most take the access token explicitly. The companion holds the
 * view helpers the screens share, reached under several alias names, along with forwarders that
 * match the JVM default-argument form of getUser and getUsers.
 */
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
import app.model.Badge
import app.model.ChallengeWinner
import app.model.DailyWinner
import app.model.LiveGameWinner
import app.model.Prize
import app.model.User
import app.remote.request.DeleteFriendshipRequest
import app.remote.request.EditProfileRequest
import app.remote.request.GameRequest2
import app.remote.request.StatusRequest
import app.remote.request.UpdateFriendshipRequest
import app.response.GameDetails
import app.response.GameSummary
import app.response.OrderInfo
import app.response.LogoutResponse
import app.response.VersionResponse
import app.model.Jackpot
import app.remote.request.DeviceRequest
import app.remote.request.LogoutRequest
import app.model.Host
import app.model.Category
import app.model.Challenge
import app.model.Question
import app.model.QuizOption
import app.model.QuizQuestion
import app.model.Terms
import app.remote.request.ChallengeRequest
import app.remote.request.ChallengeRequest2
import app.remote.request.CreateChallengeRequest
import app.remote.request.DateModel
import app.remote.request.GameIdRequest
import app.remote.request.LoginRequest
import app.remote.request.RegisterRequest
import app.remote.request.SubmitAnswerRequest
import app.remote.request.TokenRequest
import app.response.ErrorResponse
import app.response.UserResponse
import app.model.QuizAnswer
import app.remote.request.AddReportRequest
import app.remote.request.GameCodeRequest
import app.remote.request.GameRequest
import app.remote.request.JoinGameRequest
import app.remote.request.SubmitGameAnswerRequest
import app.response.AnswerResponse
import app.response.EnterLiveGameResponse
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

    /**
     * Sent without a token, so the FAQ list can be fetched before sign-in.
     */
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

    // Start and sign-in

    @FormUrlEncoded
    @POST("password/recover")
    fun forgotPassword(@Field("email") email: String): k<ErrorResponse>

    @FormUrlEncoded
    @POST("users/check-fullname")
    fun checkFullName(@Field("fullname") fullName: String): k<ErrorResponse>

    /**
     * The converter serializes LoginRequest as the body, so that class's field names decide the
     * JSON keys, not this parameter's name.
     */
    @POST("login")
    fun login(@Body request: LoginRequest): k<User>

    @POST("register")
    fun register(@Body request: RegisterRequest): k<User>

    /**
     * Google and Facebook sign-up each send the provider's id and token as form fields and answer
     * with the user, as login does.
     */
    @FormUrlEncoded
    @POST("register/google")
    fun registerGoogle(@Field("google_id") googleId: String, @Field("google_token") googleToken: String): k<User>

    @FormUrlEncoded
    @POST("register/facebook")
    fun registerFacebook(@Field("facebook_id") facebookId: String, @Field("facebook_token") facebookToken: String): k<User>

    // Main screen and home

    @GET("hosts")
    fun getAllHost(): k<List<Host>>

    // Area D: challenges between friends, and the server time their request codes are built from.

    @GET("challenges/categories")
    fun getGameCategories(): k<List<Category>>

    /**
     * Creating a challenge sends a JSON body, while accepting and rejecting it send form fields.
     */
    @POST("challenges")
    fun createChallenge(@Body request: CreateChallengeRequest): k<ErrorResponse>

    @FormUrlEncoded
    @POST("challenges/accept")
    fun acceptChallenge(@Field("access_token") token: String, @Field("challenge_id") challengeId: Int?): k<ErrorResponse>

    /**
     * Rejecting sends the same form fields as accepting; only the path differs.
     */
    @FormUrlEncoded
    @POST("challenges/reject")
    fun deleteChallenge(@Field("access_token") token: String, @Field("challenge_id") challengeId: Int?): k<ErrorResponse>

    /**
     * Two overloads share the name getChallenges: a ChallengeRequest body asks for one challenge's
     * detail, a TokenRequest body for the list, and Kotlin picks one by argument type.
     */
    @POST("challenges/detail")
    fun getChallenges(@Body request: ChallengeRequest): k<Challenge>

    /** All the user's challenges, each as the user sees it (the challenges list). */
    @POST("challenges/list")
    fun getChallenges(@Body request: TokenRequest): k<List<Challenge>>

    /**
     * The questions come back as Question, while each answer posted through
     * answerQuestionInChallenge4 returns a list of QuizOption.
     */
    @POST("challenges/questions")
    fun getQuestionsForChallenge4(@Body request: ChallengeRequest2): k<List<Question>>

    @POST("challenges/answer")
    fun answerQuestionInChallenge4(@Body request: SubmitAnswerRequest): k<List<QuizOption>>

    /**
     * The caller learns only whether the call completed, because the body parses into c.h.e.q.
     */
    @FormUrlEncoded
    @POST("challenges/finish")
    fun finishChallenge(@Field("access_token") token: String, @Field("challenge_id") challengeId: Int?): k<c.h.e.q>

    /**
     * Only the token is sent; the request names no eraser or game.
     */
    @FormUrlEncoded
    @POST("erasers/use")
    fun useEraser(@Field("access_token") token: String): k<ErrorResponse>

    /** Another player to challenge, picked by the server; refused when there is none. */
    @GET("challenges/opponent")
    fun searchOpponent(@Query("access_token") token: String): k<User>

    /**
     * Answers with a list even for a single user id. With a null userId, Retrofit leaves the
     * parameter out of the URL.
     */
    @GET("users/detail")
    fun getUser(@Query("access_token") token: String, @Query("user_id") userId: Int?): k<List<UserResponse>>

    // Area E: friends, invite, leaderboard, profile, badges and payout

    /** Friendship requests with this status that the user sent or received; not paged. */
    @POST("friends/requests")
    fun getFriendshipRequests(@Body request: StatusRequest): k<List<UserResponse>>

    /** One page of the friends of userId (of the user when null) whose names hold the query; all of them when page is null. */
    @GET("friends")
    fun getFriends(
        @Query("access_token") token: String,
        @Query("query") query: String?,
        @Query("page") page: Int?,
        @Query("user_id") userId: Int?
    ): k<List<User>>

    /** One page of all other users whose names hold the query, each with its friendship status. */
    @GET("users")
    fun getUsers(@Query("access_token") token: String, @Query("page") page: Int, @Query("query") query: String?): k<List<UserResponse>>

    /** Sends a friend request. */
    @FormUrlEncoded
    @POST("friends/add")
    fun addFriend(@Field("access_token") token: String, @Field("user_id") userId: Int): k<ErrorResponse>

    /** Answers a friend request (status "accepted"). */
    @POST("friends/requests/edit")
    fun editFriendshipRequest(@Body request: UpdateFriendshipRequest): k<ErrorResponse>

    /** Ends a friendship or withdraws or refuses a request. */
    @POST("friends/delete")
    fun deleteFriendship(@Body request: DeleteFriendshipRequest): k<ErrorResponse>


    /** The daily games' ranking of this week or of last week. */
    @GET("leaderboard/daily")
    fun getDailyLeaderboard(@Query("access_token") token: String, @Query("last_week") lastWeek: Boolean): k<List<DailyWinner>>

    /** The challenges' ranking of this week or of last week. */
    @GET("leaderboard/challenges")
    fun getChallengeLeaderboard(@Query("access_token") token: String, @Query("last_week") lastWeek: Boolean): k<List<ChallengeWinner>>

    /** Refused (USER_EXISTS) when another user has this e-mail. */
    @FormUrlEncoded
    @POST("email/check")
    fun checkEmail(@Field("email") email: String): k<ErrorResponse>

    /** Saves the fields that are set and answers with the whole user. */
    @POST("profile")
    fun editProfile(@Body request: EditProfileRequest): k<User>

    /** The signed-in user as the server has them. */
    @GET("profile")
    fun getProfile(@Query("access_token") token: String): k<User>

    /** Pays the user's amount out to their PayPal e-mail. */
    @FormUrlEncoded
    @POST("money/redeem")
    fun redeemMoney(@Field("access_token") token: String): k<ErrorResponse>

    /** Every badge, each marked unlocked when that user has it. */
    @GET("badges")
    fun getBadges(@Query("access_token") token: String, @Query("user_id") userId: Int): k<List<Badge>>
    // Live games, daily games and the daily dozen (area C): stubs/standin/server/GameRoutes answers them.

    /** The server's clock, "yyyy/MM/dd HH:mm:ss" in UTC. */
    @POST("time")
    fun getCurrentTime(@Body request: GameIdRequest): k<DateModel>

    /** One live game by id, or with no id the live games still to be played. */
    @GET("live-games")
    fun getLiveGame(@Query("access_token") token: String?, @Query("game_id") gameId: Int?): k<List<GameDetails>>

    /**
     * Joining a live game and a regular game (enterGame5) both post a JoinGameRequest but parse
     * different answers: EnterLiveGameResponse here, a question list for games/enter.
     */
    @POST("live-games/enter")
    fun enterLiveGame(@Body request: JoinGameRequest): k<EnterLiveGameResponse>

    /**
     * Winners are requested with GameRequest2, not the GameRequest that the dozen calls use.
     */
    @POST("live-games/winners")
    fun getLiveGameWinners(@Body request: GameRequest2): k<List<LiveGameWinner>>

    /**
     * gameId is an Int here, while the games/ calls below take it as a String; both end up as text
     * in the request.
     */
    @FormUrlEncoded
    @POST("live-games/finish")
    fun finishLiveUserGame(@Field("access_token") token: String, @Field("game_id") gameId: Int): k<ErrorResponse>

    /**
     * Declared to return ArrayList rather than List, so callers get a mutable list type. gameId
     * travels in the query as a string.
     */
    @GET("prizes")
    fun getPrizes(@Query("access_token") token: String, @Query("game_id") gameId: String): k<ArrayList<Prize>>

    /**
     * games/enter answers with the questions, as getQuestions5 does when given a game code.
     */
    @POST("games/enter")
    fun enterGame5(@Body request: JoinGameRequest): k<List<Question>>

    @POST("games/questions")
    fun getQuestions5(@Body request: GameCodeRequest): k<List<Question>>

    /**
     * games/answers serves two verbs: this POST submits an answer, and the GET in
     * getGameQuestionAnswers5 reads how players answered.
     */
    @POST("games/answers")
    fun doAnswerQuestion5(@Body request: SubmitGameAnswerRequest): k<ErrorResponse>

    /** How the players answered a question, and the game's next question if there is one. */
    @GET("games/answers")
    fun getGameQuestionAnswers5(
        @Query("access_token") token: String,
        @Query("game_id") gameId: String,
        @Query("question_id") questionId: String
    ): k<AnswerResponse>

    /**
     * Form post whose answer parses into an untyped Gson JsonObject. status is a free string that
     * is not checked here.
     */
    @FormUrlEncoded
    @POST("games/status")
    fun setGameStatus(
        @Field("access_token") token: String,
        @Field("game_id") gameId: String,
        @Field("status") status: String
    ): k<JsonObject>

    /**
     * Posts the report as JSON; the answer is an untyped JsonObject.
     */
    @POST("reports")
    fun addReport(@Body request: AddReportRequest): k<JsonObject>

    /**
     * Entering a dozen game answers with its questions, and answers go back through
     * answerQuestionSelviTor in the same SubmitGameAnswerRequest used for regular games.
     */
    @POST("dozen/enter")
    fun enterGameSelviTor(@Body request: GameRequest): k<List<Question>>

    @POST("dozen/answers")
    fun answerQuestionSelviTor(@Body request: SubmitGameAnswerRequest): k<ErrorResponse>

    /** The user's answers in a dozen game, right or wrong. */
    @GET("dozen/results")
    fun getSelviTorResults(@Query("access_token") token: String, @Query("game_id") gameId: Int): k<List<QuizAnswer>>

    // Main screen and home (area B)
    @GET("daily-games")
    fun getDailyGames(@Query("access_token") token: String, @Query("date") date: String): k<List<GameSummary>>

    /**
     * Takes no date, unlike getDailyGames and getHomeOrder, whose date strings go into the query
     * exactly as given.
     */
    @GET("dozen-games")
    fun getDozenGame(@Query("access_token") token: String): k<List<GameSummary>>

    @GET("home/order")
    fun getHomeOrder(@Query("access_token") token: String, @Query("date") date: String): k<List<OrderInfo>>

    @GET("jackpot")
    fun getJackpot(@Query("access_token") token: String): k<Jackpot>

    /**
     * Sent without a token; only the version number goes into the query.
     */
    @GET("messages")
    fun getMessage(@Query("version") version: Int): k<VersionResponse>

    /**
     * Posts the device data as JSON; the answer is an untyped JsonObject.
     */
    @POST("devices")
    fun registerDeviceToken(@Body request: DeviceRequest): k<JsonObject>

    /**
     * Logout posts a JSON body and parses a LogoutResponse, unlike the form-encoded calls.
     */
    @POST("logout")
    fun logout(@Body request: LogoutRequest): k<LogoutResponse>

    companion object {
        // @JvmField makes each alias a public static field on ApiInterface, so Java code reads it
        // directly without a getter. Every alias holds the same object, this companion.
        @JvmField val Views: Companion = this
        @JvmField val ViewHelper: Companion = this
        @JvmField val ViewHelpers: Companion = this
        @JvmField val ViewExtensions: Companion = this
        @JvmField val ViewUtils: Companion = this
        @JvmField val Helper: Companion = this
        @JvmField val Extensions: Companion = this
        @JvmField val DefaultImpls: Companion = this

        // Every visibility helper below routes to show, hide or invisible, so a change to one of
        // these three changes all of its aliases.
        fun show(view: View) {
            view.visibility = View.VISIBLE
        }

        // Without a distinct JVM name, the extension View.show() and show(View) would compile to
        // the same signature on the companion and clash.
        @JvmName("showExtension")
        fun View.show() = show(this)

        // GONE removes the view from layout, unlike INVISIBLE, which keeps its space.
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

        // gone, visible and visiable need no @JvmName, because no plain function of the same name
        // and parameter exists to clash with them.
        fun View.gone() = hide(this)

        fun View.visible() = show(this)

        fun View.visiable() = show(this)

        /** Shows the view (which the caller then fades in). */
        fun View.reveal() = show(this)

        // The aliases from here down only forward, so the three base methods above decide the
        // resulting visibility.
        fun makeGone(view: View) = hide(view)

        fun makeVisible(view: View) = show(view)

        fun makeInvisible(view: View) = invisible(view)

        fun hideView(view: View) = hide(view)

        fun showView(view: View) = show(view)

        // collapse and dismiss only set GONE, with no animation.
        fun collapse(view: View) = hide(view)

        fun dismiss(view: View) = hide(view)

        /** Hides a panel while it may not be used; show() brings it back. */
        fun disable(view: View) = invisible(view)

        /** The state a view keeps once its animation has ended: hidden. */
        fun applyEndState(view: View) = hide(view)

        /** Redraws the text view. */
        fun update(view: TextView) = view.invalidate()

        // attachToRoot is false, so the view gets layout params from the parent but is not added
        // to it; the caller must add it or hand it to an adapter.
        fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View =
            LayoutInflater.from(parent.context).inflate(layout, parent, false)

        /** Loads the picture at url (or the placeholder when there is none), optionally as a circle. */
        fun loadImage(view: ImageView, url: String?, @DrawableRes placeholder: Int, circle: Boolean) {
            // A non-null url is the model. Without a url the placeholder id is loaded instead, and
            // with neither the model is null. For example, url null with placeholder 5 loads
            // resource 5, while url null with placeholder 0 loads null.
            var request = Glide.with(view).load(url ?: placeholder.takeIf { it != 0 })
            // A placeholder of 0 means none, so the option is set only for a real resource id.
            if (placeholder != 0) request = request.placeholder(placeholder)
            // The result is reassigned each time, because each option returns the builder to
            // continue with.
            if (circle) request = request.circleCrop()
            request.into(view)
        }

        // The JVM name keeps this extension from clashing with loadImage(ImageView, String, int,
        // boolean), which has the same signature.
        @JvmName("loadImageExtension")
        fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int, circle: Boolean) =
            loadImage(this, url, placeholder, circle)

        /** A short grow-and-settle animation. */
        fun bounce(view: ImageView) {
            // Grows to 120% in 150 ms, then the end action settles it back to 100% over 450 ms
            // with a bounce, 600 ms in all. withEndAction runs only when the grow ends normally,
            // not when it is cancelled.
            view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction {
                view.animate().scaleX(1f).scaleY(1f).setInterpolator(BounceInterpolator()).setDuration(450).start()
            }.start()
        }

        fun keepScreenOn(activity: Activity) {
            // The flag belongs to this activity's window, so it keeps the screen on only while
            // that window is showing.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        fun showErrorDialog(activity: Activity, message: String?) {
            // The title is always the app name, and a null message falls back to error_default.
            // The OK button has a null listener, so pressing it only dismisses the dialog.
            MaterialAlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.app_name))
                .setMessage(message ?: activity.getString(R.string.error_default))
                .setPositiveButton(activity.getString(R.string.dialog_ok), null)
                .show()
        }

        // showMessage shows exactly the same dialog as showErrorDialog, title and fallback message
        // included.
        fun showMessage(activity: Activity, message: String?) = showErrorDialog(activity, message)

        /**
         * getUser as Kotlin calls it with default arguments: the mask (60) marks the four arguments
         * after the user id as left out, so only the token and the user id reach the call.
         */
        @JvmName("getUser\$default")
        fun getUserDefault(
            service: ApiInterface, token: String, userId: Int?,
            arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, mask: Int, marker: Any?
        ): k<List<UserResponse>> = service.getUser(token, userId)

        /**
         * getUsers as Kotlin calls it with default arguments: the mask (38) marks the arguments in
         * the 2nd, 3rd and 6th places as left out, so the token, the page and the query reach the call.
         */
        fun getUsers(
            service: ApiInterface, token: String, arg1: Any?, arg2: Any?, page: Int, query: String?,
            arg5: Any?, mask: Int, marker: Any?
        ): k<List<UserResponse>> = service.getUsers(token, page, query)

        /** Opens the camera to take a picture into a new media entry, whose address it returns. */
        fun startCameraCapture(activity: Activity, requestCode: Int): Uri? {
            // The entry is created first so its uri can go to the camera as EXTRA_OUTPUT, and the
            // camera writes the full picture there instead of returning a thumbnail.
            val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // The result arrives later in onActivityResult under requestCode. The returned uri is
            // then the caller's only link to the picture, so it must be kept until that call.
            activity.startActivityForResult(intent, requestCode)
            return uri
        }
    }
}
