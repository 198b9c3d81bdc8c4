/*
 * Shows the end-of-game screen. Confetti and a randomly chosen track start on entry, and the prize
 * earned is worked out from the intent extras and shown right away. The view model's result
 * LiveData is also observed, and a SUCCESS value there replaces the shown prize with the Int it
 * carries. The share button builds a Branch link whose metadata points at this game's winners
 * route, then hands the link to the system share sheet. setContentView runs first because the
 * synthetic view references used later resolve against that layout.
 */
package com.dalvinor.winquik.ui.main.winners

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dalvinor.winquik.data.remote.ApiInterface
import app.base.BaseActivity
import app.ui.image.Status2 as Status
import app.result.ResultViewModel
import com.winquikapp.R
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import kotlinx.android.synthetic.main.activity_the_winners.*
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class TheWinnersActivity : BaseActivity() {

    private val viewModel: ResultViewModel by lazy {
        ViewModelProvider(this).get(ResultViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_the_winners)

        // The emitter is built after a 100 ms delay, which gives the view a chance to be laid out.
        // viewKonfetti.width is read inside the block and is still 0 before layout, which would
        // shrink the emitter line to -50..50.
        Handler().postDelayed({
            viewKonfetti.build()
                .addColors(
                    ContextCompat.getColor(this, R.color.lt_yellow),
                    ContextCompat.getColor(this, R.color.lt_orange),
                    ContextCompat.getColor(this, R.color.lt_purple),
                    ContextCompat.getColor(this, R.color.lt_pink)
                )
                .setDirection(0.0, 180.0)
                .setSpeed(5f, 8f)
                .setFadeOutEnabled(true)
                .setTimeToLive(4000L)
                .addShapes(Shape.Square, Shape.Circle)
                .addSizes(Size(12), Size(16, 6f))
                .setPosition(-50f, viewKonfetti.width + 50f, -50f, -50f)
                .streamFor(250, 1000L)
        }, 100L)
        //playing audio
        val audioList = arrayListOf(R.raw.badass_life, R.raw.right_behind_you)
        // Picks index 0 or 1 at random, one for each of the two tracks.
        val randomNumber = (0 until audioList.size).random()
        playAudio(audioList[randomNumber])

        // When extras are missing, the game id falls back to -1, the category to an empty string,
        // and questions and answers to 0; a null or empty prize string counts as 0.
        val gameId = intent.getIntExtra("EXTRAS_GAME_ID", -1)
        val category = intent.getStringExtra("EXTRAS_GAME_CATEGORY") ?: ""
        val reward = intent.getStringExtra("EXTRA_STARS_PRIZE")
        val rewardValue = if (reward.isNullOrEmpty()) 0 else Integer.parseInt(reward)

        val questions = intent.getIntExtra("EXTRA_TOTAL_QUESTION", 0)
        val answers = intent.getIntExtra("EXTRA_TOTAL_ANSWERS", 0)
        viewModel.resultLiveData.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    ApiInterface.hide(progressbar)
                    ApiInterface.show(viewGroup)
                    tvPrice.text = (it.data as Int).toString()

                }
                Status.ERROR -> {
                    ApiInterface.hide(progressbar)
                    it.error?.let { it1 -> showMessage(it1) }
                }
                Status.LOADING -> {
                    ApiInterface.show(progressbar)
                }
            }
        })

        tvClose.setOnClickListener {
            onBackPressed()
        }

        tvTellYourFriends.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                val branchUniversalObject = BranchUniversalObject()
                    .setTitle(getString(R.string.share_result_title, category, getString(R.string.app_name)))
                    .setContentDescription(getString(R.string.app_name))
                    .setCanonicalUrl("https://www.quiz-app.example/")
                    .setContentImageUrl(
                        "https://media.quiz-app.example/uploads/users/avatar.jpg")
                // With gameId 12 the route becomes games/12/winners; without the extra it is
                // games/-1/winners.
                branchUniversalObject.contentMetadata.customMetadata["route"]="games/$gameId/winners"

                // A url goes to the share sheet, Branch's long one after a failed request too;
                // without one the error shows.
                branchUniversalObject.generateShortUrl(this@TheWinnersActivity, LinkProperties()) { url, error ->
                    if (url == null) {
                        showErrorDialog(error?.message, null)
                        return@generateShortUrl
                    }
                    ShareCompat.IntentBuilder.from(this@TheWinnersActivity)
                        .setText(url)
                        .setType("text/plain")
                        .setChooserTitle("Share with")
                        .startChooser()
                }
            }

        })

       // This uses integer maths: the percentage of correct answers is truncated first and then
       // applied to the prize. With 7 of 10 right and a prize of 50: 700/10 = 70, then 70*50/100 =
       // 35. With 2 of 3 and a prize of 50: 200/3 = 66, then 66*50/100 = 33. Zero questions gives
       // 0 instead of dividing by zero.
       val reds= if (questions == 0) 0 else ((100*answers)/questions) * rewardValue/100
        tvPrice.text=reds.toString()
        // The progress bar is hidden and the group shown here whatever the LiveData holds; a later
        // SUCCESS overwrites tvPrice with its own value.
        ApiInterface.hide(progressbar)
        ApiInterface.show(viewGroup)
    }
}
