/*
 * Hosts the main screen: a side drawer whose entries swap fragments into flContainer, looping
 * background music, and routing of deep links and notification intents. onCreate links each drawer
 * entry to a DrawerMenuListener code, shows HomeFragment and observes HomeViewModel. It then sets
 * isLoaded and passes the launch intent through onNewIntent. selectedMenuId is shared by
 * setSelectedMenu and the open methods, which skip work when their entry is already selected. Mute
 * state, the cached user and the first-time flag live in the WINQUIK_PREFENCES shared preferences,
 * and setup ends with package, hook and root checks that may finish the activity or block it with
 * a dialog.
 */
package com.dalvinor.winquik.ui.main

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.challenge.ChallengeFragment
import app.velnovik.VelnoVikFragment
import app.privovel.VelnoVikFragment as DailyDozenFragment
import app.device.DeviceChecker
import app.home.HomeFragment
import app.home.HomeViewModel
import app.home.LiveGameDialog
import app.leaderboard.LeaderboardFragment
import app.client.game.ui.main.MuteToggleListener
import app.model.User
import c.h.c.n.e.k.g
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.gson.Gson
import com.dalvinor.winquik.MyApplication
import com.dalvinor.winquik.ui.main.challenge.turn.YourTurnActivity
import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity
import com.dalvinor.winquik.ui.main.livegames.winner.WinnerActivity
import com.dalvinor.winquik.ui.start.login.LoginActivity
import com.winquikapp.R
import unnamed.DrawerMenuListener
import unnamed.ExitDialogListener
import org.json.JSONObject

