/*
 * Fetches the terms of use each time the screen is created and renders them through the view
 * model's LiveData states. The observer is registered first. Then LOADING is posted and the
 * request is subscribed on an I/O thread, with callbacks on the main thread handed to observers
 * built around the view model. The subscription goes into the view model's disposables so it is
 * held beyond this call.
 */
package com.dalvinor.winquik.ui.main.support.terms;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.remote.ApiClient;
import app.terms2.TermsContentHandler;
import app.terms2.TermsErrorHandler;
import app.terms2.TermsErrorObserver;
import app.terms2.TermsLoadingHandler;
import app.terms2.TermsSuccessObserver;
import app.terms2.TermsViewModel;
import app.ui.image.Result;
import app.ui.image.Status2;

import com.winquikapp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import a0.e.s.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TermsActivity extends BaseActivity {

    public final Lazy<TermsViewModel> viewModel =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(TermsViewModel.class));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        setupToolbar(getString(R.string.term_and_conditions));

        // Each handler gets its own TermsActivityOwner wrapping this activity. The dispatch picks
        // content, error or loading from the posted Result.
        viewModel.getValue().getLiveData().observe(this, it -> it.dispatch(
                new TermsContentHandler(new TermsActivityOwner(this)),
                new TermsErrorHandler(new TermsActivityOwner(this)),
                new TermsLoadingHandler(new TermsActivityOwner(this))
        ));

        TermsViewModel value = viewModel.getValue();
        // Nothing checks savedInstanceState, so a rotation posts LOADING and sends the request
        // again even if content already arrived.
        value.getLiveData().postValue(new Result<>(Status2.LOADING, null, null));
        Disposable disposable = ApiClient.service.getTermsOfUse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TermsSuccessObserver<>(value), new TermsErrorObserver<>(value));
        value.getDisposables().add(disposable);
    }

}
