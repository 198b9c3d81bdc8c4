/*
 * Lets the user send a message to support using the stored user's token, and reports progress
 * through the view model's result LiveData. A tap on send checks the text, posts LOADING, and
 * reads the saved user JSON from shared preferences. It then either subscribes to the contact
 * request or posts ERROR. The observer registered at the end of onCreate sends each posted Result
 * to the sent, error or loading handler, so the screen reacts only to state, never to the request
 * directly.
 */
package com.dalvinor.winquik.ui.main.support.contact;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.contact.ContactErrorHandler;
import app.contact.ContactErrorObserver;
import app.contact.ContactLoadingHandler;
import app.contact.ContactSentHandler;
import app.contact.ContactSuccessObserver;
import app.contact.ContactViewModel;
import app.model.User;
import app.remote.ApiClient;
import app.ui.image.Result;
import app.ui.image.Status2;
import util.Helpers;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.winquikapp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import a0.e.s.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ContactActivity extends BaseActivity {

    public static final int messsageFlag = 0;

    /**
     * Created on the first getValue call and scoped to this activity by ViewModelProvider, so a
     * rotation gets the same view model and its last result back.
     */
    public final Lazy<ContactViewModel> viewModel =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(ContactViewModel.class));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        setupToolbar(getString(R.string.title_contact));

        MaterialButton btSend = findViewById(R.id.btSend);
        btSend.setOnClickListener(view -> {
            // The field is looked up on every tap, so its current text is read at send time.
            TextInputEditText etMessage = findViewById(R.id.etMessage);
            // An empty field shows an error on the input and sends nothing. Text made only of
            // spaces is not empty and is sent as typed.
            if (String.valueOf(etMessage.getText()).isEmpty()) {
                etMessage.setError(getString(R.string.error_message));
            } else {
                ContactViewModel value = viewModel.getValue();
                String message = String.valueOf(etMessage.getText());
                // LOADING is posted before the token is checked. With no stored user, no request
                // starts and an error replaces LOADING.
                value.getResult().postValue(new Result<>(Status2.LOADING, null, null));
                Context context = value.getContext();
                Context applicationContext;
                SharedPreferences sharedPreferences;
                // A missing view-model context or application context leaves the preferences null,
                // and then null rather than stored JSON reaches fromJson.
                if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                    sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                } else {
                    sharedPreferences = null;
                }
                User user = (User) Helpers.fromJson(
                        sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
                String token = user != null ? user.getToken() : null;
                // the message is only sent for a stored user
                if (token != null && !token.isEmpty()) {
                    // The request runs on an I/O thread and its callbacks run on the main thread.
                    // The subscription is handed to the view model, and the success and error
                    // observers get that view model to report through.
                    value.setDisposable(ApiClient.service.contactSupport(token, "android", message)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ContactSuccessObserver<>(value), new ContactErrorObserver<>(value)));
                } else {
                    value.getResult().postValue(new Result<>(Status2.ERROR, null, getString(R.string.error_default)));
                }
            }
        });

        // LiveData delivers only while this activity is active, and it replays the latest value on
        // return. A result that lands while the screen is stopped is handled on resume, and after
        // a rotation the last state is shown again.
        viewModel.getValue().getResult().observe(this, it -> it.dispatch(
                new ContactSentHandler(this),
                new ContactErrorHandler(this),
                new ContactLoadingHandler(this)
        ));
    }
}