class MainActivity : BaseActivity() {
    /**
     * Id of the highlighted drawer TextView, or null when nothing is highlighted; setSelectedMenu
     * keeps it in step with the text colours.
     */
    @JvmField var selectedMenuId:Int? = null
    /** Set once the screen and its observers are built; the drawer's live games entry waits for it. */
    @JvmField var isLoaded = false
    /**
     * Created on first access and scoped to this activity, so fragments asking the same provider
     * for HomeViewModel share the instance.
     */
    val viewModel: HomeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }
    /**
     * Filled from the challenge_id extra of a new_challenge intent in onNewIntent.
     */
    var challengeId:Int? = null
    var isReady = true


    class DrawerListener : DrawerLayout.DrawerListener {
        override fun onDrawerStateChanged(newState: Int) {
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

        override fun onDrawerOpened(drawerView: View) {}

        override fun onDrawerClosed(drawerView: View) {}
    }
    companion object{
        const val DEFAULT_ID = 0
    }
    /**
     * Clearing first and then writing FIRST_TIME=false keeps that one flag after logout, because
     * the clear is applied before the later put. finish() removes this screen so Back from login
     * cannot return to it.
     */
    fun resetAndGoToLogin(){
        applicationContext?.getSharedPreferences("WINQUIK_PREFENCES",Context.MODE_PRIVATE)?.edit()?.clear()?.apply()
        applicationContext?.getSharedPreferences(
            "WINQUIK_PREFENCES",
            Context.MODE_PRIVATE
        )?.edit()?.putBoolean("FIRST_TIME",false)?.apply()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
    /**
     * Uses replace without a back stack entry, so Back does not return to the previous fragment.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flContainer, fragment)
        }.commit()
    }
    /**
     * The guard stops a second tap on the selected entry from rebuilding the fragment.
     */
    fun openDailyGames(){
        if (selectedMenuId != R.id.tvDailyGames) {
            setSelectedMenu(R.id.tvDailyGames)
            showFragment(VelnoVikFragment())
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }
    }
    fun openSelviTorGames(){
        if (selectedMenuId != R.id.tvSelviTorGames) {
            setSelectedMenu(R.id.tvSelviTorGames)
            // DailyDozenFragment is the import alias for app.privovel's VelnoVikFragment, not the
            // app.velnovik one shown by openDailyGames.
            showFragment(DailyDozenFragment())
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }
    }
    fun openDefaultFragment(){
        // Storing 0 as the selection greys the old entry, so a following openDailyGames or
        // openSelviTorGames call is not skipped by its guard.
        setSelectedMenu(0)
        val bundle = Bundle()
        // Shows the leaderboard with argument type=1.
        bundle.putInt("type", 1)
        val fragment = LeaderboardFragment()
        fragment.arguments = bundle
        showFragment(fragment)
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
    }

    /**
     * Moving from tvHome to tvDailyGames turns tvHome gray and tvDailyGames white, then records
     * tvDailyGames. A null id only greys the old entry and clears the selection.
     */
    fun setSelectedMenu(@IdRes id:Int?){
        selectedMenuId?.let {curId->
            (findViewById<TextView>(curId))?.let {
                it.setTextColor(getColor(R.color.colorGray))
            }
        }
        id?.let { newId ->
            (findViewById<TextView>(newId))?.let {menu->
                menu.setTextColor(getColor(R.color.colorWhite))
            }
        }
        selectedMenuId = id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The checked state is set before the listener is attached, so restoring MUTE does not
        // fire MuteToggleListener.
        findViewById<MaterialCheckBox>(R.id.cbEnableSound).isChecked = applicationContext?.getSharedPreferences("WINQUIK_PREFENCES",Context.MODE_PRIVATE)?.getBoolean("MUTE",false)?:false
        findViewById<MaterialCheckBox>(R.id.cbEnableSound).setOnCheckedChangeListener(MuteToggleListener(this))
        setSelectedMenu(R.id.tvHome)
        // Each entry passes its own integer code and this activity to DrawerMenuListener, which
        // handles the click.
        findViewById<TextView>(R.id.tvHome).setOnClickListener(DrawerMenuListener(3,this))
        findViewById<TextView>(R.id.tvHostInvited).setOnClickListener(DrawerMenuListener(4,this))

        findViewById<TextView>(R.id.tvInvite).setOnClickListener(DrawerMenuListener(5,this))
        findViewById<TextView>(R.id.tvLiveGames).setOnClickListener(DrawerMenuListener(6,this))
        findViewById<TextView>(R.id.tvDailyGames).setOnClickListener(DrawerMenuListener(7,this))
        findViewById<TextView>(R.id.tvSelviTorGames).setOnClickListener(DrawerMenuListener(8,this))
        findViewById<TextView>(R.id.tvPowerUps).setOnClickListener(DrawerMenuListener(9,this))
        findViewById<TextView>(R.id.tvProfile).setOnClickListener(DrawerMenuListener(10,this))
        findViewById<TextView>(R.id.tvSupport).setOnClickListener(DrawerMenuListener(0,this))
        findViewById<TextView>(R.id.tvSettings).setOnClickListener(DrawerMenuListener(1,this))
        findViewById<TextView>(R.id.tvLogout).setOnClickListener(DrawerMenuListener(2,this))

        // A transparent scrim and zero elevation keep the content behind the open drawer visible
        // and undimmed.
        findViewById<DrawerLayout>(R.id.drawerLayout).setScrimColor(getColor(android.R.color.transparent))
        findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerElevation(0f)
        findViewById<ImageView>(R.id.ivMenu).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val dl = findViewById<DrawerLayout>(R.id.drawerLayout)
                if (dl.isDrawerOpen(GravityCompat.START)) {
                    findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
                } else {
                    findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
                }
            }

        })
        val popupView: View = LayoutInflater.from(this).inflate(R.layout.layout_tutorial_description, null)

        val popupWindow = PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,false)
        findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(DrawerListener())
        showFragment(HomeFragment())
        val sounds = arrayListOf(R.raw.bit_8_groove, R.raw.robotic_dreams)
        // With two tracks this yields 0 or 1, so either song may loop.
        val randomNumber = (0 until sounds.size).random()
        mediaPlayer = MediaPlayer.create(this, sounds[randomNumber])
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
        val isMute = applicationContext?.getSharedPreferences("WINQUIK_PREFENCES",Context.MODE_PRIVATE)?.getBoolean("MUTE",false)?:false
        // When muted, the track keeps playing at zero volume rather than being paused.
        if (isMute){
            mediaPlayer?.setVolume(0f, 0f)
        }
        // deep link parameters of the latest referral
        val json: JSONObject? = io.branch.referral.Branch.getInstance()?.latestReferringParams
        if(json != null && json.has("route")){
            Log.d("route",json.get("route").toString())
            // A route of "games/42" splits into ["games","42"] and opens WinnerActivity for game
            // 42. A non-string route becomes "" and matches no branch.
            val route = json.get("route") as? String ?: ""
            when(route.split("/")[0]){
                "games"->{
                    // This takes the second path segment and toIntOrNull() parses it as the game id.
                    val id = route.split("/").getOrNull(1)?.toIntOrNull()
                    // "games" alone or "games/abc" gives a null id and opens nothing.
                    if (id != null) {
                        val intent = Intent(this,WinnerActivity::class.java)
                        intent.putExtra("EXTRA_GAME_ID",id)
                        intent.putExtra("EXTRA_IS_FROM_HOME",true)
                        startActivity(intent)
                    }
                }
                "users"->{

                }
            }
        }
        // A non-null value opens LiveGameDialog with that value as liveGame, and null opens
        // LiveGameActivity.
        viewModel.balance.observe(this){balance->
            if (balance != null) {
                LiveGameDialog().apply {
                    liveGame = balance
                    show(supportFragmentManager, "")
                }
            }else{
                startActivity(Intent(this,LiveGameActivity::class.java))
            }
        }

        viewModel.userLiveData.observe(this){user->
            findViewById<TextView>(R.id.tvMoney).text = getString(R.string.money_prize,(user.money?.toFloat()?:0f))
            // Null, zero or negative stars all show "0".
            findViewById<TextView>(R.id.tvStarts).text = if((user.stars?:0)>0) "${user.stars}" else "0"
            // Each emission overwrites the cached USER JSON in preferences.
            applicationContext?.getSharedPreferences("WINQUIK_PREFENCES",
                Context.MODE_PRIVATE)?.edit()?.putString("USER",Gson().toJson(user, User::class.java))?.apply()
        }
        isLoaded = true
        // Sends the launch intent through the same handling as later intents, after the observers
        // exist.
        onNewIntent(intent)
        // The branches are checked in order and only the first match acts; the dialogs cannot be
        // cancelled, so only their OK button closes them.
        if (!MyApplication.getInstance().isWinquikPackage()) {
            finish()
        } else if (DeviceChecker().isHooked(this)) {
            AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.hook_message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_ok, ExitDialogListener(0, this))
                .show()
        } else if (g.q(this) || g.s(this) || DeviceChecker().isRooted()) {
            AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.root_message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_ok, ExitDialogListener(1, this))
                .show()
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return this newest intent instead of the one that started the
        // activity.
        setIntent(intent)
        // Intents without a type extra, or with an unknown type, are ignored.
        if(intent?.hasExtra("type") == true){
            when(intent.getStringExtra("type")){
                "challenge_your_turn"->{
                    val challenge_id = intent.getStringExtra("challenge_id")
                    // This local intent shadows the parameter and carries challenge_id through as
                    // a string.
                    val intent = Intent(this, YourTurnActivity::class.java)
                    intent.putExtra("challenge_id",challenge_id)
                    startActivity(intent)
                    val frag = supportFragmentManager?.findFragmentById(R.id.flContainer)
                    // Refreshes the list only when a ChallengeFragment is the current content.
                    if(frag is ChallengeFragment)frag?.refreshList()
                }
                "new_challenge"->{
                    val frag = supportFragmentManager?.findFragmentById(R.id.flContainer)
                    challengeId = intent.getStringExtra("challenge_id")?.toInt()
                    // When another fragment is showing, a fresh ChallengeFragment replaces it
                    // instead of refreshing.
                    if(frag is ChallengeFragment)frag?.refreshList()else showFragment(
                        ChallengeFragment()
                    )
                }
            }
        }
    }
}
