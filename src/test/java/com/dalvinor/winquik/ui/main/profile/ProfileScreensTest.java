/*
 * Robolectric tests for the profile and the screens it leads to, hosted in FriendActivity and run
 * against the shared server state from Run.server(). Friendships sit in SocialRoutes.friendships;
 * befriend adds rows and friendship looks them up, both under the state lock. Names carry
 * System.nanoTime() where a search or lookup must not match users made by other tests. A test
 * signs in, shows a fragment with show, selects a page with tab, and waits for rows found by row,
 * dialogs checked by dialogSays, or changed server fields.
 */
package com.dalvinor.winquik.ui.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.TabPagerAdapter;
import app.friend.ui.FriendListFragment;
import app.friend.ui.ProfileFragment;
import app.invite.InviteFragment;
import app.prefs.UserPrefs;

import com.dalvinor.winquik.ui.main.challenge.FriendActivity;
import com.dalvinor.winquik.ui.main.profile.edit.EditProfileActivity;
import com.dalvinor.winquik.ui.main.profile.paypal.PayPalActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.winquikapp.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.branch.LinkServer;
import standin.server.GameServer;
import standin.server.SocialRoutes;
import testutil.Contacts;
import testutil.Run;

/** The profile with its friend tabs, the contacts invite, profile editing and the PayPal redeem. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    /**
     * This object is also the lock that every read and write of server collections here holds.
     */
    private final GameServer.State state = Run.server().state;

    @Test
    public void twoUsersFindAddAndAcceptEachOther() {
        // The nanoTime suffix makes the search below match only this user.
        String ruiName = "Rui Costa " + System.nanoTime();
        JsonObject rui = Run.signIn(ruiName);
        JsonObject ana = Run.signIn("Ana Lima " + System.nanoTime());
        // Tab 2 is the page with the search field where users are added. Tab 1 holds pending
        // requests and tab 0 the friends.
        FriendListFragment add = tab(profile(), 2);
        ((TextInputLayout) add.getView().findViewById(R.id.tilSearch)).getEditText().setText(ruiName);
        View row = Run.untilFound(() -> row(add, ruiName));
        TextView button = row.findViewById(R.id.btnAddInvite);
        assertEquals("Add", button.getText().toString());
        button.performClick();
        Run.until(() -> friendship(ana, rui) != null);
        assertEquals("pending", friendship(ana, rui).get("status").getAsString());
        // The same button now reads Pending, matching the pending row on the server.
        assertEquals("Pending", button.getText().toString());

        // Switches to the other account. friendship matches either direction, so the one row
        // serves both users.
        Run.signInExisting(ruiName);
        ProfileFragment profile = profile();
        FriendListFragment pending = tab(profile, 1);
        View request = Run.untilFound(() -> row(pending, ana.get("fullname").getAsString()));
        TextView accept = request.findViewById(R.id.btnAddInvite);
        assertEquals("Accept", accept.getText().toString());
        accept.performClick();
        // Accepting changes the same row's status rather than adding a second one.
        Run.until(() -> "accepted".equals(friendship(ana, rui).get("status").getAsString()));
        FriendListFragment friends = tab(profile, 0);
        Run.untilFound(() -> row(friends, ana.get("fullname").getAsString()));
    }

    @Test
    public void friendsLoadPageByPageAndARemovedFriendLeaves() {
        JsonObject me = Run.signIn("Ana Lima");
        String tag = " " + System.nanoTime();
        JsonObject last = null;
        for (int i = 1; i <= 12; i++) {
            // %02d pads the number, giving names "Friend 01" to "Friend 12", all with the same
            // tag.
            last = Run.serverUser(String.format("Friend %02d%s", i, tag));
            befriend(me, last, "accepted");
        }
        FriendListFragment friends = tab(profile(), 0);
        RecyclerView list = friends.getView().findViewById(R.id.profileList);
        // The first page holds 10 friends. Scrolling to the last of them, position 9, loads page 2
        // with the other 2, for 12 in all.
        Run.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        Run.until(() -> list.getAdapter().getItemCount() == 12 && friends.getViewModel().page == 2);

        // Copied into a final local so the lambdas can use it.
        JsonObject gone = last;
        // Brings the twelfth friend into view so its row exists.
        list.scrollToPosition(11);
        View row = Run.untilFound(() -> row(friends, gone.get("fullname").getAsString()));
        row.findViewById(R.id.ivRemoveFriend).performClick();
        // The row leaves the server and the list, so 12 becomes 11.
        Run.until(() -> friendship(me, gone) == null && list.getAdapter().getItemCount() == 11);
        // The add button stays hidden on the removed friend's row.
        assertEquals(View.GONE, row.findViewById(R.id.btnAddInvite).getVisibility());
    }

    @Test
    public void aSentRequestShowsAsPendingAndCanBeWithdrawn() {
        JsonObject me = Run.signIn("Ana Lima");
        JsonObject other = Run.serverUser("Marta Reis " + System.nanoTime());
        // A request sent by me, still pending.
        befriend(me, other, "pending");
        FriendListFragment pending = tab(profile(), 1);
        View row = Run.untilFound(() -> row(pending, other.get("fullname").getAsString()));
        // On my own sent request there is no button, only the Pending status, and the pending tab
        // hides the search field.
        assertEquals(View.GONE, row.findViewById(R.id.btnAddInvite).getVisibility());
        assertEquals("Pending", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(View.GONE, pending.getView().findViewById(R.id.tilSearch).getVisibility());
        row.findViewById(R.id.ivRemoveFriend).performClick();
        Run.until(() -> friendship(me, other) == null);
    }

    @Test
    public void contactsWithAPhoneAreInvitedBySmsOnceReadingThemIsAllowed() {
        JsonObject ana = Run.signIn("Ana Lima");
        // The contact with no phone is added to check that it is left out, so only two rows are
        // expected.
        Contacts.install();
        Contacts.add(RuntimeEnvironment.getApplication(), "Rui Costa", "+351911000001");
        Contacts.add(RuntimeEnvironment.getApplication(), "Marta Reis", "+351911000002");
        Contacts.add(RuntimeEnvironment.getApplication(), "No Phone", null);
        FriendActivity host = Run.start(FriendActivity.class);
        InviteFragment invite = show(host, new InviteFragment());
        // Opening the fragment asks for READ_CONTACTS, and no list is built until it is granted.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);
        RecyclerView list = invite.getView().findViewById(R.id.recyclerView);
        assertNull(list.getAdapter());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Grants, then delivers the result by hand with request code 201. A grant result of 0 is
        // PackageManager.PERMISSION_GRANTED.
        invite.onRequestPermissionsResult(201, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{0});
        Run.until(() -> list.getAdapter() != null && list.getChildCount() == 2);
        View button = invite.getView().findViewById(R.id.btnInvite);
        EditText search = ((TextInputLayout) invite.getView().findViewById(R.id.tilSearch)).getEditText();
        // Part of a name finds it, and a cleared field shows everyone again.
        search.setText("mar");
        // Lower-case "mar" finds "Marta Reis", so matching ignores case.
        Run.until(() -> list.getChildCount() == 1);
        search.setText("");
        Run.until(() -> list.getChildCount() == 2);
        search.setText("marta reis");
        Run.until(() -> list.getChildCount() == 1);
        // Picking a contact's radio button enables the invite button.
        list.getChildAt(0).findViewById(R.id.radioButton).performClick();
        assertTrue(button.isEnabled());

        button.performClick();
        // The SMS app opens once the link is made (the permission request went before it).
        Intent sms = Run.untilFound(() -> {
            Intent next = Run.nextStarted(host);
            // Only a view intent counts, so the permission request that went before is passed
            // over.
            return next != null && next.getAction().equals(Intent.ACTION_VIEW) ? next : null;
        });
        // The SMS goes to the selected contact's number.
        assertEquals("sms:+351911000002", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains(RuntimeEnvironment.getApplication().getString(R.string.app_name)));
        // The text ends with the link that Branch's stand-in made, which keeps the invite's route.
        String link = sms.getStringExtra("sms_body").replaceAll(".* ", "");
        // The id is a JSON number, so its toString has no quotes. For example, an id of 5 gives
        // "users/5/invite".
        assertEquals("users/" + ana.get("id") + "/invite", LinkServer.start().links.get(link).get("route").getAsString());

        // Another user's link is made anew; leaving the screen before it comes opens nothing.
        Run.signIn("Rui Costa");
        // The link count before the tap, so a new link can be told apart.
        int made = LinkServer.start().links.size();
        button.performClick();
        // Removed at once, before the link comes back.
        host.getSupportFragmentManager().beginTransaction().remove(invite).commitNow();
        Run.until(() -> LinkServer.start().links.size() > made);
        Run.pass(1);
        // Nothing is started for a fragment that has left the screen.
        assertNull(Run.nextStarted(host));
    }

    @Test
    public void editProfileChecksANewEmailAndSaves() {
        JsonObject taken = Run.serverUser("Rui Costa " + System.nanoTime());
        JsonObject me = Run.signIn("Ana Lima " + System.nanoTime());
        ProfileFragment profile = profile();
        profile.getView().findViewById(R.id.ivEdit).performClick();
        // The edit screen is started by hand with the intent the profile sent.
        EditProfileActivity edit = Run.start(EditProfileActivity.class, Run.nextStarted(profile.requireActivity()));
        assertEquals(me.get("email").getAsString(), field(edit, R.id.etEmail).getText().toString());

        field(edit, R.id.etBirth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so index 4 is the fifth month, and the field shows 05 for both
        // month and day.
        picker.updateDate(2001, 4, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the date listener writes the field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05/05/2001", field(edit, R.id.etBirth).getText().toString());
        field(edit, R.id.etGender).performClick();
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the gender list is Male.
        shadowOf(genders.getListView()).performItemClick(1);
        assertEquals("Male", field(edit, R.id.etGender).getText().toString());
        field(edit, R.id.etName).setText("Ana Maria Lima");
        field(edit, R.id.etEmail).setText(taken.get("email").getAsString());
        edit.findViewById(R.id.btSave).performClick();
        Run.until(() -> dialogSays("Email has been taken"));
        // The refused save leaves my account where it was, still under my old e-mail with the same
        // token.
        assertEquals(me.get("access_token"), state.userByEmail(me.get("email").getAsString()).get("access_token"));

        // A unique address, so the save can't clash with another user.
        String email = "ana.maria" + System.nanoTime() + "@example.com";
        field(edit, R.id.etEmail).setText(email);
        edit.findViewById(R.id.btSave).performClick();
        Run.until(() -> dialogSays(edit.getString(R.string.profile_updated)));
        JsonObject saved = state.userByEmail(email);
        assertEquals("Ana Maria Lima", saved.get("fullname").getAsString());
        assertEquals("05/05/2001", saved.get("date_of_birth").getAsString());
        assertEquals("Male", saved.get("gender").getAsString());
        // The save also updates the locally stored user.
        assertEquals("Ana Maria Lima", UserPrefs.loadUser(edit).getFullName());
    }

    @Test
    public void redeemSavesANewPaypalEmailThenPaysTheAmountOut() {
        JsonObject me = Run.signIn("Ana Lima");
        // Set only on the server's user object. The wait below shows that opening the profile
        // copies it into the stored user.
        me.addProperty("amount", "12.50");
        ProfileFragment profile = profile();
        Run.until(() -> "12.50".equals(UserPrefs.loadUser(profile.requireContext()).getAmount()));
        profile.getView().findViewById(R.id.ivPaypal).performClick();
        PayPalActivity paypal = Run.start(PayPalActivity.class, Run.nextStarted(profile.requireActivity()));
        assertEquals("$12.50", ((TextView) paypal.findViewById(R.id.tvAmount)).getText().toString());
        View redeem = paypal.findViewById(R.id.btRedeem);
        assertFalse(redeem.isEnabled());
        ((TextView) paypal.findViewById(R.id.etEmail)).setText("ana@paypal");
        // An address without a dot in its domain keeps redeem disabled.
        assertFalse(redeem.isEnabled());
        ((TextView) paypal.findViewById(R.id.etEmail)).setText("ana@paypal.example");
        assertTrue(redeem.isEnabled());

        redeem.performClick();
        // A successful redeem closes the screen.
        Run.until(paypal::isFinishing);
        assertEquals(paypal.getString(R.string.your_money_redeemed), ShadowToast.getTextOfLatestToast());
        assertEquals("ana@paypal.example", me.get("paypal_email").getAsString());
        assertEquals("0.00", me.get("amount").getAsString());
        // The amount is zeroed on the server and locally, and the payout records the full 12.50.
        assertEquals("0.00", UserPrefs.loadUser(paypal).getAmount());
        JsonObject payout = SocialRoutes.payouts.stream()
                .filter(each -> each.get("user_id").equals(me.get("id"))).findFirst().get();
        assertEquals("12.50", payout.get("amount").getAsString());
    }

    @Test
    public void aRefusedRedeemShowsTheServersAnswerAndStays() {
        JsonObject me = Run.signIn("Ana Lima");
        me.addProperty("paypal_email", "ana@paypal.example");
        // The user is stored with a PayPal address already, so the screen opens straight away
        // without going through the profile.
        RuntimeEnvironment.getApplication().getSharedPreferences("WINQUIK_PREFENCES", 0).edit()
                .putString("USER", me.toString()).commit();
        PayPalActivity paypal = Run.start(PayPalActivity.class);
        ((TextView) paypal.findViewById(R.id.etEmail)).setText("ana@paypal.example");
        paypal.findViewById(R.id.btRedeem).performClick();
        // The toast shows the server's own refusal text.
        Run.until(() -> "Wrong credentials".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(paypal.isFinishing());
        assertEquals(View.VISIBLE, paypal.findViewById(R.id.btRedeem).getVisibility());
        // The screen stays open, the button shows again, and no payout is recorded for this user.
        assertTrue(SocialRoutes.payouts.stream().noneMatch(each -> each.get("user_id").equals(me.get("id"))));
    }

    // Helpers

    /** The profile, hosted as the main screen will host it, in a screen of the manifest. */
    private static ProfileFragment profile() {
        // A new host activity on each call.
        return show(Run.start(FriendActivity.class), new ProfileFragment());
    }

    private static <F extends Fragment> F show(FriendActivity host, F fragment) {
        // commitNow and then idling the looper give the fragment its view and run the work it
        // posted.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Selects the profile's tab and gives its page, once it shows. */
    private static FriendListFragment tab(ProfileFragment profile, int index) {
        ViewPager pager = profile.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        // Half a second of looper time lets the pager finish switching pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        FriendListFragment page = (FriendListFragment) ((TabPagerAdapter) pager.getAdapter()).getFragment(index);
        // The page is returned only once it is resumed, so its view and view model exist.
        Run.until(() -> page.isResumed());
        return page;
    }

    /** The list's row that shows this name, or null. */
    private static View row(FriendListFragment page, String name) {
        RecyclerView list = page.getView().findViewById(R.id.profileList);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView fullName = list.getChildAt(i).findViewById(R.id.tvFullName);
            // A row on its way out (the list is being updated) has no position and takes no tap.
            if (fullName != null && name.contentEquals(fullName.getText()) && list.getChildAdapterPosition(list.getChildAt(i)) != RecyclerView.NO_POSITION) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static android.widget.EditText field(EditProfileActivity edit, int id) {
        return ((TextInputLayout) edit.findViewById(id)).getEditText();
    }

    /**
     * Adds a row straight into the server's list, under the lock, without going through the app.
     */
    private static void befriend(JsonObject from, JsonObject to, String status) {
        JsonObject friendship = new JsonObject();
        friendship.add("from_id", from.get("id"));
        friendship.add("to_id", to.get("id"));
        friendship.addProperty("status", status);
        synchronized (Run.server().state) {
            SocialRoutes.friendships.add(friendship);
        }
    }

    private static JsonObject friendship(JsonObject one, JsonObject other) {
        synchronized (Run.server().state) {
            for (JsonObject friendship : SocialRoutes.friendships) {
                // Matches in either direction, so the order of the two users doesn't matter.
                if ((friendship.get("from_id").equals(one.get("id")) && friendship.get("to_id").equals(other.get("id")))
                        || (friendship.get("from_id").equals(other.get("id")) && friendship.get("to_id").equals(one.get("id")))) {
                    return friendship;
                }
            }
            return null;
        }
    }

    private static boolean dialogSays(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts. android.R.id.message is the message view of a
        // platform AlertDialog.
        TextView text = dialog != null && dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
        return text != null && message.contentEquals(text.getText());
    }
}
