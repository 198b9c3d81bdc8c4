/*
 * Runnable that first closes the owner's loading dialog and then shows a UserProfileDialogFragment
 * on the challenge fragment's child fragment manager. The result's data is stored as the dialog's
 * "user" Parcelable argument.
 */
package app.challenge;

import android.os.Bundle;
import android.os.Parcelable;

import app.ui.image.Result;
import app.ui.profile.UserProfileDialogFragment;

public final class OpenUserDialogTask
    implements Runnable
{

    @Override
    public final void run()
    {
        owner.challengeFragment.loadingDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", (Parcelable)resource.data);
        UserProfileDialogFragment userprofiledialogfragment = new UserProfileDialogFragment();
        userprofiledialogfragment.setArguments(bundle);
        // Because the tag is empty, this dialog cannot be found later by a tag of its own.
        userprofiledialogfragment.show(owner.challengeFragment.getChildFragmentManager(), "");
    }

    public final ChallengeCallback owner;
    public final Result resource;

    public OpenUserDialogTask(ChallengeCallback challengecallback, Result result)
    {
        owner = challengecallback;
        resource = result;
    }
}
