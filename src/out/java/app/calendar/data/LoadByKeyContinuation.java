package app.calendar.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended loadByKey call. key and repository keep values across suspension.
 */
public final class LoadByKeyContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public CalendarRepository repository;
    public final CalendarRepository repository2;
    public int label;

    public LoadByKeyContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.result = arg0;
        // The sign bit marks a resumption, so the null key only fills the parameter slot.
        this.label |= Integer.MIN_VALUE;
        return this.repository2.loadByKey(null, this);
    }
}
