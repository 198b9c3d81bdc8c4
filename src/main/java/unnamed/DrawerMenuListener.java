/*
 * Click listener shared by the main navigation drawer entries, with the action code chosen at
 * construction selecting the entry. Every branch casts target to MainActivity. Screen entries swap
 * the shown fragment and mark the entry selected, but only when that entry is not already
 * selected. The other entries open the support screen, close the drawer, reload the profile, log
 * out, or hand off to MainActivity's own game-list methods.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.friend.ui.ProfileFragment;
import app.home.HomeFragment;
import app.home.LogoutSubscriber;
import app.host.HostsFragment;
import app.invite.InviteFragment;
import app.model.User;
import app.powerup.PowerUpFragment;
import c.h.a.e.l.e0_2;

import com.google.firebase.iid.FirebaseInstanceId;
import com.dalvinor.winquik.ui.main.MainActivity;
import com.dalvinor.winquik.ui.main.support.SupportActivity;
import com.winquikapp.R;

import java.util.Objects;

public final class DrawerMenuListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DrawerMenuListener(int i2, Object obj) {
        this.action = i2;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        // Fallback for the USER lookup in the logout branch when no preferences are available.
        String str = null;
        switch (i2) {
            // Case 0 starts SupportActivity and then closes the drawer; case 1 only closes the
            // drawer.
            case 0:
                ((MainActivity) this.target).startActivity(new Intent((MainActivity) this.target, SupportActivity.class));
                ((DrawerLayout) ((MainActivity) this.target).getCachedView(R.id.drawerLayout)).closeDrawer(8388611);
                return;
            case 1:
                ((DrawerLayout) ((MainActivity) this.target).getCachedView(R.id.drawerLayout)).closeDrawer(8388611);
                return;
            // Logout reads the stored User from the preferences behind the view model's context.
            // When the User has a token, a LogoutSubscriber built with that token is passed to the
            // task taken from FirebaseInstanceId. The local reset and drawer close run whether or
            // not a token was found, and they do not wait for that task.
            case 2:
                {
                    MainActivity mainActivity = (MainActivity) this.target;
                    // The view model's context may be null; then the preferences stay null and the
                    // USER string falls back to null.
                    Context context = mainActivity.getViewModel().context;
                    Context applicationContext;
                    SharedPreferences sharedPreferences;
                    if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                        sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                    } else {
                        sharedPreferences = null;
                    }
                    String userJson = sharedPreferences != null ? sharedPreferences.getString("USER", "") : str;
                    User user = new c.h.e.i().b(userJson, User.class);
                    if (user != null) {
                        String token = user.getToken();
                        if (token != null) {
                            FirebaseInstanceId instanceId = FirebaseInstanceId.f();
                            c.h.a.e.l.h<c.h.c.u.u> task = instanceId.g();
                            LogoutSubscriber logoutSubscriber = new LogoutSubscriber<>(token);
                            e0_2 taskImpl = (e0_2) task;
                            // requireNonNull throws a NullPointerException if the cast task is
                            // null.
                            Objects.requireNonNull(taskImpl);
                            taskImpl.d(c.h.a.e.l.j.a, logoutSubscriber);
                        }
                    }
                    ((MainActivity) this.target).resetAndGoToLogin();
                    ((DrawerLayout) ((MainActivity) this.target).getCachedView(R.id.drawerLayout)).closeDrawer(8388611);
                    return;
                }
            // For screen entries such as Home, a null or different selectedMenuId leads to marking
            // the entry, showing a new fragment and closing the drawer. Tapping the entry that is
            // already selected does nothing at all, so the drawer stays open.
            case 3:
                {
                    Integer num = ((MainActivity) this.target).selectedMenuId;
                    // A null selectedMenuId counts as different, so the Home fragment is shown.
                    if (num == null || num.intValue() != R.id.tvHome) {
                        ((MainActivity) this.target).setSelectedMenu(R.id.tvHome);
                        ((MainActivity) this.target).showFragment(new HomeFragment());
                        ((DrawerLayout) ((MainActivity) this.target).getCachedView(R.id.drawerLayout)).closeDrawer(8388611);
                    }
                    return;
                }
            case 4:
                {
                    Integer num = ((MainActivity) this.target).selectedMenuId;
                    if (num == null || num.intValue() != R.id.tvHostInvited) {
                        ((MainActivity) this.target).setSelectedMenu(R.id.tvHostInvited);
                        ((MainActivity) this.target).showFragment(new HostsFragment());
                        ((DrawerLayout) ((MainActivity) this.target).getCachedView(R.id.drawerLayout)).closeDrawer(8388611);
                    }
                    return;
                }
            case 5:
                {
                    Integer num = ((MainActivity) this.target).selectedMenuId;
                    if (num == null || num.intValue() != R.id.tvInvite) {
                        ((MainActivity) this.target).setSelectedMenu(R.id.tvInvite);
                        ((MainActivity) this.target).showFragment(new InviteFragment());
                        ((DrawerLayout) ((MainActivity) this.target).getCachedView(R.id.drawerLayout)).closeDrawer(8388611);
                    }
                    return;
                }
            // The profile reload runs only once the activity reports isLoaded; the drawer closes
            // either way.
            case 6:
                {
                    MainActivity mainActivity = (MainActivity) this.target;
                    if (mainActivity.isLoaded) {
                        mainActivity.getViewModel().loadProfile();
                    }
                    ((DrawerLayout) ((MainActivity) this.target).getCachedView(R.id.drawerLayout)).closeDrawer(8388611);
                    return;
                }
            // The daily games and daily dozen entries: MainActivity closes the drawer.
            case 7:
                ((MainActivity) this.target).openDailyGames();
                return;
            case 8:
                ((MainActivity) this.target).openSelviTorGames();
                return;
            // Uses the same guarded pattern as Home, here for the power-ups screen; case 10 does
            // the same for the profile screen.
            case 9:
                {
                    Integer num = ((MainActivity) this.target).selectedMenuId;
                    if (num == null || num.intValue() != R.id.tvPowerUps) {
                        ((MainActivity) this.target).setSelectedMenu(R.id.tvPowerUps);
                        ((MainActivity) this.target).showFragment(new PowerUpFragment());
                        ((DrawerLayout) ((MainActivity) this.target).getCachedView(R.id.drawerLayout)).closeDrawer(8388611);
                    }
                    return;
                }
            case 10:
                {
                    Integer num = ((MainActivity) this.target).selectedMenuId;
                    if (num == null || num.intValue() != R.id.tvProfile) {
                        ((MainActivity) this.target).setSelectedMenu(R.id.tvProfile);
                        ((MainActivity) this.target).showFragment(new ProfileFragment());
                        ((DrawerLayout) ((MainActivity) this.target).getCachedView(R.id.drawerLayout)).closeDrawer(8388611);
                    }
                    return;
                }
            // Codes outside 0 to 10 throw a NullPointerException.
            default:
                throw null;
        }
    }
}
