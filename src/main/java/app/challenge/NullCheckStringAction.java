/*
 * Shared callback that takes a string and returns Unit without doing anything else, while a null
 * string ends with an exception. ChallengeListFragment passes it as the second dispatch callback
 * for challenge results.
 */
package app.challenge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullCheckStringAction extends Lambda
    implements Function1
{

    @Override
    public Object invoke(Object obj)
    {
        if(((String)obj) == null)
        {
            c0.p.c.h.e("it");
            throw null;
        } else
        {
            return Unit.INSTANCE;
        }
    }

    public static final NullCheckStringAction INSTANCE;

    static 
    {
        INSTANCE = new NullCheckStringAction();
    }

    public NullCheckStringAction()
    {
        super(1);
    }
}
