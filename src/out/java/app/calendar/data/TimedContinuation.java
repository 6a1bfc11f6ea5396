/*
 * Holds the state of a paused call to the static CalendarRepository.loadTimed, keeping a
 * repository, a value and a long time across the pause and re-entering on resume.
 */
package app.calendar.data;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

public final class TimedContinuation extends ContinuationBase {

    public Object result;

    public CalendarRepository savedRepository;

    public Object savedValue;

    public long savedTime;

    public final CalendarRepository repository;

    public int label;

    public TimedContinuation(CalendarRepository calendarRepository, ContinuationHandle continuation) {
        super(continuation);
        this.repository = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passes 0L for the time argument, while savedTime keeps a long value on this object.
        return CalendarRepository.loadTimed(this.repository, 0L, this);
    }
}
