/*
 * Handles a loaded contact list for InviteFragment. It hides the loading state, installs an
 * InviteAdapter over the contacts, shares the adapter's items with the fragment and attaches a
 * SearchWatcher to the search field. Its contact-click handler keeps the fragment's
 * selectedContacts in step with row clicks. The invite button is enabled only while at least one
 * contact is selected.
 */
package app.invite;

import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.winquikapp.R;

import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class ContactsLoadedCallback extends Lambda<Unit> implements Function1<List<? extends Contact>, Unit> {
    public final ResultObserver observer;

    @Override
    public Unit invoke(List<? extends Contact> contacts) {
        InviteFragment.showContactsLoading(observer.fragment, false);
        InviteAdapter adapter = new InviteAdapter((List<Contact>) contacts, contact -> {
            // toggles the contact in the fragment's selection
            InviteFragment target = observer.fragment;
            // The toggle depends on Contact equality: clicking a contact already in the selection
            // removes it, otherwise it is added.
            if (target.selectedContacts.contains(contact)) {
                target.selectedContacts.remove(contact);
            } else {
                target.selectedContacts.add(contact);
            }
            Button btnInvite = (MaterialButton) target.getCachedView(R.id.btnInvite);
            btnInvite.setEnabled(!target.selectedContacts.isEmpty());
            return Unit.INSTANCE;
        });
        InviteFragment fragment = observer.fragment;
        // The fragment receives the same list instance the adapter binds from.
        fragment.items = adapter.items;
        RecyclerView recyclerView = (RecyclerView) fragment.getCachedView(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        TextInputLayout tilSearch = (TextInputLayout) observer.fragment.getCachedView(R.id.tilSearch);
        EditText editText = tilSearch.getEditText();
        if (editText != null) {
            // A new watcher is attached on each invocation; it holds this callback and, through
            // it, the observer and fragment.
            editText.addTextChangedListener(new SearchWatcher(this));
        }
        return Unit.INSTANCE;
    }

    public ContactsLoadedCallback(ResultObserver observer) {
        super(1);
        this.observer = observer;
    }
}
