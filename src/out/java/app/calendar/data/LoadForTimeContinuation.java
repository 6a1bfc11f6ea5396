/*
 * Resumption state for the repository's loadForTime. Between steps it holds start, end and
 * duration in milliseconds, plus a saved repository.
 */
package app.calendar.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadForTimeContinuation extends ContinuationImpl {
    public long durationMillis;
    public long endMillis;
    public Object result;
    public CalendarRepository savedRepository;
    public final CalendarRepository repository;
    public long startMillis;
    public int label;

    public LoadForTimeContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes 0L as the time argument and this object as the continuation, after setting the
        // sign bit of the label.
        return this.repository.loadForTime(0L, this);
    }
}
