/*
 * Shows contacts as selectable rows for inviting. The constructor wraps each Contact in an
 * unselected ContactItem, and the per-row selection lives in those items, so binding a recycled
 * row restores its radio button from item.selected. Tapping the radio button flips that flag,
 * updates the button and passes the contact to onContactClick. The caller uses that callback for
 * its own selection tracking.
 */
package app.invite;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class InviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1<Contact, Unit> onContactClick;
    /**
     * The constructor replaces the initial empty list with a list copy of the wrapped contacts, in
     * the same order as contactsList.
     */
    public List<ContactItem> items;

    public InviteAdapter(List<Contact> contactsList, Function1<? super Contact, Unit> onContactClick) {
        this.onContactClick = (Function1<Contact, Unit>) onContactClick;
        items = CollectionsKt.emptyList();
        // Presizes the list to the contact count, or to 10 when the size is unknown.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contactsList, 10));
        for (Contact contact : contactsList) {
            // Mask 2 makes ContactItem discard the false passed in and use its default, which is
            // also false, so every row starts unselected.
            list.add(new ContactItem(contact, false, 2));
        }
        items = CollectionsKt.toList(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InviteViewHolder inviteHolder = (InviteViewHolder) holder;
        ContactItem item = items.get(position);

        View itemView = inviteHolder.itemView;
        c.e.a.h requestManager = c.e.a.b.f((ImageView) itemView.findViewById(R.id.ivProfile));
        // A null image falls back to the placeholder_user drawable resource as the load source.
        Object imageProfile = item.contact.getImageProfile();
        ((c.e.a.g) ((c.e.a.g) requestManager.o(imageProfile == null ? Integer.valueOf(R.drawable.placeholder_user) : imageProfile)
                .m(R.drawable.placeholder_user)).c()).B((ImageView) itemView.findViewById(R.id.ivProfile));

        TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
        String name = item.contact.getName();
        tvName.setText(name == null ? "" : name);
        RadioButton radioButton = (RadioButton) itemView.findViewById(R.id.radioButton);
        // The checked state comes from the item, not the recycled view, so each row shows its own
        // selection.
        radioButton.setChecked(item.selected);

        ((RadioButton) itemView.findViewById(R.id.radioButton)).setOnClickListener(v -> {
            // The item flag is the source of truth, so the state survives recycling; the button is
            // set from it right after the flip.
            item.selected = !item.selected;
            RadioButton button = (RadioButton) itemView.findViewById(R.id.radioButton);
            button.setChecked(item.selected);

            onContactClick.invoke(item.contact);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InviteViewHolder(ApiInterface.Extensions.inflate(parent, R.layout.item_invite));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class InviteViewHolder extends RecyclerView.ViewHolder {
        public InviteViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class ContactItem {
        public final Contact contact;
        public boolean selected;

        /**
         * When bit 2 of mask is set, the selected argument is overwritten with false; other bits
         * have no effect.
         */
        public ContactItem(Contact contact, boolean selected, int mask) {
            // flag 2 in the mask falls back to the unselected default
            if ((mask & 2) != 0) {
                selected = false;
            }
            this.contact = contact;
            this.selected = selected;
        }
    }
}
