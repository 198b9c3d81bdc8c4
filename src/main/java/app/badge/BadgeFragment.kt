/*
 * Loads a user's badges and shows them in a four-column grid, with a progress bar while loading.
 * onActivityCreated first observes the view model's badges LiveData, then marks it LOADING and
 * starts the request. Results reach that same LiveData through observers built around the view
 * model, and the observer reacts to each status. The subscription is kept in the view model's
 * disposable.
 */
package app.badge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.model.Badge
import app.model.User
import app.remote.ApiClient
import app.ui.image.Result
import app.ui.image.Status2
import com.google.gson.Gson
import com.dalvinor.winquik.data.remote.ApiInterface
import com.winquikapp.R
import io.reactivex.android.schedulers.AndroidSchedulers
import a0.e.s.Schedulers
import kotlinx.android.synthetic.main.fragment_badge.*

class BadgeFragment: BaseFragment() {
    private lateinit var viewModel: BadgesViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this)[BadgesViewModel::class.java]

        // The observer is bound to the view lifecycle, so updates stop reaching it once the view
        // is destroyed. Each SUCCESS builds a new layout manager and adapter from the returned
        // map.
        viewModel.badges.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status2.SUCCESS -> {
                    ApiInterface.hide(progressBar)
                    val data = it.data as Map<String, List<Badge>>
                    val layoutManager = GridLayoutManager(context, 4)
                    badgeList.apply {
                        this.layoutManager = layoutManager
                        layoutManager.spanSizeLookup = BadgeSpanSizeLookup(this@BadgeFragment)
                        adapter = BadgeAdapter(data) {

                        }
                    }
                }
                Status2.ERROR -> {
                    ApiInterface.hide(progressBar)
                    // An ERROR with a null error only hides the progress bar.
                    it.error?.let { error ->
                        showError(error)
                    }
                }
                Status2.LOADING -> ApiInterface.show(progressBar)
            }
        })

        // Falls back to user 0 when the fragment has no arguments.
        val userId = arguments?.getInt("user_id") ?: 0

        // Marks the state as loading so the observer shows the progress bar while the request
        // runs.
        viewModel.badges.postValue(Result(Status2.LOADING, null, null))

        val apiService = ApiClient.service
        val preferences = viewModel.context?.applicationContext?.getSharedPreferences("WINQUIK_PREFENCES", 0)
        // The access token comes from the user stored as JSON under "USER". With no preferences or
        // no user, the token becomes an empty string.
        val user = Gson().fromJson(preferences?.getString("USER", ""), User::class.java)
        val accessToken = user?.accessToken ?: ""
        viewModel.disposable = apiService.getBadges(accessToken, userId)
            .j(Schedulers.b)
            .f(AndroidSchedulers.mainThread())
            .subscribe(BadgesGroupObserver<Any>(viewModel), BadgesErrorObserver<Any>(viewModel))
    }
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_badge, parent, false)
}
