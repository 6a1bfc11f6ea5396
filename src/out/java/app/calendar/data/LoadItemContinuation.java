/*
 * Resumption state for the repository's loadItem; it stores nothing beyond the resume value and
 * the step number.
 */
package app.calendar.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadItemContinuation extends ContinuationImpl {
    public final CalendarRepository repository;
    public Object result;
    public int label;

    public LoadItemContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit over the step, so 2 becomes -2147483646, before loadItem is called
        // again with null.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadItem(null, this);
    }
}
