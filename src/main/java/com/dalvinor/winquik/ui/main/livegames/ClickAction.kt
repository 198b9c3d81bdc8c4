/*
 * One listener serves the live game's buttons and picks its action from the constructor index: 0
 * toggles the chat panel, 1 sends the typed message and 2 opens the tutorial. Any other index
 * throws.
 */
package com.dalvinor.winquik.ui.main.livegames

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.dalvinor.winquik.data.remote.ApiInterface
import com.dalvinor.winquik.ui.start.tutorial.TutorialActivity
import kotlinx.android.synthetic.main.activity_live_game.*

class ClickAction(private val index: Int, private val activity: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                (activity as LiveGameActivity).run {
                    // The three views all take the opposite of the message list's current
                    // visibility, so they always toggle together.
                    val isVisible = !messageList.isVisible
                    viewBlackGradient.visibility = if (isVisible) View.VISIBLE else View.GONE
                    containerMessage.visibility = if (isVisible) View.VISIBLE else View.GONE
                    messageList.visibility = if (isVisible) View.VISIBLE else View.GONE
                    ApiInterface.keepScreenOn(this)
                    ApiInterface.hide((activity as LiveGameActivity).tvBadge)
                }
            }

            1 -> {
                (activity as LiveGameActivity).run {
                    // This gate is closed here and reopened only by the answerResult observer, so
                    // taps in between are dropped.
                    if (canSendMessage) {
                        canSendMessage = false
                        viewModel.enterGame()
                        sendMessage()
                    }
                }
            }

            2 -> {
                (activity as LiveGameActivity).run {
                    // This is set before the tutorial starts so that onPause does not finish this
                    // activity.
                    isOnTutorial = true
                    activity.startActivity(
                        Intent(
                            activity,
                            TutorialActivity::class.java
                        )
                    )
                }
            }

            else -> throw NullPointerException()
        }
    }
}
