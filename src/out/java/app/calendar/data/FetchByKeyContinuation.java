/*
 * Resumption state for the static CalendarRepository.fetchByKey; its key and savedRepository
 * fields are kept for that call between steps.
 */
package app.calendar.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchByKeyContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public CalendarRepository savedRepository;
    public final CalendarRepository repository;
    public int label;

    public FetchByKeyContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on top of the step number, so 0 becomes Integer.MIN_VALUE, and null
        // is passed in place of the key.
        this.label |= Integer.MIN_VALUE;
        return CalendarRepository.fetchByKey(this.repository, null, this);
    }
}
