/*
 * Shows either the user's challenges or their friends in one list layout, chosen by the "type"
 * argument that is read on each resume. onViewCreated gets the ChallengeViewModel and observes its
 * challenges and friends LiveData. onResume then reads the saved user's token from preferences and
 * starts the matching request, and that request's consumers post LOADING, SUCCESS or ERROR results
 * back into the same LiveData. The observers react by dispatching challenge results or by
 * rebuilding the friendList adapter, and findCachedView keeps view lookups in viewCache until the
 * view is destroyed.
 */
package app.challenge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.TokenRequest;
import app.ui.image.PlaceholderAdapter;
import app.ui.image.Result;
import app.ui.image.SpacingItemDecoration;
import app.ui.image.Status;

import com.winquikapp.R;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeListFragment extends BaseFragment
{

    /**
     * Forwards each challenges result to Result.dispatch with three callbacks: a
     * ChallengesLoadedHandler built around this observer, NullCheckStringAction and
     * ListIgnoreAction. Result decides which of them runs.
     */
    public static final class ChallengesObserver implements Observer
    {
        public final ChallengeListFragment listFragment;

        public ChallengesObserver(ChallengeListFragment fragment)
        {
            listFragment = fragment;
        }

        @Override
        public void onChanged(Object o)
        {
            ((Result)o).dispatch(new ChallengesLoadedHandler(this), NullCheckStringAction.INSTANCE, ListIgnoreAction.INSTANCE);
        }
    }

    public static final class FriendsObserver implements Observer
    {
        public final ChallengeListFragment listFragment;

        public FriendsObserver(ChallengeListFragment fragment)
        {
            listFragment = fragment;
        }

        @Override
        public void onChanged(Object o)
        {
            Result result = (Result)o;
            // Only the Status constant declared first causes a rebuild. Any other status leaves
            // the current adapter in place.
            if(result.status.ordinal() == 0)
            {
                Collection data = (Collection)result.data;
                // A null or empty list gets a placeholder adapter instead of an empty list, and
                // its action opens the add-friends tab through OpenAddFriendsAction.
                if(data == null || data.isEmpty())
                {
                    RecyclerView friendList = (RecyclerView)listFragment.findCachedView(R.id.friendList);
                    Intrinsics.checkExpressionValueIsNotNull(friendList, "friendList");
                    String placeholder = listFragment.getString(R.string.placeholder_challenges_friends);
                    Intrinsics.checkExpressionValueIsNotNull(placeholder, "getString(R.string.placeholder_challenges_friends)");
                    OpenAddFriendsAction addFriendsAction = new OpenAddFriendsAction(this);
                    friendList.setAdapter(new PlaceholderAdapter(R.drawable.placeholder_friends, placeholder, addFriendsAction));
                } else
                {
                    // Otherwise a new FriendsAdapter is built on every change. Tapping a row's
                    // button starts the invite screen for that user through InviteUserAction.
                    RecyclerView friendList = (RecyclerView)listFragment.findCachedView(R.id.friendList);
                    Intrinsics.checkExpressionValueIsNotNull(friendList, "friendList");
                    List friends = (List)result.data;
                    InviteUserAction inviteAction = new InviteUserAction(this);
                    friendList.setAdapter(new FriendsAdapter(friends, inviteAction));
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        if(layoutinflater == null)
        {
            c0.p.c.h.e("inflater");
            throw null;
        } else
        {
            return layoutinflater.inflate(R.layout.fragment_list, viewgroup, false);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so the map is emptied to stop
        // findCachedView from returning stale views once the view is recreated.
        if(viewCache != null)
            viewCache.clear();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A request is started on every resume, so coming back to the screen refreshes the list.
        // With no arguments or an unknown type, nothing is requested.
        Bundle bundle = getArguments();
        Object type;
        if(bundle != null)
            type = bundle.get("type");
        else
            type = null;
        if(Intrinsics.areEqual(type, "challenge"))
            loadChallenges();
        else
        if(Intrinsics.areEqual(type, "friends"))
        {
            // viewModel is assigned in onViewCreated, which the fragment lifecycle runs before
            // onResume. Reaching here without it ends with the uninitialized-property exception.
            ChallengeViewModel challengeviewmodel = viewModel;
            if(challengeviewmodel == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Context context = challengeviewmodel.context;
            Context applicationContext;
            SharedPreferences sharedpreferences;
            // The user comes from the "USER" preference string. With no context, no stored user or
            // no token, the method returns without posting anything.
            if(context != null && (applicationContext = context.getApplicationContext()) != null)
                sharedpreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
            else
                sharedpreferences = null;
            User user = (User)c.b.b.a.a.M(sharedpreferences != null
                    ? sharedpreferences.getString("USER", "") : null, User.class);
            if(user != null)
            {
                String token = user.getToken();
                if(token != null)
                {
                    // LOADING is posted before the request starts, so observers see it first.
                    // FriendsLoadedConsumer later posts SUCCESS with the list, or
                    // FriendsErrorConsumer posts ERROR with the throwable's message.
                    challengeviewmodel.getFriends().postValue(new Result(Status.LOADING, null, null));
                    Objects.requireNonNull(ApiClient.instance);
                    challengeviewmodel.disposable = ApiClient.service.getFriends(token, null, null, null).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new FriendsLoadedConsumer<>(challengeviewmodel), new FriendsErrorConsumer<>(challengeviewmodel));
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        if(view == null)
        {
            c0.p.c.h.e("view");
            throw null;
        }
        androidx.lifecycle.ViewModel model = (new ViewModelProvider(this)).get(ChallengeViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProvider(this)[\u2026ngeViewModel::class.java]");
        ChallengeViewModel challengeviewmodel = (ChallengeViewModel)model;
        viewModel = challengeviewmodel;
        if(challengeviewmodel == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        challengeviewmodel.getChallenges().observe(getViewLifecycleOwner(), new ChallengesObserver(this));
        ChallengeViewModel currentViewModel = viewModel;
        if(currentViewModel == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both observers are bound to the view lifecycle owner. They stop receiving updates when
        // this view is destroyed and are registered again on the next onViewCreated.
        currentViewModel.getFriends().observe(getViewLifecycleOwner(), new FriendsObserver(this));
        ((RecyclerView)findCachedView(R.id.friendList)).addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_16dp)));
    }

    /**
     * Returns the cached view for an id, or otherwise finds it under getView() and stores it. When
     * there is no root view it returns null and stores nothing. For example, the first call for
     * R.id.friendList searches the hierarchy, and later calls read the map.
     */
    public View findCachedView(int i)
    {
        if(viewCache == null)
            viewCache = new HashMap();
        View view;
        View view1 = (View)viewCache.get(Integer.valueOf(i));
        view = view1;
        if(view1 == null)
        {
            view1 = getView();
            if(view1 == null)
                return null;
            view = view1.findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Follows the same preference and token steps as the friends branch of onResume. The
     * difference is that it disposes the request already held in the view model before replacing
     * it, so the earlier request no longer delivers to its consumers.
     */
    public final void loadChallenges()
    {
        ChallengeViewModel challengeviewmodel = viewModel;
        if(challengeviewmodel == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Context context = challengeviewmodel.context;
        Context applicationContext;
        SharedPreferences sharedpreferences;
        if(context != null && (applicationContext = context.getApplicationContext()) != null)
            sharedpreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        else
            sharedpreferences = null;
        User user = (User)c.b.b.a.a.M(sharedpreferences != null
                ? sharedpreferences.getString("USER", "") : null, User.class);
        if(user != null)
        {
            String token = user.getToken();
            if(token != null)
            {
                challengeviewmodel.getChallenges().postValue(new Result(Status.LOADING, null, null));
                // cancel the previous request before starting a new one
                Disposable disposable = (Disposable)challengeviewmodel.disposable;
                if(disposable != null)
                    disposable.dispose();
                Objects.requireNonNull(ApiClient.instance);
                challengeviewmodel.disposable = ApiClient.service.getChallenges(new TokenRequest(token)).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new ChallengesLoadedConsumer<>(challengeviewmodel), new ChallengesErrorConsumer<>(challengeviewmodel));
            }
        }
    }

    @Override
    public void clearViewCache()
    {
        if(viewCache != null)
            viewCache.clear();
    }

    /**
     * Id-to-View map used by findCachedView. It is created on first use and cleared when the view
     * is destroyed.
     */
    public HashMap viewCache;
    /**
     * Set in onViewCreated through ViewModelProvider(this), so it is scoped to this fragment and
     * survives configuration changes.
     */
    public ChallengeViewModel viewModel;
}
