/*
 * Holds the state of a paused call to the static CalendarRepository.loadCalendar, keeping the load
 * handle, Calendar and Context across the pause and re-entering on resume.
 */
package app.calendar.data;

import android.content.Context;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;
import loading.LoadHandle;

import java.util.Calendar;

public final class CalendarLoadContinuation extends ContinuationBase {

    public LoadHandle loadHandle;

    public Calendar calendar;

    public Context context;

    public Object result;

    public final CalendarRepository repository;

    public int label;

    public CalendarLoadContinuation(CalendarRepository calendarRepository, ContinuationHandle continuation) {
        super(continuation);
        this.repository = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so the resumed value travels with this object; label then gains
        // bit 31 and keeps its low bits.
        this.result = result;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null, and the repository instance and this continuation are
        // passed with them.
        return CalendarRepository.loadCalendar(this.repository, null, null, this);
    }
}
