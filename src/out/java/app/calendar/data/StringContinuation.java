/*
 * Holds the state of a paused CalendarRepository.loadNotes call, keeping a repository, text and a
 * flag across the pause and re-entering loadNotes on resume.
 */
package app.calendar.data;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

public final class StringContinuation extends ContinuationBase {

    public CalendarRepository savedRepository;

    public String savedText;

    public boolean savedFlag;

    public Object result;

    public final CalendarRepository repository;

    public int label;

    public StringContinuation(CalendarRepository calendarRepository, ContinuationHandle continuation) {
        super(continuation);
        this.repository = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Always re-enters with false for the boolean argument, while savedFlag holds a separate
        // flag on this object.
        return this.repository.loadNotes(false, this);
    }
}
