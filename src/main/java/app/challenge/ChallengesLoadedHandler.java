/*
 * A Kotlin one-argument function that ChallengesObserver calls with the loaded challenges. It
 * finds the list view through the list fragment's view cache and sets its adapter. An empty list
 * gets a placeholder; otherwise FriendAdapter is used, with ChallengeClickHandler handling the
 * taps.
 */
package app.challenge;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Challenge;
import app.ui.image.PlaceholderAdapter;

import com.winquikapp.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the loaded challenges, one row each whose taps open the challenge, or a placeholder when
 * the user has none.
 */
public final class ChallengesLoadedHandler extends Lambda
    implements Function1
{

    @Override
    public Object invoke(Object obj)
    {
        // An unchecked cast, so the caller must pass a List of Challenge.
        List<Challenge> challenges = (List<Challenge>)obj;
        RecyclerView friendList = (RecyclerView)host.listFragment.findCachedView(R.id.friendList);
        // Throws IllegalStateException if the view is not found, for example once the fragment's
        // view has been destroyed.
        Intrinsics.checkExpressionValueIsNotNull(friendList, "friendList");
        if(challenges.isEmpty())
            friendList.setAdapter(new PlaceholderAdapter(R.drawable.placeholder_friends, host.listFragment.getString(R.string.placeholder_challenges), null));
        else
            friendList.setAdapter(new FriendAdapter(challenges, new ChallengeClickHandler(this)));
        // Returns Unit, as Kotlin expects of a function with no result.
        return Unit.INSTANCE;
    }

    public final ChallengeListFragment.ChallengesObserver host;

    public ChallengesLoadedHandler(ChallengeListFragment.ChallengesObserver challengesobserver)
    {
        // Arity 1, matching the Function1 this lambda implements.
        super(1);
        host = challengesobserver;
    }
}
