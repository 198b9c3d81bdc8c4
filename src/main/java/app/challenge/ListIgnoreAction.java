/*
 * Shared callback that takes a list, ignores it and returns Unit. ChallengeListFragment passes it
 * as the third dispatch callback for challenge results.
 */
package app.challenge;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListIgnoreAction extends Lambda
    implements Function1
{

    @Override
    public Object invoke(Object obj)
    {
        obj = (List)obj;
        return Unit.INSTANCE;
    }

    public static final ListIgnoreAction INSTANCE;

    static 
    {
        INSTANCE = new ListIgnoreAction();
    }

    public ListIgnoreAction()
    {
        super(1);
    }
}
