/*
 * Calls the repository's syncData again, with itself, on every resumption, after storing the
 * resume value in result.
 */
package app.calendar.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended syncData call. repository is the receiver it resumes on.
 */
public final class SyncDataContinuation extends ContinuationImpl {
    public Object result;
    public CalendarRepository savedRepository;
    public final CalendarRepository repository;
    public int label;

    public SyncDataContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncData(this);
    }
}
