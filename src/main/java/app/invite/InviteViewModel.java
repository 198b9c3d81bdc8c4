/*
 * Loads the device contacts that have a phone number off the main thread and publishes the outcome
 * as a Result in a LiveData that the fragment observes. loadContacts first posts a LOADING result,
 * then runs ContactsSource on Schedulers.computation() and switches to the main thread. It then
 * posts SUCCESS with the list, or ERROR with the message from getErrorMessage. LiveDataFactory is
 * invoked only once, so every getLiveData call returns the same instance.
 */
package app.invite;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import app.base.AuthViewModel;
import app.model.Contact;
import app.ui.image.Result;
import app.ui.image.Status2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import a0.e.s.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class InviteViewModel extends AuthViewModel {
    public final Lazy<MutableLiveData<Result<List<Contact>>>> liveData = LazyKt.lazy(LiveDataFactory.instance);

    public InviteViewModel(Application application) {
        super(application);
    }

    public final void loadContacts(ContentResolver contentResolver) {
        // Posted before the query starts so observers can show progress; postValue may be called
        // from any thread and delivers on the main thread, where rapid successive posts can
        // collapse into the last one.
        getLiveData().postValue(new Result<>(Status2.LOADING, null, null));
        ContactsSource contactsSource = new ContactsSource(contentResolver);
        Disposable contactRxDisposable = Observable.create(contactsSource)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Contact>>() {
                    @Override
                    public void accept(List<Contact> contacts) {
                        getLiveData().postValue(new Result<>(Status2.SUCCESS, contacts, null));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        MutableLiveData<Result<List<Contact>>> resultData = getLiveData();
                        resultData.postValue(new Result<>(
                                Status2.ERROR, null, getErrorMessage(throwable)));
                    }
                });
        // Stored in the disposable field inherited from AuthViewModel.
        disposable = contactRxDisposable;
    }

    public final MutableLiveData<Result<List<Contact>>> getLiveData() {
        return liveData.getValue();
    }

    /**
     * A Kotlin Lambda of arity 0 whose invoke makes a new empty MutableLiveData; the lazy holder
     * calls it only once.
     */
    public static final class LiveDataFactory extends Lambda<MutableLiveData<Result<List<Contact>>>> implements Function0<MutableLiveData<Result<List<Contact>>>> {
        public static final LiveDataFactory instance = new LiveDataFactory();

        @Override
        public MutableLiveData<Result<List<Contact>>> invoke() {
            return new MutableLiveData<>();
        }

        public LiveDataFactory() {
            super(0);
        }
    }

    // Reads every contact that has a phone number: name, first phone number and photo uri.
    public static final class ContactsSource implements ObservableOnSubscribe<List<Contact>> {
        @Override
        public final void subscribe(ObservableEmitter<List<Contact>> emitter) {
            // Any exception thrown in this method, such as from a query or from Long.parseLong, is
            // turned by Observable.create into onError, which loadContacts reports as an ERROR
            // result.
            ContentResolver contentResolver = resolver;
            Cursor cur = contentResolver.query(Contacts.CONTENT_URI, null, null, null, null);
            ArrayList<Contact> contacts = new ArrayList<>();
            while (true) {
                // A null cursor counts as zero rows, and in that case the list is emitted empty.
                int count = cur != null ? cur.getCount() : 0;
                if (count > 0) {
                    // Each pass reads one contact row; when moveToNext runs out, the cursor is
                    // closed and the collected list is emitted once, followed by completion.
                    if (cur != null ? cur.moveToNext() : false) {
                        String id = cur.getString(cur.getColumnIndex("_id"));
                        String name = cur.getString(cur.getColumnIndex("display_name"));
                        Uri photoUri = Uri.withAppendedPath(ContentUris.withAppendedId(Contacts.CONTENT_URI, Long.parseLong(id)), "photo");
                        // Contacts whose has_phone_number is 0 are skipped and never reach the
                        // list.
                        if (cur.getInt(cur.getColumnIndex("has_phone_number")) > 0) {
                            Cursor pCur = contentResolver
                                    .query(Phone.CONTENT_URI, null, "contact_id = ?", new String[]{id}, null);
                            if (pCur != null) {
                                if (pCur.getCount() > 0) {
                                    // Only the first phone row is read, so a contact with several
                                    // numbers gives one Contact with the first number; data1 is
                                    // the phone number column.
                                    if (pCur.moveToNext()) {
                                        String phoneNo = pCur.getString(pCur.getColumnIndex("data1"));
                                        contacts.add(new Contact(name, phoneNo, photoUri));
                                    }
                                }
                                pCur.close();
                            }
                        }
                    } else {
                        if (cur != null) {
                            cur.close();
                        }
                        // The isDisposed checks drop the emissions when the subscriber has already
                        // disposed.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(contacts);
                        }

                        if (!emitter.isDisposed()) {
                            emitter.onComplete();
                        }
                        break;
                    }
                } else {
                    if (cur != null) {
                        cur.close();
                    }
                    if (!emitter.isDisposed()) {
                        emitter.onNext(contacts);
                    }

                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                    break;
                }
            }
        }

        public ContactsSource(ContentResolver contentResolver) { resolver = contentResolver; }

        public final ContentResolver resolver;
    }
}
