/*
 * Connects the selected-user LiveData to the screen. A success posts OpenUserDialogTask to the
 * main looper. An error dismisses the fragment's loading dialog and shows the message. A loading
 * status, or any other, does nothing.
 */
package app.challenge;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Observer;

import app.ui.image.Result;
import app.ui.image.Status2;

/**
 * Observes the selected user of the challenges screen: once it is loaded, opens its profile
 * dialog on the main thread; an error closes the search dialog and shows the message.
 */
public final class ChallengeCallback
    implements Observer
{

    @Override
    public void onChanged(Object obj)
    {
        // The cast needs the LiveData to carry Result values; anything else throws
        // ClassCastException.
        Result result = (Result)obj;
        // Posting puts off opening the dialog to a later turn of the main loop, rather than
        // opening it inside this callback.
        if(result.status == Status2.SUCCESS)
            new Handler(Looper.getMainLooper()).post(new OpenUserDialogTask(this, result));
        else if(result.status == Status2.ERROR)
        {
            challengeFragment.loadingDialog.dismiss();
            challengeFragment.showError(result.error);
        }
    }

    public final ChallengeFragment challengeFragment;

    public ChallengeCallback(ChallengeFragment fragment)
    {
        challengeFragment = fragment;
    }
}
