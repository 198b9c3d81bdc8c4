/*
 * Handles the Boolean from the invite Result, as passed by InviteStateObserver to Result.dispatch.
 * It first makes the send button visible and stops progress, then branches on the flag. True shows
 * a ChallengeSentDialog whose DismissCallback backs out of the screen; false backs out at once. In
 * the true branch, a bundle is built and two analytics calls are made first, but only when the
 * launching intent has the user_invite_ext extra.
 */
package app.challenge.invite;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import app.model.Category;
import app.friend.ui.ChallengeSentDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InviteSendHandler extends Lambda implements Function1 {
    public final InviteStateObserver owner;

    @Override
    public Object invoke(Object o) {
        // Unboxing means a null Boolean throws a NullPointerException here.
        boolean sent = (Boolean)o;
        MaterialButton sendButton = (MaterialButton)this.owner.activity.findCachedViewById(R.id.tvSendInvite);
        ApiInterface.ViewExtensions.show(sendButton);
        this.owner.activity.showProgress(false);
        if (sent) {
            Intent intent = this.owner.activity.getIntent();
            if (intent != null && intent.hasExtra("user_invite_ext")) {
                Bundle bundle = new Bundle();
                Category category = this.owner.activity.selectedCategory;
                String categoryName;
                // A missing category or description stores an empty string rather than null.
                if (category == null || (categoryName = category.getDescription()) == null) {
                    categoryName = "";
                }
                bundle.putString("challenge_category", categoryName);
                TextInputLayout betLayout = (TextInputLayout)this.owner.activity.findCachedViewById(R.id.tilBet);
                EditText editText = betLayout.getEditText();
                // getText returns an Editable, so String.valueOf uses its Object overload. Typed
                // text "100" gives "100", and a layout with no EditText gives the text "null".
                bundle.putString("bet", String.valueOf(editText != null ? editText.getText() : null));
                ((FirebaseAnalytics)this.owner.activity.analytics.getValue()).a("challenge_created", bundle);
                ((FirebaseAnalytics)this.owner.activity.analytics.getValue()).a("challenge_invite", null);
            }
            new ChallengeSentDialog(new DismissCallback(this)).show(this.owner.activity.getSupportFragmentManager(), "Challenge Sent Successfully");
        } else {
            this.owner.activity.getOnBackPressedDispatcher().onBackPressed();
        }
        return Unit.INSTANCE;
    }

    public InviteSendHandler(InviteStateObserver owner) {
        super(1);
        this.owner = owner;
    }
}
