/*
 * Takes the view model from the hosting MainActivity, so its state and polling are shared with the
 * activity. Each new profile response rebuilds the list with a new HomeAdapter and four callbacks:
 * reload the profile, open the daily games, call openSelviTorGames, and restart polling. onResume
 * starts polling, loads the user and plays the video; onPause pauses the video and disposes, so
 * polling runs only while the screen is in front.
 */
package app.home;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.response.HomeResponse;

import com.dalvinor.winquik.ui.main.MainActivity;
import com.winquikapp.R;
import kotlin.Unit;

/**
 * The home screen of the main drawer: the live, daily game and daily dozen cards in the server's
 * order (HomeAdapter) over the looping background video. It shares MainActivity's HomeViewModel: a
 * live card asks for the live game as the drawer's live games entry does, the play-now buttons open
 * the daily games and the daily dozen, and the feed and the user's stars and money are polled while
 * it shows.
 */
public final class HomeFragment extends BaseFragment {
    private HomeViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the fragment is hosted by MainActivity; under any other activity it
        // throws ClassCastException.
        MainActivity main = (MainActivity) getActivity();
        viewModel = main.getViewModel();
        // Observed with the view lifecycle owner, so a recreated view gets one observer and the
        // old one stops.
        viewModel.profile.observe(getViewLifecycleOwner(), response -> {
            RecyclerView list = (RecyclerView) getCachedView(R.id.rvHome);
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            // A new adapter for each response, so the list always shows the latest feed.
            list.setAdapter(new HomeAdapter((HomeResponse) response, (type, game) -> {
                viewModel.loadProfile();
                return Unit.INSTANCE;
            }, () -> {
                main.openDailyGames();
                return Unit.INSTANCE;
            }, () -> {
                main.openSelviTorGames();
                return Unit.INSTANCE;
            }, () -> {
                // Disposes first and then restarts polling, the same pair of calls that onPause
                // and onResume make.
                viewModel.dispose();
                viewModel.startPolling();
                return Unit.INSTANCE;
            }));
        });
        VideoView videoView = (VideoView) getCachedView(R.id.videoView);
        // The android.resource URI addresses the raw video by package name and resource id.
        videoView.setVideoURI(Uri.parse("android.resource://" + getContext().getPackageName() + "/" + R.raw.general_background_v01));
        // Video setup waits for VideoPreparedListener; playback itself starts in onResume.
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.startPolling();
        viewModel.loadUser();
        ((VideoView) getCachedView(R.id.videoView)).start();
    }

    @Override
    public void onPause() {
        ((VideoView) getCachedView(R.id.videoView)).pause();
        // Disposed before super.onPause, mirroring the startPolling call in onResume.
        viewModel.dispose();
        super.onPause();
    }

    public View getCachedView(int id) {
        // getView is null before onCreateView and after onDestroyView, so callers get null at
        // those times.
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }
}
