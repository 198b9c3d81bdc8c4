/*
 * Shows the results of the game given by "game_id". onCreate wires the confetti layout listener
 * and the results button, then observes the view model's results. LOADING shows the progress bar,
 * SUCCESS fills the list through ResultsAdapter, and ERROR shows a dialog. LOADING is posted, then
 * the request runs with the user's access token, and its callbacks are built on the view model.
 */
package com.dalvinor.winquik.ui.main.selviTor.result

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.model.QuizAnswer
import app.remote.ApiClient
import app.ui.image.Result
import app.ui.image.Status2
import app.velnovik.LiveGameViewModel
import com.dalvinor.winquik.data.remote.ApiInterface
import com.winquikapp.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import selvitor.result.ui.ResultButtonsClickListener
import selvitor.result.ui.ResultConfettiListener
import selvitor.result.ui.ResultsAdapter
import selvitor.result.ui.ResultsErrorCallback
import selvitor.result.ui.ResultsSuccessCallback
import selvitor.result.ui.SelviTorResultViewModel

/**
 * A played daily dozen's results ("game_id"): confetti over "you got it", then the list of the
 * game's statements, each right or wrong as the user answered it.
 */
class SelviTorResultActivity : BaseActivity() {

    /**
     * Created on first access in onCreate, once the activity can supply a ViewModelProvider.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(SelviTorResultViewModel::class.java) }
    private val viewCache = HashMap<Int, View?>()

    /** The screen's views by id, looked up once (the result helpers use it). */
    fun `_$_findCachedViewById`(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selvitor_result)
        val progressbar = findViewById<View>(R.id.progressbar)
        val list = findViewById<RecyclerView>(R.id.resultList)
        findViewById<View>(R.id.konfettiView).addOnLayoutChangeListener(ResultConfettiListener(this))
        findViewById<View>(R.id.btnSeeResults).setOnClickListener(ResultButtonsClickListener(this))

        viewModel.results.observe(this, Observer { result ->
            when (result.status) {
                Status2.SUCCESS -> {
                    ApiInterface.hide(progressbar)
                    list.adapter = ResultsAdapter(result.data)
                }
                Status2.ERROR -> {
                    ApiInterface.hide(progressbar)
                    showErrorDialog(result.error)
                }
                Status2.LOADING -> ApiInterface.show(progressbar)
            }
        })
        // postValue delivers LOADING on the main thread later, not at once.
        viewModel.results.postValue(Result(Status2.LOADING, null, null))
        // With no user or no token an empty token is sent.
        val token = LiveGameViewModel.getUser(this)?.accessToken ?: ""
        // With no "game_id" extra the id sent is 0.
        viewModel.disposable = ApiClient.service.getSelviTorResults(token, intent.getIntExtra("game_id", 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultsSuccessCallback<List<QuizAnswer>>(viewModel), ResultsErrorCallback<Throwable>(viewModel))
    }
}
