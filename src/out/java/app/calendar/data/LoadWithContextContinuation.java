/*
 * Resumption state for the repository's loadWithContext, keeping an Android Context and an account
 * id between steps.
 */
package app.calendar.data;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadWithContextContinuation extends ContinuationImpl {
    public String accountId;
    public Context context;
    public final CalendarRepository repository;
    public Object result;
    public int label;

    public LoadWithContextContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both value arguments are passed as null, with this object as the continuation, after the
        // label gets its sign bit.
        return this.repository.loadWithContext(null, null, this);
    }
}
