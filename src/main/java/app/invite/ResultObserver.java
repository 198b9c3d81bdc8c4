/*
 * Reacts to changes in InviteFragment's contacts Result by passing three handlers to
 * Result.dispatch. The first is a ContactsLoadedCallback for the contact list. The second clears
 * the loading state and shows the message as an error. The third shows the loading state.
 */
package app.invite;

import app.ui.image.Result;

import kotlin.Unit;

import androidx.lifecycle.Observer;

public final class ResultObserver<T> implements Observer {
    public final InviteFragment fragment;

    @Override
    public void onChanged(Object o) {
        ((Result) o).dispatch(
                new ContactsLoadedCallback(this),
                message -> {
                    InviteFragment.showContactsLoading(fragment, false);
                    fragment.showError((String) message);
                    return Unit.INSTANCE;
                },
                contacts -> {
                    InviteFragment.showContactsLoading(fragment, true);
                    return Unit.INSTANCE;
                }
        );
    }

    public ResultObserver(InviteFragment fragment) {
        this.fragment = fragment;
    }
}
