/*
 * Resumption state for the repository's loadData. It keeps only the resume value and the step
 * number, so that call saves no other values here.
 */
package app.calendar.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDataContinuation extends ContinuationImpl {
    public Object result;
    public final CalendarRepository repository;
    public int label;

    public LoadDataContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit; for example, label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadData(this);
    }
}
