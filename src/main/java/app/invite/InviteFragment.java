/*
 * Shows the device's contacts and opens an SMS app with an invitation that carries a generated
 * link. On view creation it observes the view model's LiveData. If READ_CONTACTS is already
 * granted it loads contacts right away; otherwise it requests the permission, and
 * onRequestPermissionsResult starts the same load once it is granted. The invite button swaps to a
 * progress view, builds the link object with a per-user route read from stored JSON, and in the
 * link callback joins the phones in selectedContacts into an sms: URI. Views are looked up through
 * an id-to-view cache that is built on first use and emptied by onDestroyView.
 */
package app.invite;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.model.Contact;
import app.model.User;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class InviteFragment extends BaseFragment {
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only acts on results
     * that carry this same value.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 201;

    /**
     * Created on the first getViewModel call; ViewModelProvider(this) scopes the model to this
     * fragment, so the same instance and its LiveData come back for as long as the fragment's
     * ViewModelStore lives, including across configuration changes.
     */
    public final Lazy<InviteViewModel> viewModel = LazyKt.lazy(new Function0<InviteViewModel>() {
        @Override
        public InviteViewModel invoke() {
            return new ViewModelProvider(InviteFragment.this).get(InviteViewModel.class);
        }
    });

    /**
     * Maps a view id to the View found under getView(); it stays null until getCachedView first
     * runs.
     */
    public HashMap viewCache;
    public final InviteViewModel getViewModel() {
        return (InviteViewModel) viewModel.getValue();
    }

    public List<InviteAdapter.ContactItem> items = CollectionsKt.emptyList();
    /**
     * Contacts whose phones the link callback joins into the SMS recipients; the list is read when
     * the link arrives, not when the button is pressed.
     */
    public List<Contact> selectedContacts = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.invite_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here keeps getCachedView from handing back views of the destroyed
        // hierarchy after a new view is created.
        clearViewCache();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array means the request was interrupted, so nothing is loaded; a
        // denial also leaves the list unloaded.
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_CONTACTS && grantResults.length != 0) {
            // 0 is PackageManager.PERMISSION_GRANTED
            if (ArraysKt.contains(grantResults, 0)) {
                // The activity or its resolver may be gone by the time the result arrives, and in
                // that case the load is skipped without notice.
                Activity activity = getActivity();
                if (activity != null) {
                    ContentResolver contentResolver = activity.getContentResolver();
                    if (contentResolver != null) {
                        getViewModel().loadContacts(contentResolver);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ResultObserver it = new ResultObserver(this);
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so a recreated view registers a fresh ResultObserver without stacking
        // duplicates.
        getViewModel().getLiveData().observe(getViewLifecycleOwner(), it);

        Context context = getContext();
        if (context == null) {
            // getContext() is null only while the fragment is detached, and here that stops view
            // setup with an exception.
            throw new NullPointerException();
        }

        // With the permission already granted the load starts at once; otherwise it waits for
        // onRequestPermissionsResult with request code 201.
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == 0) {
            InviteViewModel inviteViewModel = getViewModel();
            Activity activity = getActivity();
            if (activity == null) {
                throw new NullPointerException();
            }
            ContentResolver contentResolver = activity.getContentResolver();
            inviteViewModel.loadContacts(contentResolver);
        } else {
            String[] permissions = {"android.permission.READ_CONTACTS"};
            requestPermissions(permissions, MY_PERMISSIONS_REQUEST_READ_CONTACTS);
        }
        ((MaterialButton) getCachedView(R.id.btnInvite)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The button stays hidden behind its progress view until the link callback
                // restores it.
                showInviteLoading(InviteFragment.this, true);
                a0.a.a.a branchUniversalObject = new a0.a.a.a();
                branchUniversalObject.g = "Invite";
                branchUniversalObject.h = getString(R.string.winquik_tm);
                branchUniversalObject.f = "https://www.app.example/";
                branchUniversalObject.i = "https://media.app.example/uploads/users/invite.jpg";
                Context context1 = getContext();
                // Stays null when any step of the context-to-preferences chain is missing; a
                // missing USER entry gives an empty string instead.
                String userStr = null;
                if (context1 != null) {
                    Context applicationContext = context1.getApplicationContext();
                    if (applicationContext != null) {
                        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                        if (sharedPreferences != null) {
                            userStr = sharedPreferences.getString("USER", "");
                        }
                    }
                }
                // The USER preference holds the user as JSON; Gson returns null for null or empty
                // input, which leaves userId null.
                User user = new Gson().fromJson(userStr, User.class);
                Integer userId = user != null ? user.getId() : null;
                a0.a.b.a1.b metadata = branchUniversalObject.j;
                Map customMetadata = metadata.A;
                // deep link route that opens this user's invitation
                customMetadata.put("route", "users/" + userId + "/invite");
                Context linkContext = getContext();
                if (linkContext == null) {
                    throw new NullPointerException();
                }

                // The callback fires after link generation, possibly with an error; a url, Branch's
                // long one after a failed request, is used as given and the loading state is only
                // cleared here. A fragment that has left its screen by then opens nothing.
                branchUniversalObject.a(linkContext, new a0.a.b.a1.d(), new a0.a.b.e.b() {
                    @Override
                    public final void a(String url, a0.a.b.h error) {
                        // Checked first because getString and startActivity below need the
                        // fragment attached to its activity.
                        if (!isAdded()) {
                            return;
                        }
                        // A null url counts as failure: the error message, if there is one, is
                        // shown and the button comes back.
                        if (url == null) {
                            showError(error != null ? error.getMessage() : null);
                            showInviteLoading(InviteFragment.this, false);
                            return;
                        }
                        // all selected phone numbers, separated by ';'
                        String phones = "";
                        int index = 0;
                        Iterator<Contact> iterator = selectedContacts.iterator();
                        while (iterator.hasNext()) {
                            Contact contact = iterator.next();
                            int nextIndex = index + 1;
                            // Guards the int counter against wrapping past Integer.MAX_VALUE, as
                            // indexed iteration does.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            phones += contact.getPhone();
                            // The separator is skipped only after the last element: phones 111,
                            // 222 and 333 give 111;222;333, and an empty selection leaves the URI
                            // as just sms: with no recipients.
                            if (index != selectedContacts.size() - 1) {
                                phones = phones + ";";
                            }
                            index = nextIndex;
                        }
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("sms:" + phones));
                        // The sms_body extra prefills the message with the sms_body string,
                        // formatted with the winquik_tm string and the generated link.
                        intent.putExtra("sms_body", getString(R.string.sms_body, getString(R.string.winquik_tm), url));
                        startActivity(intent);
                        // Restored right after startActivity, which only launches the SMS app and
                        // does not wait for the user to send.
                        showInviteLoading(InviteFragment.this, false);
                    }
                });
            }
        });
    }

    /**
     * Static helper that takes the fragment explicitly: true puts the progress bar in place of the
     * list, and false does the reverse.
     */
    public static final void showContactsLoading(InviteFragment fragment, boolean isLoading) {
        if (isLoading) {
            ProgressBar progressBar = (ProgressBar) fragment.getCachedView(R.id.progressbar);
            ApiInterface.Views.show(progressBar);
            RecyclerView recyclerView = (RecyclerView) fragment.getCachedView(R.id.recyclerView);
            ApiInterface.Views.hide(recyclerView);
        } else {
            ProgressBar progressBar = (ProgressBar) fragment.getCachedView(R.id.progressbar);
            ApiInterface.Views.dismiss(progressBar);
            RecyclerView recyclerView = (RecyclerView) fragment.getCachedView(R.id.recyclerView);
            ApiInterface.Views.show(recyclerView);
        }
    }

    /**
     * The same swap as showContactsLoading, but between the invite button and its own
     * progressBarButton view.
     */
    public static final void showInviteLoading(InviteFragment fragment, boolean isLoading) {
        if (isLoading) {
            View progressView = fragment.getCachedView(R.id.progressBarButton);
            ApiInterface.Views.show(progressView);
            MaterialButton button = (MaterialButton) fragment.getCachedView(R.id.btnInvite);
            ApiInterface.Views.hide(button);
        } else {
            View progressView = fragment.getCachedView(R.id.progressBarButton);
            ApiInterface.Views.dismiss(progressView);
            MaterialButton button = (MaterialButton) fragment.getCachedView(R.id.btnInvite);
            ApiInterface.Views.show(button);
        }
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Checks the cache first, and on a miss searches the current root view and stores what it
     * finds. It returns null while the fragment has no view, and a miss that findViewById cannot
     * resolve is stored as null and searched again on the next call.
     */
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(i);
                viewCache.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
