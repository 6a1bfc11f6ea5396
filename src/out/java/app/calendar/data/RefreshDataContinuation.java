package app.calendar.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended refreshData call. repository2 is the receiver it resumes on.
 */
public final class RefreshDataContinuation extends ContinuationImpl {
    public Object result;
    public CalendarRepository repository;
    public final CalendarRepository repository2;
    public int label;

    public RefreshDataContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.result = arg0;
        // Setting the sign bit marks re-entry before refreshData is called again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository2.refreshData(this);
    }
}
