/*
 * Lists challenges against other users, one row per Challenge, and picks each row's controls from
 * the challenge status. onBindViewHolder fills in the other user's photo and name, then switches
 * on the status. Pending and finished rows show a status label. Accepted rows compare the turn
 * holder with the signed-in user stored in preferences and show either a your-turn button or a
 * waiting label. Each visible control gets a FilterClickListener with a numeric code for its case
 * plus the holder and the challenge. Statuses other than these three change neither the status
 * label nor the button.
 */
package app.challenge;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.e.a.b;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import app.model.Challenge;
import app.model.ChallengeStatus;
import app.model.User;

import unnamed.FilterClickListener;

import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Challenge> challenges;
    /**
     * Row-action callback supplied by the caller. This class only stores it, for code that holds
     * the adapter to call.
     */
    public final Function1<Challenge, Unit> onChallengeClick;

    @Override
    public int getItemCount() {
        return this.challenges.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            return new FriendViewHolder(ApiInterface.Companion.inflate(viewGroup, R.layout.item_friend));
        }
        c0.p.c.h.e("parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder != null) {
            FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
            Challenge challenge = this.challenges.get(i);
            if (challenge == null) {
                c0.p.c.h.e("challenge");
                throw null;
            }
            View view = friendViewHolder.itemView;
            c.e.a.h requestManager = b.f((ImageView) view.findViewById(R.id.ivPhoto));
            User otherUser = challenge.getOtherUser();
            Object photo;
            // With no other user or no photo, the placeholder_user drawable becomes the image
            // source, so every bind still issues an image request for this row.
            if (otherUser == null || (photo = otherUser.getPhoto()) == null) {
                photo = R.drawable.placeholder_user;
            }
            ((c.e.a.g) ((c.e.a.g) requestManager.o(photo).m(R.drawable.placeholder_user)).c()).B((ImageView) view.findViewById(R.id.ivPhoto));
            TextView textView = (TextView) view.findViewById(R.id.tvFullName);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvFullName");
            User otherUser2 = challenge.getOtherUser();
            String fullName;
            // A missing user or name is shown as an empty string, which also replaces any text a
            // recycled row still carries.
            if (otherUser2 == null || (fullName = otherUser2.getFullName()) == null) {
                fullName = "";
            }
            textView.setText(fullName);
            String status = challenge.getStatus();
            // Statuses are compared with null-safe equality, so a null status matches none of the
            // branches.
            if (Intrinsics.areEqual(status, ChallengeStatus.PENDING.value)) {
                MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.btnAddInvite);
                Intrinsics.checkExpressionValueIsNotNull(materialButton, "btnAddInvite");
                ApiInterface.Companion.gone(materialButton);
                MaterialTextView materialTextView = (MaterialTextView) view.findViewById(R.id.tvStatus);
                Intrinsics.checkExpressionValueIsNotNull(materialTextView, "tvStatus");
                ApiInterface.Companion.visible(materialTextView);
                MaterialTextView materialTextView2 = (MaterialTextView) view.findViewById(R.id.tvStatus);
                Intrinsics.checkExpressionValueIsNotNull(materialTextView2, "tvStatus");
                // capitalize the first letter of the status value
                String statusText = ChallengeStatus.PENDING.value;
                Locale locale = Locale.ROOT;
                // An empty value is left as it is. Character.toTitleCase is kept only when it
                // differs from the upper-case form, which happens for the few characters with a
                // separate title-case form. Otherwise the first character is upper-cased with
                // Locale.ROOT so the device language cannot change it. For example, "abc" becomes
                // "Abc".
                if (statusText.length() > 0) {
                    char first = statusText.charAt(0);
                    if (Character.isLowerCase(first)) {
                        StringBuilder builder = new StringBuilder();
                        char titleCase = Character.toTitleCase(first);
                        if (titleCase != Character.toUpperCase(first)) {
                            builder.append(titleCase);
                        } else {
                            builder.append(statusText.substring(0, 1).toUpperCase(locale));
                        }
                        statusText = builder.append(statusText.substring(1)).toString();
                    }
                }
                materialTextView2.setText(statusText);
                ((MaterialTextView) view.findViewById(R.id.tvStatus)).setOnClickListener(new FilterClickListener(0, friendViewHolder, challenge));
                // Only an explicit false swaps in the waiting text; a true or null isSenderUser
                // keeps the capitalized status.
                if (Intrinsics.areEqual(challenge.isSenderUser(), Boolean.FALSE)) {
                    MaterialTextView materialTextView3 = (MaterialTextView) view.findViewById(R.id.tvStatus);
                    Intrinsics.checkExpressionValueIsNotNull(materialTextView3, "tvStatus");
                    materialTextView3.setText(view.getResources().getString(R.string.waiting));
                }
            } else if (Intrinsics.areEqual(status, ChallengeStatus.FINISHED.value)) {
                MaterialTextView materialTextView4 = (MaterialTextView) view.findViewById(R.id.tvStatus);
                Intrinsics.checkExpressionValueIsNotNull(materialTextView4, "tvStatus");
                ApiInterface.Companion.visible(materialTextView4);
                MaterialButton materialButton2 = (MaterialButton) view.findViewById(R.id.btnAddInvite);
                Intrinsics.checkExpressionValueIsNotNull(materialButton2, "btnAddInvite");
                ApiInterface.Companion.gone(materialButton2);
                MaterialTextView materialTextView5 = (MaterialTextView) view.findViewById(R.id.tvStatus);
                Intrinsics.checkExpressionValueIsNotNull(materialTextView5, "tvStatus");
                materialTextView5.setText(view.getResources().getString(R.string.finished));
                ((MaterialTextView) view.findViewById(R.id.tvStatus)).setOnClickListener(new FilterClickListener(1, friendViewHolder, challenge));
            } else if (Intrinsics.areEqual(status, ChallengeStatus.ACCEPTED.value)) {
                // The signed-in user is read again from the "USER" entry of the app's preferences
                // on every bind of an accepted row. Without a context, null is passed in place of
                // the stored text.
                Context context = view.getContext();
                Context applicationContext;
                SharedPreferences sharedPreferences;
                if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                    sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                } else {
                    sharedPreferences = null;
                }
                User user = (User) c.b.b.a.a.M(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
                Integer currentUserId = user != null ? user.getId() : null;
                // Null-safe comparison: matching ids show the your-turn button. A null turn id
                // also matches when no user id is available, since both sides are then null.
                if (Intrinsics.areEqual(challenge.getPlayerTurnId(), currentUserId)) {
                    MaterialTextView materialTextView6 = (MaterialTextView) view.findViewById(R.id.tvStatus);
                    Intrinsics.checkExpressionValueIsNotNull(materialTextView6, "tvStatus");
                    // The label is hidden and the button is shown with the your-turn text, so the
                    // listener with code 2 goes on the button instead of the label.
                    ApiInterface.Companion.invisible(materialTextView6);
                    MaterialButton materialButton3 = (MaterialButton) view.findViewById(R.id.btnAddInvite);
                    Intrinsics.checkExpressionValueIsNotNull(materialButton3, "btnAddInvite");
                    ApiInterface.Companion.visible(materialButton3);
                    MaterialButton materialButton4 = (MaterialButton) view.findViewById(R.id.btnAddInvite);
                    Intrinsics.checkExpressionValueIsNotNull(materialButton4, "btnAddInvite");
                    materialButton4.setText(view.getResources().getString(R.string.btn_your_turn));
                    ((MaterialButton) view.findViewById(R.id.btnAddInvite)).setOnClickListener(new FilterClickListener(2, friendViewHolder, challenge));
                } else {
                    // The turn belongs to someone else, so the label shows the waiting text and
                    // carries code 3, and the button is hidden.
                    MaterialTextView materialTextView7 = (MaterialTextView) view.findViewById(R.id.tvStatus);
                    Intrinsics.checkExpressionValueIsNotNull(materialTextView7, "tvStatus");
                    ApiInterface.Companion.visible(materialTextView7);
                    MaterialButton materialButton5 = (MaterialButton) view.findViewById(R.id.btnAddInvite);
                    Intrinsics.checkExpressionValueIsNotNull(materialButton5, "btnAddInvite");
                    ApiInterface.Companion.gone(materialButton5);
                    MaterialTextView materialTextView8 = (MaterialTextView) view.findViewById(R.id.tvStatus);
                    Intrinsics.checkExpressionValueIsNotNull(materialTextView8, "tvStatus");
                    materialTextView8.setText(view.getResources().getString(R.string.waiting));
                    ((MaterialTextView) view.findViewById(R.id.tvStatus)).setOnClickListener(new FilterClickListener(3, friendViewHolder, challenge));
                }
            }
        } else {
            c0.p.c.h.e("holder");
            throw null;
        }
    }

    /**
     * Keeps the given list reference. The challenges field is public and reassignable, and a new
     * list appears only after a notify call.
     */
    public FriendAdapter(List<Challenge> list, Function1<? super Challenge, Unit> function1) {
        this.challenges = list;
        this.onChallengeClick = (Function1<Challenge, Unit>) function1;
    }

    /**
     * Holds no view references, so onBindViewHolder looks each child up by id on every bind.
     */
    public final class FriendViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by FilterClickListener
        public final FriendAdapter outer = FriendAdapter.this;

        public FriendViewHolder(View view) {
            super(view);
        }
    }
}
