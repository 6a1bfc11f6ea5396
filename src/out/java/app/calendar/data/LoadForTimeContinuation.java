package app.calendar.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended loadForTime call. The three long fields keep time values across
 * suspension.
 */
public final class LoadForTimeContinuation extends ContinuationImpl {
    public long durationMillis;
    public long endMillis;
    public Object result;
    public CalendarRepository repository;
    public final CalendarRepository repository2;
    public long startMillis;
    public int label;

    public LoadForTimeContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.result = arg0;
        this.label |= Integer.MIN_VALUE;
        // 0L only fills the parameter slot. With the sign bit set, this object carries the resumed
        // state.
        return this.repository2.loadForTime(0L, this);
    }
}
