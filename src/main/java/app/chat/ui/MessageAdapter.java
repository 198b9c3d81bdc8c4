/*
 * Binds a list of chat messages to rows inflated from item_message, one MessageViewHolder per row.
 * Each bind fills the name, photo and text, with a fixed banned notice replacing the text of
 * banned messages. It then reads the signed-in user from shared preferences to decide whether the
 * row's tvMenu is shown with a ReportMenuClickListener or hidden. The adapter keeps the caller's
 * list itself, so later changes to that list appear only once the adapter is notified.
 */
package app.chat.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Message;
import app.model.User;

import com.google.android.material.textview.MaterialTextView;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import util.Helpers;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder both index into it.
     */
    public final ArrayList<app.model.Message> messages;
    public final Function1<Message, Unit> onMessageClick;

    /**
     * A null list ends construction with an exception; the callback is stored unchecked and may be
     * null.
     */
    public MessageAdapter(final ArrayList<app.model.Message> messageList, final Function1<? super Message, Unit> onMessageClick) {
        if (messageList == null) {
            c0.p.c.h.e("messageList");
            throw null;
        }
        messages = messageList;
        this.onMessageClick = (Function1<Message, Unit>) onMessageClick;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        View itemView;
        final SharedPreferences sharedPreferences;
        String json;
        User user;
        Message message;
        Integer signedInUserIdNullable;
        Context context;
        Context applicationContext;
        if (holder == null) {
            c0.p.c.h.e("holder");
            throw null;
        }
        // The cast holds because onCreateViewHolder only ever creates MessageViewHolder.
        final MessageViewHolder messageHolder = (MessageViewHolder) holder;
        // position comes from RecyclerView and must stay below messages.size(), else get throws
        // IndexOutOfBoundsException.
        final Object item = messages.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "messageList[position]");
        message = (Message) item;
        itemView = messageHolder.itemView;
        // Rows are recycled, so each branch sets visibility both ways: a row that last held a
        // banned message would otherwise keep its name and photo hidden.
        if (message.isBanned()) {
            MaterialTextView tvUserName = itemView.findViewById(R.id.tvUserName);
            Intrinsics.checkExpressionValueIsNotNull(tvUserName, "tvUserName");
            ApiInterface.Companion.hide((View)tvUserName);
            ImageView ivUserPhoto = itemView.findViewById(R.id.ivUserPhoto);
            Intrinsics.checkExpressionValueIsNotNull(ivUserPhoto, "ivUserPhoto");
            ApiInterface.Companion.hide(ivUserPhoto);
            TextView ivMenu2 = itemView.findViewById(R.id.tvMenu);
            Intrinsics.checkExpressionValueIsNotNull(ivMenu2, "tvMenu");
            // The ownership check further down runs for every message, banned or not, and sets
            // tvMenu's final state.
            ApiInterface.Companion.invisible(ivMenu2);
            TextView tvUserContent = itemView.findViewById(R.id.tvUserContent);
            Intrinsics.checkExpressionValueIsNotNull(tvUserContent, "tvUserContent");
            tvUserContent.setText(itemView.getContext().getString(R.string.message_banned));
        } else {
            MaterialTextView tvUserName = itemView.findViewById(R.id.tvUserName);
            Intrinsics.checkExpressionValueIsNotNull(tvUserName, "tvUserName");
            ApiInterface.Companion.show((View)tvUserName);
            ImageView ivUserPhoto = itemView.findViewById(R.id.ivUserPhoto);
            Intrinsics.checkExpressionValueIsNotNull(ivUserPhoto, "ivUserPhoto");
            ApiInterface.Companion.show(ivUserPhoto);
            TextView tvUserContent = itemView.findViewById(R.id.tvUserContent);
            Intrinsics.checkExpressionValueIsNotNull(tvUserContent, "tvUserContent");
            tvUserContent.setText(message.getContent());
        }
        // These run after either branch, so name and photo are filled on every bind.
        MaterialTextView tvUserName = itemView.findViewById(R.id.tvUserName);
        Intrinsics.checkExpressionValueIsNotNull(tvUserName, "tvUserName");
        tvUserName.setText(message.getUserName());
        ImageView ivUserPhoto = itemView.findViewById(R.id.ivUserPhoto);
        Intrinsics.checkExpressionValueIsNotNull(ivUserPhoto, "ivUserPhoto");
        ApiInterface.Companion.loadImage(ivUserPhoto, message.getPictureUrl(), R.drawable.placeholder_user, true);

        // Preferences are read and parsed on each bind, so a change of signed-in user shows on the
        // next bind.
        context = itemView.getContext();
        // Any null along context, application context or preferences leaves sharedPreferences
        // null, and that null carries through json into Helpers.fromJson.
        sharedPreferences = (context != null && (applicationContext = context.getApplicationContext()) != null) ? applicationContext.getSharedPreferences("WINQUIK_PREFENCES", Context.MODE_PRIVATE) : null;
        json = sharedPreferences != null ? sharedPreferences.getString("USER", "") : null;
        user = (User) Helpers.fromJson(json, User.class);
        // Only a non-null User gives an id, so when fromJson yields null every message counts as
        // someone else's. The (int) cast unboxes the Integer, so ids compare by value: signed-in
        // id 7 against message user id 7 hides the menu, 7 against 12 shows it.
        signedInUserIdNullable = user != null ? user.getId() : null;
        // The report menu is only offered on messages written by other users.
        if (signedInUserIdNullable == null || signedInUserIdNullable != (int) message.getUserId()) {
            TextView ivMenu = itemView.findViewById(R.id.tvMenu);
            Intrinsics.checkExpressionValueIsNotNull(ivMenu, "tvMenu");
            // The listener is set again on each bind so it captures this row's message, not the
            // one the recycled view held before.
            ApiInterface.Companion.show(ivMenu);
            ((TextView) itemView.findViewById(R.id.tvMenu)).setOnClickListener(new ReportMenuClickListener(itemView, messageHolder, message));
        } else {
            TextView ivMenu = itemView.findViewById(R.id.tvMenu);
            Intrinsics.checkExpressionValueIsNotNull(ivMenu, "tvMenu");
            // Hiding matters for recycled rows whose menu was shown for another user's message.
            ApiInterface.Companion.hide(ivMenu);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (parent == null) {
            c0.p.c.h.e("parent");
            throw null;
        }
        return new MessageViewHolder(ApiInterface.Companion.inflate(parent, R.layout.item_message));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reference to the enclosing adapter, fixed when the holder is built.
         */
        public final MessageAdapter adapter = MessageAdapter.this;

        public MessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
