package app.invite

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.winquikapp.R

class SearchWatcher(private val owner: ContactsLoadedCallback) : TextWatcher {
    /**
     * Always filters the full contact list, so deleting characters brings entries back. A name
     * matches when it holds the text, ignoring case, so an empty field shows every contact.
     */
    override fun afterTextChanged(editable: Editable?) {

        (owner.observer.fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter
                as InviteAdapter).items = owner.observer.fragment.items.filter {
            (it as InviteAdapter.ContactItem).contact.name.orEmpty().contains(editable.toString(), true)
        }
        // Tells the adapter the contact list was replaced.
        owner.observer.fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter!!.notifyDataSetChanged()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
