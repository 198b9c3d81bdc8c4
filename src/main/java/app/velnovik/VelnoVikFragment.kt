/*
 * Shows the list of daily games over a looping background video and reacts to two view-model
 * streams. dailyGames drives the progress bar, the pull-to-refresh spinner and the games list, and
 * a "Wrong credentials" error sends the user to login; jackpot may open a bonus dialog. Every
 * onResume shows the progress bar, hides the list, reloads the games and starts the video. onPause
 * pauses the video and disposes the view model's work. A pull-to-refresh also disposes pending
 * work before loading again.
 */
package app.velnovik

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseFragment
import app.home.BonusDialogFragment
import app.home.HomeViewModel
import app.response.VersionResponse
import app.ui.image.Status2
import com.dalvinor.winquik.data.remote.ApiInterface
import app.response.GameSummary
import com.dalvinor.winquik.ui.main.MainActivity
import com.winquikapp.R
import kotlinx.android.synthetic.main.fragment_daily_game.*

class VelnoVikFragment : BaseFragment() {

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this)
            .get(HomeViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_daily_game, container, false)
    }

    override fun onDestroyView() {
        // Disposes the view model's work on view teardown, as onPause also does.
        viewModel.dispose()
        super.onDestroyView()
    }

    override fun onPause() {

        this.videoView.pause()
        viewModel.dispose()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.dailyGames.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status2.SUCCESS -> {
                    ApiInterface.ViewUtils.hide(progressbar)
                    // view is non-null here because this observer is tied to viewLifecycleOwner.
                    val refresh = view!!.findViewById(R.id.refreshLayout) as SwipeRefreshLayout;
                    refresh.isRefreshing = false;
                    // Unchecked cast of the result data; loadGames rebuilds the list from it.
                    loadGames(it.data as List<GameSummary>)
                }
                Status2.ERROR -> {
                    ApiInterface.ViewUtils.hide(progressbar)
                    val refresh = view!!.findViewById(R.id.refreshLayout) as SwipeRefreshLayout;
                    refresh.isRefreshing = false;
                    // Only the exact message "Wrong credentials" returns the user to login. Any
                    // other error only hides the progress bar and the refresh spinner.
                    if(it.error == "Wrong credentials")
                        (activity as MainActivity).resetAndGoToLogin()
                }
                Status2.LOADING -> {
                    ApiInterface.ViewUtils.show(progressbar)
                }
            }
        })

        viewModel.jackpot.observe(viewLifecycleOwner, Observer {
            when (it.status) {

                Status2.SUCCESS -> {

                    // The !! throws if a jackpot success carries no data; only a versionNumber
                    // above 33 marks the main activity not ready and shows the dialog.
                    var versionResponse = it.data as VersionResponse?
                    if(versionResponse?.versionNumber!! > 33) {
                        (activity as MainActivity).isReady = false;
                        var frag =
                            BonusDialogFragment()
                        frag.setMessage(
                            (it.data as VersionResponse).message
                        )

                        // Shown on the child fragment manager, so the dialog belongs to this
                        // fragment.
                        frag.show(this.childFragmentManager, "");
                    }
                }
                else -> {
                }
            }
        })

        // Load Background
        val path = "android.resource://" + activity?.packageName + "/" + R.raw.general_background_v01
        // The URI points at a raw resource in this app's package, built from the package name and
        // the resource id.
        videoView.setVideoURI(Uri.parse(path))
        videoView.background = null
        // Looping is set once the player is prepared, so the background repeats on its own.
        videoView.setOnPreparedListener { mp -> mp.isLooping = true }

        var refresh = view!!.findViewById(R.id.refreshLayout) as SwipeRefreshLayout;
        // Disposing first drops any load still running before the new one starts.
        refresh.setOnRefreshListener {
            viewModel.dispose();
            viewModel.loadDailyGames()
        }
        tvLeaderboard.setOnClickListener {
            (activity as? MainActivity)?.openDefaultFragment()
        }
    }

    private fun loadGames(games: List<GameSummary>) {
        // The list is hidden on every onResume and shown again only here, once games arrive.
        ApiInterface.ViewUtils.show(dailyGames)
        dailyGames.layoutManager = LinearLayoutManager(context)
        // A new layout manager and adapter are set on each successful load, replacing the previous
        // list.
        dailyGames.adapter = GamesAdapter(games, GameClickHandler(this))
    }

    override fun onResume() {
        super.onResume()
        // The progress bar stays visible until the dailyGames observer receives SUCCESS or ERROR.
        ApiInterface.ViewUtils.show(progressbar)
        ApiInterface.ViewUtils.hide(dailyGames)
        this.viewModel.loadDailyGames()
        // Starts again the video that onPause paused.
        videoView.start()
    }
}
