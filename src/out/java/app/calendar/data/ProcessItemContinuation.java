package app.calendar.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended processItem call.
 */
public final class ProcessItemContinuation extends ContinuationImpl {
    public Object repository;
    public Object result;
    public final CalendarRepository repository2;
    public int label;

    public ProcessItemContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.result = arg0;
        // The sign bit marks a resumption, so the null argument below is only a placeholder.
        this.label |= Integer.MIN_VALUE;
        return this.repository2.processItem(null, this);
    }
}
