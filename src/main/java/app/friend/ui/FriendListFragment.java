/*
 * Shows one friend list, whose type comes from the TYPE argument, with pull-to-refresh, page
 * loading on scroll and a search box. onCreate copies the type into a fragment-scoped view model;
 * onViewCreated observes its friendsResult and actionResult data, builds the adapter with two
 * FriendActionHandler instances and wires refresh, paging and search; onResume clears the list and
 * loads again. Loaded entries gather in the friends list, which refreshes replace and later pages
 * extend, and the view model's page value decides whether an empty result shows a placeholder.
 * Found views are kept in an id-keyed cache.
 */
package app.friend.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.response.UserResponse;
import app.ui.image.EndlessScrollListener;
import app.ui.image.PlaceholderAdapter;
import app.ui.image.Result;
import app.ui.image.SpacingItemDecoration;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvinor.winquik.data.remote.ApiInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FriendListFragment extends BaseFragment {

    /**
     * Resolved on the first getViewModel call; ViewModelProvider(this) keys the view model to this
     * fragment, so it outlives view recreation and configuration changes.
     */
    public final Lazy viewModelLazy;
    /**
     * Created in onViewCreated; every access checks it and throws an uninitialized-property
     * exception if the view has not been set up yet.
     */
    public FriendsAdapter adapter;
    public Integer userId;
    public HashMap viewCache;
    /**
     * Holds every loaded entry: refreshes replace it, later pages append to it, and the Pending
     * search filters a copy of it.
     */
    public List<UserResponse> friends = new ArrayList();

    public FriendListFragment() {
        final class ViewModelInitializer extends Lambda<FriendsViewModel> implements Function0<FriendsViewModel> {
            @Override
            public FriendsViewModel invoke() {
                return (FriendsViewModel) new ViewModelProvider(FriendListFragment.this).get(FriendsViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        // Lazy delays the provider call until the first getViewModel, after construction has
        // finished.
        viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    }

    public static final FriendListFragment newInstance(String type) {
        FriendListFragment fragment = new FriendListFragment();
        // Only TYPE is set here; without a user_id argument getInt returns 0, which onViewCreated
        // turns into a null userId.
        fragment.setArguments(BundleKt.bundleOf(new Pair<>("TYPE", type)));
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        String type = arguments != null ? arguments.getString("TYPE") : null;
        // A missing type is stored as an empty string, so later comparisons with named types see
        // an empty string rather than null.
        getViewModel().listType = type == null ? "" : type;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            c0.p.c.h.e("inflater");
            throw null;
        }
        return layoutInflater.inflate(com.winquikapp.R.layout.fragment_friend, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view; clearing the map makes findCachedView search
        // the next view afresh.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            c0.p.c.h.e("view");
            throw null;
        }

        // Observed with the view lifecycle owner, so updates stop after onDestroyView and each new
        // view gets its own observer.
        getViewModel().friendsResult.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Result result = (Result) value;
                FriendListFragment fragment = FriendListFragment.this;
                Intrinsics.checkExpressionValueIsNotNull(result, "it");
                Objects.requireNonNull(fragment);
                // status: 0 data, 1 error, 2 loading
                int ordinal = result.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            FriendsAdapter adapter2 = fragment.adapter;
                            if (adapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            // Loading: the full-screen progress bar appears only when neither the
                            // adapter's loading row nor the pull-to-refresh spinner is already
                            // showing, so the two indicators do not stack.
                            if (!adapter2.showLoading) {
                                SwipeRefreshLayout refreshLayout4 =
                                        (SwipeRefreshLayout) fragment.findCachedView(com.winquikapp.R.id.refreshLayout);
                                Intrinsics.checkExpressionValueIsNotNull(refreshLayout4, "refreshLayout");
                                if (!refreshLayout4.isRefreshing()) {
                                    fragment.setLoading(true);
                                }
                            }
                        }
                    } else {
                        // Error: stops both the refresh spinner and the progress bar before
                        // showing the message; a null message only stops them.
                        SwipeRefreshLayout refreshLayout3 =
                                (SwipeRefreshLayout) fragment.findCachedView(com.winquikapp.R.id.refreshLayout);
                        Intrinsics.checkExpressionValueIsNotNull(refreshLayout3, "refreshLayout");
                        refreshLayout3.setRefreshing(false);
                        fragment.setLoading(false);
                        String error = result.error;
                        if (error != null) {
                            fragment.showError(error);
                        }
                    }
                } else {
                    // An empty or null result counts as no entries only while the view model's
                    // page is 1; then a placeholder adapter replaces the list and the method
                    // returns early.
                    if (fragment.getViewModel().page == 1) {
                        Collection data = (Collection) result.data;
                        if (!(data != null && !data.isEmpty())) {
                            fragment.setLoading(false);
                            RecyclerView recyclerView;
                            PlaceholderAdapter placeholder;
                            // Pending gets its own placeholder text; both lists use the same
                            // image.
                            if (Intrinsics.areEqual(fragment.getViewModel().getType(), "Pending")) {
                                recyclerView =
                                        (RecyclerView) fragment.findCachedView(com.winquikapp.R.id.profileList);
                                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "profileList");
                                String text =
                                        fragment.getString(com.winquikapp.R.string.placeholder_friends_pending);
                                Intrinsics.checkExpressionValueIsNotNull(text, "getString(\n             \u2026                        )");
                                placeholder = new PlaceholderAdapter(com.winquikapp.R.drawable.placeholder_friends, text, null, 4);
                            } else {
                                recyclerView =
                                        (RecyclerView) fragment.findCachedView(com.winquikapp.R.id.profileList);
                                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "profileList");
                                String text =
                                        fragment.getString(com.winquikapp.R.string.placeholder_friends);
                                Intrinsics.checkExpressionValueIsNotNull(text, "getString(\n             \u2026                        )");
                                placeholder = new PlaceholderAdapter(com.winquikapp.R.drawable.placeholder_friends, text, null, 4);
                            }
                            // The placeholder stays until a page with entries arrives and the
                            // check below puts the real adapter back.
                            recyclerView.setAdapter(placeholder);
                            SwipeRefreshLayout refreshLayout =
                                    (SwipeRefreshLayout) fragment.findCachedView(com.winquikapp.R.id.refreshLayout);
                            Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refreshLayout");
                            refreshLayout.setRefreshing(false);
                            return;
                        }
                    }
                    RecyclerView recyclerView3 =
                            (RecyclerView) fragment.findCachedView(com.winquikapp.R.id.profileList);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "profileList");
                    // An earlier empty page may have installed a placeholder, so the real adapter
                    // is restored before data is shown.
                    if (!(recyclerView3.getAdapter() instanceof FriendsAdapter)) {
                        RecyclerView recyclerView =
                                (RecyclerView) fragment.findCachedView(com.winquikapp.R.id.profileList);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "profileList");
                        FriendsAdapter friendsAdapter = fragment.adapter;
                        if (friendsAdapter != null) {
                            recyclerView.setAdapter(friendsAdapter);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                    FriendsAdapter friendsAdapter2 = fragment.adapter;
                    if (friendsAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // drop the loading row at the end of the list
                    if (friendsAdapter2.showLoading) {
                        friendsAdapter2.showLoading = false;
                        friendsAdapter2.notifyItemRemoved(friendsAdapter2.getItemCount());
                    }
                    SwipeRefreshLayout refreshLayout2 =
                            (SwipeRefreshLayout) fragment.findCachedView(com.winquikapp.R.id.refreshLayout);
                    Intrinsics.checkExpressionValueIsNotNull(refreshLayout2, "refreshLayout");
                    // A running pull-to-refresh means the list restarted: the new data replaces
                    // friends and the adapter's list outright; otherwise the data is a further
                    // page.
                    if (refreshLayout2.isRefreshing()) {
                        Object data = result.data;
                        if (data == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        List list = fragment.friends = (List) data;
                        FriendsAdapter friendsAdapter3 = fragment.adapter;
                        if (friendsAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        friendsAdapter3.friends = list;
                        SwipeRefreshLayout refreshLayout =
                                (SwipeRefreshLayout) fragment.findCachedView(com.winquikapp.R.id.refreshLayout);
                        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refreshLayout");
                        refreshLayout.setRefreshing(false);
                    } else {
                        // Further page: the progress bar is hidden and the entries are appended to
                        // friends, the list the adapter received at creation or on the last
                        // refresh.
                        fragment.setLoading(false);
                        List<UserResponse> list = fragment.friends;
                        Object data2 = result.data;
                        if (data2 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        list.addAll((Collection) data2);
                    }
                    RecyclerView.Adapter recyclerAdapter = fragment.adapter;
                    if (recyclerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Both paths end in a full rebind, since neither tracks which rows changed.
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        });

        // Action results only manage the refresh spinner: status 0 stops it, status 1 also shows
        // the error, and any other status is ignored.
        getViewModel().actionResult.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Result result = (Result) value;
                FriendListFragment fragment = FriendListFragment.this;
                Intrinsics.checkExpressionValueIsNotNull(result, "it");
                Objects.requireNonNull(fragment);
                int ordinal = result.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        return;
                    }
                    SwipeRefreshLayout refreshLayout =
                            (SwipeRefreshLayout) fragment.findCachedView(com.winquikapp.R.id.refreshLayout);
                    Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refreshLayout");
                    refreshLayout.setRefreshing(false);
                    String error = result.error;
                    if (error != null) {
                        fragment.showError(error);
                    }
                } else {
                    SwipeRefreshLayout refreshLayout2 =
                            (SwipeRefreshLayout) fragment.findCachedView(com.winquikapp.R.id.refreshLayout);
                    Intrinsics.checkExpressionValueIsNotNull(refreshLayout2, "refreshLayout");
                    refreshLayout2.setRefreshing(false);
                }
            }
        });

        Bundle arguments = getArguments();
        // getInt returns 0 when user_id is absent, so a list opened through newInstance ends with
        // a null userId; an explicit 0 is treated the same way.
        this.userId = arguments != null ? arguments.getInt("user_id") : null;
        Integer num = this.userId;
        // 0 means no user was passed
        if (num != null && num.intValue() == 0) {
            this.userId = null;
        }
        ((SwipeRefreshLayout) findCachedView(com.winquikapp.R.id.refreshLayout))
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public final void onRefresh() {
                        // Resets paging to 0 and reloads; because the spinner is then refreshing,
                        // the data observer replaces the list instead of appending.
                        FriendListFragment.this.getViewModel().page = 0;
                        FriendListFragment.this.getViewModel().loadPage(FriendListFragment.this.userId);
                    }
                });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(com.winquikapp.R.id.profileList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "profileList");
        recyclerView2.setLayoutManager(linearLayoutManager);
        ((RecyclerView) findCachedView(com.winquikapp.R.id.profileList)).addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(com.winquikapp.R.dimen.dimen_16dp)));
        // Handler 0 runs the challenge, status update or friend request path and handler 1 the
        // delete path, both against this fragment.
        this.adapter = new FriendsAdapter(this.friends, getViewModel().getType(),
                this.userId, new FriendActionHandler(0, this),
                new FriendActionHandler(1, this));
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(com.winquikapp.R.id.profileList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "profileList");
        FriendsAdapter friendsAdapter = this.adapter;
        if (friendsAdapter != null) {
            recyclerView3.setAdapter(friendsAdapter);
            // Pending requests load without paging on scroll and with the search field hidden.
            if (!Intrinsics.areEqual(getViewModel().getType(), "Pending")) {
                ((RecyclerView) findCachedView(com.winquikapp.R.id.profileList))
                        .addOnScrollListener(new PagingScrollListener(this, linearLayoutManager));
            }
            if (Intrinsics.areEqual(getViewModel().getType(), "Pending")) {
                TextInputLayout tilSearch = (TextInputLayout) findCachedView(com.winquikapp.R.id.tilSearch);
                Intrinsics.checkExpressionValueIsNotNull(tilSearch, "tilSearch");
                ApiInterface.Companion.gone(tilSearch);
            }
            TextInputLayout tilSearch2 = (TextInputLayout) findCachedView(com.winquikapp.R.id.tilSearch);
            Intrinsics.checkExpressionValueIsNotNull(tilSearch2, "tilSearch");
            // getEditText can return null, and then no search listener is added.
            EditText editText = tilSearch2.getEditText();
            if (editText != null) {
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The query is null only when no editable is passed.
                        String query = null;
                        if (editable != null) {
                            query = editable.toString();
                        }
                        // Every text change first empties the adapter's list and resets paging to
                        // 0, then stores the query on the view model.
                        resetList();
                        getViewModel().searchQuery = query;
                        // pending requests are filtered locally, other lists are searched by reloading
                        if (Intrinsics.areEqual(getViewModel().getType(), "Pending")) {
                            RecyclerView recyclerView =
                                    (RecyclerView) findCachedView(com.winquikapp.R.id.profileList);
                            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "profileList");
                            RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
                            if (!(adapter2 instanceof FriendsAdapter)) {
                                adapter2 = null;
                            }
                            FriendsAdapter friendsAdapter = (FriendsAdapter) adapter2;
                            if (friendsAdapter != null) {
                                // Filters the full friends list rather than the adapter's current
                                // rows, so narrowing and widening the query both start from the
                                // same source.
                                List list = FriendListFragment.this.friends;
                                ArrayList arrayList = new ArrayList();
                                for (Object list1 : list) {
                                    UserResponse userRes =
                                            (UserResponse) list1;
                                    String userName = userRes.getUser().getUsername();
                                    // contains with ignoreCase true: a query of "an" keeps Dana
                                    // and ANNA; a null username is dropped, and a null query acts
                                    // as empty, which every non-null name contains.
                                    if (userName == null || !StringsKt.contains(userName,
                                            query != null ? query : "", true)) {
                                        continue;
                                    }
                                    arrayList.add(list1);
                                }
                                // The adapter gets a new mutable list, so filtering never removes
                                // entries from friends.
                                friendsAdapter.friends = CollectionsKt.toMutableList(arrayList);
                                friendsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Other lists reload through the view model, which now holds the
                            // query, passing userId as a refresh does.
                            getViewModel().loadPage(userId);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }
                });
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    // looks up views by id once and keeps them in the cache
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            hashMap.put(i, view);
        }
        return view;
    }

    /**
     * Throws if called before onViewCreated creates the adapter; otherwise clears the adapter's
     * current list object in place, which is also friends while the two share it, and redraws.
     */
    public final void resetList() {
        getViewModel().page = 0;
        FriendsAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.friends.clear();
            RecyclerView.Adapter recyclerAdapter = this.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Static accessor for code outside the fragment; it throws the same uninitialized-property
     * exception as internal uses when called before onViewCreated.
     */
    public static final FriendsAdapter getAdapter(FriendListFragment fragment) {
        FriendsAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the first after onViewCreated, clears the list and reloads, so
        // returning from another screen shows fresh data.
        resetList();
        getViewModel().loadPage(userId);
    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final FriendsViewModel getViewModel() {
        return (FriendsViewModel) viewModelLazy.getValue();
    }

    /**
     * true shows the progress bar and hides the list through the invisible helper; false removes
     * the bar with gone and shows the list again.
     */
    public final void setLoading(boolean z) {
        if (z) {
            ProgressBar progressBar = (ProgressBar) findCachedView(com.winquikapp.R.id.progressbar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressbar");
            ApiInterface.Companion.visible(progressBar);
            RecyclerView recyclerView = (RecyclerView) findCachedView(com.winquikapp.R.id.profileList);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "profileList");
            ApiInterface.Companion.invisible(recyclerView);
            return;
        }
        ProgressBar progressBar2 = (ProgressBar) findCachedView(com.winquikapp.R.id.progressbar);
        Intrinsics.checkExpressionValueIsNotNull(progressBar2, "progressbar");
        ApiInterface.Companion.gone(progressBar2);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(com.winquikapp.R.id.profileList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "profileList");
        ApiInterface.Companion.visible(recyclerView2);
    }

    /** Asks for the next page of the list when it is scrolled near its end (EndlessScrollListener). */
    public static final class PagingScrollListener extends EndlessScrollListener {
        public final FriendListFragment fragment;

        public PagingScrollListener(FriendListFragment fragment, LinearLayoutManager layoutManager) {
            super(10, layoutManager);
            this.fragment = fragment;
        }
    }
}
