/*
 * Shows the host list. The RecyclerView starts with a placeholder adapter while the fragment
 * observes the view model's hosts LiveData, swapping in a HostAdapter when a non-empty list
 * arrives and showing an error on failure. onViewCreated also posts a loading Result and starts
 * the getAllHost request. The request's outcome is posted back to the same LiveData as a success
 * or error Result, and its subscription is kept in the view model. Clicking a host opens
 * HostDetailActivity with the Host as the "host" extra. Views are looked up through a per-fragment
 * id cache that is cleared when the view is destroyed.
 */
package app.host;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.model.Host;
import app.remote.ApiClient;
import app.ui.image.PlaceholderAdapter;
import app.ui.image.Result;
import app.ui.image.SpacingItemDecoration;
import app.ui.image.Status;

import kotlin.Unit;

import com.dalvinor.winquik.ui.main.host.HostDetailActivity;
import com.winquikapp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

public final class HostsFragment extends BaseFragment {
    /**
     * Maps view ids to views of the current view hierarchy; findCachedViewById creates it on first
     * use.
     */
    public HashMap viewCache;
    public final Lazy viewModel;

    public HostsFragment() {
        // The view model is resolved only on the first getValue call and is scoped to this
        // fragment through ViewModelProvider(this).
        viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(HostsViewModel.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_host, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops later lookups from returning views of the destroyed hierarchy.
        clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView rvHost = (RecyclerView) findCachedViewById(R.id.rvHost);
        rvHost.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHost.addItemDecoration(
                new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_16dp))
        );
        // The placeholder stays while loading, after an error, and when the host list is empty,
        // because only a non-empty list replaces it.
        rvHost.setAdapter(new PlaceholderAdapter(
                R.drawable.ic_svg_host_placeholder,
                getString(R.string.placeholder_host),
                null,
                4
        ));

        ((HostsViewModel) viewModel.getValue()).getHostsLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Result result = (Result) o;
                // Branches on the enum position: ordinal 0 is read as a list result and ordinal 1
                // as an error. Other ordinals leave the view unchanged.
                int ordinal = result.status.ordinal();
                if (ordinal == 0) {
                    List hostList = (List) result.data;
                    if (!hostList.isEmpty()) {
                        RecyclerView hostsView = (RecyclerView) HostsFragment.this.findCachedViewById(R.id.rvHost);
                        hostsView.setAdapter(new HostAdapter(hostList, host -> {
                            Intent intent = new Intent(HostsFragment.this.getContext(), HostDetailActivity.class);
                            intent.putExtra("host", host);
                            HostsFragment.this.startActivity(intent);
                            return Unit.INSTANCE;
                        }));
                    }
                } else if (ordinal == 1) {
                    HostsFragment.this.showError(result.error);
                }
            }
        });

        HostsViewModel hostsViewModel = (HostsViewModel) viewModel.getValue();
        MutableLiveData<Result<List<Host>>> liveData = hostsViewModel.getHostsLiveData();
        // The loading state is posted before the request starts, so it precedes either outcome
        // posted by the request.
        liveData.postValue(new Result<>(Status.LOADING, null, null));
        Objects.requireNonNull(ApiClient.Companion);
        // Each onViewCreated call starts a new request and stores its subscription in the view
        // model's disposable field, replacing any earlier one. Both outcomes post to the LiveData
        // rather than touching views, so results reach the fragment only through the observer
        // above.
        hostsViewModel.disposable = ApiClient.service.getAllHost()
                .j(a0.e.s.a.b)
                .f(a0.e.n.a.a.a())
                .h(
                        hosts -> hostsViewModel.getHostsLiveData().postValue(new Result<>(Status.SUCCESS, hosts, null)),
                        error -> hostsViewModel.getHostsLiveData().postValue(new Result<>(Status.ERROR, null, error.getMessage()))
                );
    }

    /**
     * Returns the cached view for id, otherwise looks it up under getView() and caches it. With no
     * view it returns null without caching. A null lookup result is stored as null, so the next
     * call searches again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
