package com.dalvinor.winquik.data.remote

import a0.e.k
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.model.Article
import app.model.QuizQuestion
import app.model.Terms
import app.response.ErrorResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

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

        fun View.gone() = hide(this)

        fun makeGone(view: View) = hide(view)

        fun makeVisible(view: View) = show(view)

        fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View =
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
    }
}
