/*
 * Shows the FAQ list in faqList, fetched through the API service. The request's outcome does not
 * reach the views directly. It goes through the view model's result LiveData, and the observer
 * there toggles the progress bar and then either builds the adapter or shows the error. The
 * observer is registered before the LOADING state is set and before the request starts, so it sees
 * every state change after that.
 */
package com.dalvinor.winquik.ui.main.support.faq

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.model.QuizQuestion as Faq
import app.remote.ApiClient
import com.dalvinor.winquik.data.remote.ApiInterface
import app.base.BaseActivity
import app.faq.*
import app.ui.image.Result
import app.ui.image.Status2 as Status
import com.winquikapp.R
import io.reactivex.android.schedulers.AndroidSchedulers
import a0.e.s.Schedulers
import kotlinx.android.synthetic.main.activity_f_a_q.*

class FAQActivity : BaseActivity() {

    private val viewModel: FaqViewModel by lazy {
        ViewModelProvider(this).get(FaqViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_f_a_q)

        setupToolbar(getString(R.string.title_faq))

        viewModel.result.observe(this, Observer { result ->
            when (result?.status) {
                // ðŸŒ€ SUCCESS
                Status.SUCCESS -> {
                    ApiInterface.hide(progressbar)
                    faqList.adapter = FaqAdapter(result.data as List<Faq>)
                    faqList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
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
                // Reached when result or its status is null; the screen is left as it is.
                null -> {}
            }
        })

        viewModel.result.value = Result(Status.LOADING, null, null)

        // Subscribing on the computation scheduler keeps the request off the main thread, and
        // observeOn delivers both observers' callbacks on the main thread; both observers receive
        // the view model, which also keeps the disposable.
        viewModel.disposable = ApiClient.service
            .getFAQs()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FaqSuccessObserver<List<Faq>>(viewModel),
                FaqErrorObserver<Throwable>(viewModel)
            )
    }
}
