/*
 * Shows the daily game list, driven by two LiveData streams of HomeViewModel. The history stream
 * moves the spinner, the refresh indicator and the list between loading, success and error, while
 * the jackpot stream may open a BonusDialogFragment. Each onResume calls loadHomeOrders again and
 * starts the video. onPause, onDestroyView and pull-to-refresh dispose the view model before
 * anything else.
 */
package app.privovel

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseFragment
import app.base.DialogCancelListener
import app.home.BonusDialogFragment
import app.home.HomeViewModel
import app.ui.image.Status2
import app.model.SelviTorGame
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.gone
import com.dalvinor.winquik.data.remote.ApiInterface.Companion.show
import com.dalvinor.winquik.ui.main.MainActivity
import com.winquikapp.R
import kotlinx.android.synthetic.main.fragment_daily_game.*
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import c.h.a.f.n.b

class VelnoVikFragment : BaseFragment() {
    /**
     * Lazy, so the view model is fetched on first use, which is in onViewCreated; it is scoped to
     * this fragment, not the activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and the
        // synthetic view references below are not touched without a view.
        viewModel.history.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status2.SUCCESS -> {
                    progressbar.gone()
                    refreshLayout.setRefreshing(false)
                    // The SUCCESS payload is assumed to be a list of SelviTorGame; any other
                    // type throws here.
                    val games = it.data as List<SelviTorGame>

                    dailyGames.show()
                    dailyGames.layoutManager =
                            androidx.recyclerview.widget.LinearLayoutManager(context)
                    // A new layout manager and adapter are built on every success, so each reload
                    // replaces the whole list.
                    dailyGames.adapter = GamesAdapter(games, GameClickHandler(this))
                }
                Status2.ERROR -> {
                    progressbar.gone()
                    refreshLayout.setRefreshing(false)
                    // Only this exact error text sends the user back to login. Every other error
                    // just hides the spinners and leaves the list as it was.
                    if (it.error == "Wrong credentials") {
                        (activity as MainActivity).resetAndGoToLogin()
                    }
                }
                Status2.LOADING -> {
                    progressbar.show()
                }
            }
        })

        viewModel.jackpot.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status2.SUCCESS -> {
                    // The dialog opens only for a versionNumber above 33, e.g. 34 but not 33; null
                    // data or a null versionNumber throws here through the non-null assertion.
                    if (33 < it.data?.versionNumber!!) {
                        (activity as MainActivity).isReady = false
                        var dialog: BonusDialogFragment = BonusDialogFragment()
                        dialog.setMessage(it.data.message)
                        dialog.show(childFragmentManager, "")
                    }

                }
                else -> {
                }
            }
        })

        // Forms an android.resource URI from the package name and the numeric id of the raw
        // resource.
        val path = "android.resource://" + activity?.getPackageName() + "/" + R.raw.general_background_v01;
        videoView
                .setVideoURI(Uri.parse(path))
        videoView.setBackground(null)
        videoView.setOnPreparedListener(VideoPreparedListener(this))
        tvTitle.setText(R.string.title_daily_dozen)
        tvLeaderboard.gone()
        refreshLayout.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The refresh indicator is not cleared here; the history observer stops it on
                // SUCCESS or ERROR.
                viewModel.dispose()
                viewModel.loadHomeOrders()
            }

        })
        tvLeaderboard.setOnClickListener {
            (activity as? MainActivity)?.openDefaultFragment()
        }
    }

    /**
     * Runs on every return to the fragment: hides the list and shows the spinner until the next
     * SUCCESS shows the list again.
     */
    override fun onResume() {
        super.onResume()
        progressbar.show()
        dailyGames.gone()
        viewModel.loadHomeOrders()
        videoView.start()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_daily_game, container, false);


    }

    override fun onPause() {

        videoView.pause()
        viewModel.dispose()

        super.onPause()
    }

    override fun onDestroyView() {
        viewModel.dispose()

        super.onDestroyView()
    }

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        @JvmStatic
        fun showErrorDialog(homeFragment: VelnoVikFragment, errorText: String, callback: () -> Unit) {
            // The non-null assertion throws if the fragment is not attached to a context.
            val builder = b(homeFragment.context!!)
            builder.setTitle(homeFragment.getString(R.string.app_name)).setMessage(errorText)
            builder.f(homeFragment.getString(R.string.dialog_ok), DialogCancelListener(builder, homeFragment, errorText, callback))
            builder.e()
        }

    }
}
