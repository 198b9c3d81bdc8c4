/*
 * Routes a tapped challenge to its next screen. The challenge's status is lowercased with
 * Locale.ROOT and sorts it into pending, finished or any other state, and for a pending challenge
 * the sender flag then chooses between the turn screen and the invite screen. Every screen is
 * started from the list fragment reached through fragment.host.listFragment. The challenge travels
 * as a Parcelable extra, except in the finished case, which passes only its id.
 */
package app.challenge;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.model.Challenge;
import app.model.ChallengeStatus;

import com.dalvinor.winquik.ui.main.challenge.WinChallengeActivity;
import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;
import com.dalvinor.winquik.ui.main.challenge.turn.YourTurnActivity;

import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChallengeClickHandler extends Lambda
    implements Function1
{

    @Override
    public Object invoke(Object obj)
    {
        Challenge challenge = (Challenge)obj;
        // Default extra key. Only the pending invite branch swaps it for "challenge_ext", so each
        // target activity must read the key that its own branch writes.
        String extraKey = "challenge";
        if(challenge == null)
        {
            c0.p.c.h.e("challenge");
            throw null;
        }
        String status = challenge.getStatus();
        String lowerStatus;
        if(status != null)
        {
            // Locale.ROOT keeps the lowercasing independent of the device language. A null status
            // stays null, and areEqual compares it below without throwing.
            Locale locale = Locale.ROOT;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ROOT");
            lowerStatus = status.toLowerCase(locale);
            Intrinsics.checkExpressionValueIsNotNull(lowerStatus, "(this as java.lang.String).toLowerCase(locale)");
        } else
        {
            lowerStatus = null;
        }
        Intent intent;
        if(Intrinsics.areEqual(lowerStatus, ChallengeStatus.PENDING.value))
        {
            // areEqual is true only for an explicit FALSE, so a TRUE flag and a null flag both
            // lead to the invite screen.
            if(Intrinsics.areEqual(challenge.isSenderUser(), Boolean.FALSE))
            {
                intent = new Intent(fragment.host.listFragment.getContext(), YourTurnActivity.class);
            } else
            {
                intent = new Intent(fragment.host.listFragment.getContext(), ChallengeInviteActivity.class);
                extraKey = "challenge_ext";
            }
            intent.putExtra(extraKey, ((Parcelable) (challenge)));
            fragment.host.listFragment.startActivity(intent);
        } else
        if(Intrinsics.areEqual(lowerStatus, ChallengeStatus.FINISHED.value))
        {
            ChallengeListFragment listFragment = fragment.host.listFragment;
            Context context = listFragment.getContext();
            // A missing context ends the call with an exception before WinChallengeActivity builds
            // its intent from the challenge id.
            if(context == null)
            {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            listFragment.startActivity(WinChallengeActivity.newIntent(context, challenge.getId()));
        } else
        {
            // Any status other than pending or finished opens the turn screen under the default
            // "challenge" key.
            intent = new Intent(fragment.host.listFragment.getContext(), YourTurnActivity.class);
            intent.putExtra(extraKey, ((Parcelable) (challenge)));
            fragment.host.listFragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    public final ChallengesLoadedHandler fragment;

    public ChallengeClickHandler(ChallengesLoadedHandler handler)
    {
        super(1);
        fragment = handler;
    }
}
