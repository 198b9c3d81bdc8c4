/*
 * Robolectric tests that drive the support screens and check what they show against the data held
 * in Run.server().state. The tests cover several things: that each menu row opens its screen, the
 * terms text, the single numbered privacy-policy row and FAQ rows that expand and collapse. They
 * also cover the contact form, which refuses an empty message, sends a typed one with the
 * signed-in user's id and shows an error dialog when the server refuses it or no user is stored.
 * Screens that load data are awaited through Run.until before any assertion reads their views.
 */
package com.dalvinor.winquik.ui.main.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.winquik.ui.main.support.contact.ContactActivity;
import com.dalvinor.winquik.ui.main.support.faq.FAQActivity;
import com.dalvinor.winquik.ui.main.support.privacypolity.PrivacyPolicyAndTermsActivity;
import com.dalvinor.winquik.ui.main.support.terms.TermsActivity;
import com.google.gson.JsonObject;
import com.winquikapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testutil.Run;

@RunWith(RobolectricTestRunner.class)
public class SupportScreensTest {

    @Test
    public void menuRowsOpenTheirScreens() {
        SupportActivity menu = Run.start(SupportActivity.class);
        // The two arrays are parallel: index i pairs each row with the activity its click must
        // start, so both must keep the same order and length.
        int[] rows = {R.id.tvTerms, R.id.tvPrivacyPolice, R.id.tvFaqs, R.id.tvContact};
        Class<?>[] screens = {TermsActivity.class, PrivacyPolicyAndTermsActivity.class, FAQActivity.class, ContactActivity.class};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), Run.nextStarted(menu).getComponent().getClassName());
        }
    }

    @Test
    public void termsOfUseShowTheServersText() {
        TermsActivity terms = Run.start(TermsActivity.class);
        // The scroll view turning visible marks the end of loading; reading the text before that
        // would see an empty field.
        Run.until(() -> terms.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        // The server text is HTML, so it is rendered the same way (flag 0 is the legacy mode) to
        // compare the plain text the TextView ends up holding.
        String expected = Html.fromHtml(Run.server().state.terms.get("description").getAsString(), 0).toString();
        assertEquals(expected, ((TextView) terms.findViewById(R.id.tvTerms)).getText().toString());
        assertEquals(View.GONE, terms.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void privacyPolicyIsOneNumberedRow() {
        PrivacyPolicyAndTermsActivity policy = Run.start(PrivacyPolicyAndTermsActivity.class);
        RecyclerView list = policy.findViewById(R.id.termList);
        // Waits for both an adapter and exactly one laid-out child, since the adapter can be set
        // before its rows are bound.
        Run.until(() -> list.getAdapter() != null && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // Numbering starts at 1 and carries a trailing dot, so a single row reads "1.".
        assertEquals("1.", ((TextView) row.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals(Run.server().state.privacyPolicy.get("description").getAsString(),
                ((TextView) row.findViewById(R.id.tvDescription)).getText().toString());
    }

    @Test
    public void faqRowsExpandAndCollapse() {
        FAQActivity faq = Run.start(FAQActivity.class);
        RecyclerView list = faq.findViewById(R.id.faqList);
        Run.until(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // The second row, index 1, is the one whose title is asserted below.
        View row = list.getChildAt(1);
        TextView answer = row.findViewById(R.id.tvDescription);
        assertEquals("How are prizes paid?", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, answer.getVisibility());
        // Each click on the row toggles the answer, so two clicks return it to GONE.
        row.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        row.performClick();
        assertEquals(View.GONE, answer.getVisibility());
    }

    @Test
    public void contactRefusesAnEmptyMessageAndSendsATypedOne() {
        JsonObject user = Run.signIn("Ana Lima");
        ContactActivity contact = Run.start(ContactActivity.class);
        TextView message = contact.findViewById(R.id.etMessage);
        contact.findViewById(R.id.btSend).performClick();
        // Clicking with an empty field must put the error text on the message view instead of
        // sending.
        assertEquals(contact.getString(R.string.error_message), message.getError().toString());

        message.setText("The daily game froze");
        contact.findViewById(R.id.btSend).performClick();
        // Sending is asynchronous; the success dialog appearing is the signal that the server has
        // stored the message.
        Run.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The newest message is the last entry of the list, so earlier tests' messages do not
        // interfere.
        JsonObject sent = Run.server().state.supportMessages.get(Run.server().state.supportMessages.size() - 1);
        assertEquals("The daily game froze", sent.get("message").getAsString());
        assertEquals("android", sent.get("platform").getAsString());
        assertEquals(user.get("id").getAsInt(), sent.get("user_id").getAsInt());
        TextView shown = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(contact.getString(R.string.successfully_sent), shown.getText().toString());
    }

    @Test
    public void contactRefusedByTheServerShowsTheErrorAndTheButtonAgain() {
        // deepCopy keeps the token change below from touching the object Run.signIn returned.
        JsonObject user = Run.signIn("Rui Costa").deepCopy();
        user.addProperty("access_token", "revoked");
        // commit writes synchronously, so the activity started next reads the user with the
        // revoked token.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("WINQUIK_PREFENCES", 0).edit()
                .putString("USER", user.toString()).commit();
        ContactActivity contact = Run.start(ContactActivity.class);
        ((TextView) contact.findViewById(R.id.etMessage)).setText("Hello");
        contact.findViewById(R.id.btSend).performClick();
        Run.until(() -> contact.findViewById(R.id.btSend).getVisibility() == View.VISIBLE
                && ShadowDialog.getLatestDialog() != null);
        TextView shown = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertNotNull(shown);
        assertEquals(contact.getString(R.string.error_default), shown.getText().toString());
        // After a refusal the progress bar must not stay visible while the send button comes back.
        assertTrue(contact.findViewById(R.id.progressbar).getVisibility() != View.VISIBLE);

        // With no stored user nothing is sent, and the same error shows.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("WINQUIK_PREFENCES", 0).edit()
                .remove("USER").commit();
        // The old dialog is kept and dismissed so the wait below can tell a new dialog from the
        // earlier refusal.
        android.app.Dialog refused = ShadowDialog.getLatestDialog();
        refused.dismiss();
        contact.findViewById(R.id.btSend).performClick();
        Run.until(() -> contact.findViewById(R.id.btSend).getVisibility() == View.VISIBLE
                && ShadowDialog.getLatestDialog() != refused);
        assertEquals(contact.getString(R.string.error_default),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
