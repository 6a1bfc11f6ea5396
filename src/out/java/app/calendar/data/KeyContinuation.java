/*
 * Holds the state of a paused CalendarRepository.loadKey call, keeping a saved repository
 * reference and re-entering loadKey on resume.
 */
package app.calendar.data;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

public final class KeyContinuation extends ContinuationBase {

    public CalendarRepository savedRepository;

    public Object result;

    public final CalendarRepository repository;

    public int label;

    public KeyContinuation(CalendarRepository calendarRepository, ContinuationHandle continuation) {
        super(continuation);
        this.repository = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // loadKey receives only this object, so the resumed value and label stored here are all
        // that this call hands it.
        return this.repository.loadKey(this);
    }
}
