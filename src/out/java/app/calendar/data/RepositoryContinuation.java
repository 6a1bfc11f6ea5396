/*
 * Holds the state of a paused CalendarRepository.loadRepository call, keeping only the resumed
 * value and a label, and re-enters that method on resume.
 */
package app.calendar.data;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

public final class RepositoryContinuation extends ContinuationBase {

    public Object result;

    public final CalendarRepository repository;

    public int label;

    public RepositoryContinuation(CalendarRepository calendarRepository, ContinuationHandle continuation) {
        super(continuation);
        this.repository = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Only this object is passed, so nothing beyond result and label is saved for the call.
        return this.repository.loadRepository(this);
    }
}
