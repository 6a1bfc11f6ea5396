/*
 * Suspend lambda that combines two lists and a boolean into a MonthRangeRequest; invoke copies its
 * three inputs onto a fresh instance and runs it at once.
 */
package app.calendar.data;

import basics.UnitValue;
import continuations.ContinuationHandle;
import coroutines.SuspendLambdaBase;
import functions.FourArgFunction;
import models.MonthRangeRequest;

import java.util.List;

import kotlin.ResultKt;

public final class ZipListsLambda extends SuspendLambdaBase implements FourArgFunction {

    public List firstList;

    public List secondList;

    public boolean enabled;

    public ZipListsLambda(int arity, ContinuationHandle continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        List list = (List) first;
        List otherList = (List) second;
        // Unboxes the third argument, so a null there throws NullPointerException before any
        // instance is made.
        boolean enabledValue = ((Boolean) third).booleanValue();
        ContinuationHandle continuation = (ContinuationHandle) fourth;
        ZipListsLambda lambda = new ZipListsLambda(4, continuation);
        lambda.firstList = list;
        lambda.secondList = otherList;
        lambda.enabled = enabledValue;
        return lambda.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The boolean is boxed again for the request, and both lists are passed as given with no
        // copy made here.
        return new MonthRangeRequest(this.firstList, this.secondList, Boolean.valueOf(this.enabled));
    }
}
