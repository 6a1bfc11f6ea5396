/*
 * Resumption state for the repository's processItem. Its savedRepository field is typed as Object,
 * and it holds no other saved values.
 */
package app.calendar.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessItemContinuation extends ContinuationImpl {
    public Object savedRepository;
    public Object result;
    public final CalendarRepository repository;
    public int label;

    public ProcessItemContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit over the step, so 1 becomes -2147483647, before processItem is called
        // again.
        this.label |= Integer.MIN_VALUE;
        return this.repository.processItem(null, this);
    }
}
