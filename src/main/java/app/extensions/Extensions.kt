// The view and JSON extensions that the leaderboard imports: the same helpers as ApiInterface's
// companion and util.Helpers.
package app.extensions

import android.view.View
import android.widget.ImageView
import com.dalvinor.winquik.data.remote.ApiInterface

/**
 * Delegates to ApiInterface.show with the receiver as its argument, so this and the companion
 * helper always behave the same.
 */
fun View.visible() = ApiInterface.show(this)

/**
 * Delegates to ApiInterface.hide in the same way, so callers can write view.gone().
 */
fun View.gone() = ApiInterface.hide(this)

/** Loads the picture at url (or the placeholder when there is none), optionally as a circle. */
fun ImageView.loadUrl(url: String?, placeholder: Int, circle: Boolean) = ApiInterface.loadImage(this, url, placeholder, circle)

/** The object that this JSON text holds, or null for empty text. */
@Suppress("UNCHECKED_CAST")
fun <T> String.getInstanceOf(type: Class<T>): T? = util.Helpers.fromJson(this, type) as T?
