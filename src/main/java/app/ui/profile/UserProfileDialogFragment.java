/*
 * Dialog fragment that shows a user's name, a profile picture and a challenge button.
 * onViewCreated builds a User from whichever of three arguments is present, fills the views and
 * wires the button to InviteClickListener. Views are looked up through findCachedView.
 * onDestroyView clears that cache so a new view hierarchy does not get old views back.
 */
package app.ui.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;

import app.model.ChallengeWinner;
import app.model.LiveGameWinner;
import app.model.User;

import c0.p.c.h;

import com.google.android.material.button.MaterialButton;
import com.winquikapp.R;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileDialogFragment extends DialogFragment {

    /**
     * Maps view ids to views; findCachedView creates it lazily, and onDestroyView empties it.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // For a null inflater, h.e is called with "inflater" and throw null follows, so no view is
        // returned.
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.activity_user_profile, viewGroup, false);
        }
        h.e("inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // The window background becomes transparent only once the dialog has a window, so only the
        // inflated layout's own background is drawn.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        User user;
        if (view != null) {
            // Each argument is read separately. When several are present, the live game winner is
            // used before the challenge winner, and the challenge winner before a plain user.
            Bundle winnerArgs = getArguments();
            LiveGameWinner liveGameWinner = (LiveGameWinner) (winnerArgs != null ? winnerArgs.get("winner") : null);
            Bundle challengeArgs = getArguments();
            ChallengeWinner challengeWinner = (ChallengeWinner) (challengeArgs != null ? challengeArgs.get("challenge_winner") : null);
            Bundle userArgs = getArguments();
            User bundleUser = (User) (userArgs != null ? userArgs.get("user") : null);
            if (liveGameWinner != null) {
                String idText = liveGameWinner.getId();
                // The live game winner's id is text and is parsed to an Integer, so a non-numeric
                // id throws NumberFormatException, and a null id stays null.
                Integer id = idText != null ? Integer.valueOf(Integer.parseInt(idText)) : null;
                String name = liveGameWinner.getFullName();
                String photo = liveGameWinner.getPictureUrl();
                // Only the id, the name and the picture URL are filled. The other fields take null
                // or 0, and the final constant is passed as it stands.
                user = new User(id, null, name, null, null, null, null, null, null, null, null, null, photo, null, null, null, null, null, null, null, 0, 0, null, null, null, 33550330);
            } else if (challengeWinner != null) {
                user = new User(challengeWinner.getId(), null, challengeWinner.getFullName(), null, null, null, null, null, null, null, null, null, challengeWinner.getPictureUrl(), null, null, null, null, null, null, null, 0, 0, null, null, null, 33550330);
            } else {
                // A User passed directly is used as is. With none of the three arguments, user is
                // null and the views are left untouched.
                user = bundleUser;
            }
            if (user != null) {
                TextView textView = (TextView) findCachedView(R.id.tvUserName);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvUserName");
                textView.setText(user.getUserName());
                // The image request takes the photo URL through field J with M set to true and
                // placeholder_user through m, and then passes ivProfile to B.
                c.e.a.h requestManager = c.e.a.b.f((ImageView) findCachedView(R.id.ivProfile));
                String photoUrl = user.getPhotoUrl();
                c.e.a.g request = requestManager.l();
                request.J = photoUrl;
                request.M = true;
                c.e.a.g requestBuilder = (c.e.a.g) ((c.e.a.g) request.m(R.drawable.placeholder_user)).c();
                requestBuilder.B((ImageView) findCachedView(R.id.ivProfile));
                ((MaterialButton) findCachedView(R.id.btnChallenge)).setOnClickListener(new InviteClickListener(this, user));
                return;
            }
            return;
        }
        h.e("view");
        throw null;
    }

    /**
     * Returns the view with the given id from the cache, searching under the root view on a miss.
     * Before a view exists, getView() is null, and null is returned without caching.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            // A null result is stored as well, but get returns null for it, so the next call
            // searches the hierarchy again.
            this.viewCache.put(i, view);
        }
        return view;
    }
}
