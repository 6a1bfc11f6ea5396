/*
 * Resumption state that calls the repository's loadByKey again, with itself as the continuation,
 * each time it is resumed.
 */
package app.calendar.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended loadByKey call. key and savedRepository keep values across
 * suspension.
 */
public final class LoadByKeyContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public CalendarRepository savedRepository;
    public final CalendarRepository repository;
    public int label;

    public LoadByKeyContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit over the step number, so 1 becomes -2147483647; the key argument is
        // passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadByKey(null, this);
    }
}
