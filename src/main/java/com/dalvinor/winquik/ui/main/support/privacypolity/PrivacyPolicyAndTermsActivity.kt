/*
 * Shows the privacy policy as the only row of termList, after one policy article is requested
 * through the API service. As on the FAQ screen, the outcome goes through the view model's result
 * LiveData. The observer there, registered first, toggles the progress bar and then either builds
 * the adapter or shows the error message. The LOADING state is set before the request starts, so
 * the progress bar stays up until SUCCESS or ERROR replaces it.
 */
package com.dalvinor.winquik.ui.main.support.privacypolity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.model.Article as PrivacyPolicy
import app.remote.ApiClient
import com.dalvinor.winquik.data.remote.ApiInterface
import app.base.BaseActivity
import app.terms.*
import app.ui.image.Result
import app.ui.image.Status2 as Status
import com.winquikapp.R
import io.reactivex.android.schedulers.AndroidSchedulers
import a0.e.s.Schedulers
import kotlinx.android.synthetic.main.activity_privacy_policy_and_terms.*
import java.util.ArrayList

class PrivacyPolicyAndTermsActivity : BaseActivity() {

    private val viewModel: TermsViewModel by lazy {
        ViewModelProvider(this).get(TermsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy_and_terms)

        setupToolbar(getString(R.string.title_privacy_policy))

        viewModel.result.observe(this, Observer { result ->
            when (result?.status) {
                // ðŸŒ€ SUCCESS
                Status.SUCCESS -> {
                    ApiInterface.hide(progressbar)
                    // The response is a single article rather than a list, so it is wrapped in a
                    // one-element list before it goes to the adapter.
                    val termsAndConditions = ArrayList<PrivacyPolicy>()
                    termsAndConditions.add((result.data as PrivacyPolicy))
                    termList.adapter = TermsAdapter(termsAndConditions)
                    termList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
                }
                // ðŸŒ€ ERROR
                Status.ERROR -> {
                    ApiInterface.hide(progressbar)
                    result.error?.let {
                        showMessage(it)
                    }
                }
                // ðŸŒ€ LOADING
                Status.LOADING -> ApiInterface.show(progressbar)
                null -> {}
            }
        })

        // This is set before subscribing, so LOADING is the first state the observer handles.
        viewModel.result.value = Result(Status.LOADING, null, null)

        // The request runs on the computation scheduler and its callbacks come back on the main
        // thread, where both observers get the view model.
        viewModel.disposable = ApiClient.service
            .getPrivacyPolicy()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TermsSuccessObserver<PrivacyPolicy>(viewModel),
                TermsErrorObserver<Throwable>(viewModel)
            )
    }
}
