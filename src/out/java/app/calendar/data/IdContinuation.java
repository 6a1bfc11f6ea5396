/*
 * Holds the state of a paused CalendarRepository.loadIdData call, keeping the id text and
 * repository across the pause and re-entering that method on resume.
 */
package app.calendar.data;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

public final class IdContinuation extends ContinuationBase {

    public String savedId;

    public CalendarRepository savedRepository;

    public Object result;

    public final CalendarRepository repository;

    public int label;

    public IdContinuation(CalendarRepository calendarRepository, ContinuationHandle continuation) {
        super(continuation);
        this.repository = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry; label then has bit 31 set, so a label of 0 becomes
        // Integer.MIN_VALUE.
        this.result = result;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadIdData(this);
    }
}
