/*
 * Click listener for a chat message. It opens a popup menu inflated from menu_message, anchored to
 * the clicked view and built with the context of the anchor view given at construction. Choosing
 * the report item forwards the stored Message to the owning view holder's adapter through its
 * onMessageClick callback.
 */
package app.chat.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.model.Message;


import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class ReportMenuClickListener implements View.OnClickListener {
    public final View anchor;
    public final MessageAdapter.MessageViewHolder reportHandler;
    public final Message message;

    public ReportMenuClickListener(View view, MessageAdapter.MessageViewHolder messageViewHolder, Message message2) {
        this.anchor = view;
        this.reportHandler = messageViewHolder;
        this.message = message2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this.anchor.getContext(), view);
        popupMenu.inflate(R.menu.menu_message);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override // android.widget.PopupMenu.OnMenuItemClickListener
            public final boolean onMenuItemClick(MenuItem menuItem) {
                Intrinsics.checkExpressionValueIsNotNull(menuItem, "it");
                int itemId = menuItem.getItemId();
                // Only the report item is acted on, and it returns true to consume the selection.
                // Cancel and any other item return false, leaving the selection unhandled here.
                if (itemId != R.id.cancel && itemId == R.id.report) {
                    ReportMenuClickListener.this.reportHandler.adapter.onMessageClick.invoke(ReportMenuClickListener.this.message);
                    return true;
                }
                return false;
            }
        });
        popupMenu.show();
    }
}
