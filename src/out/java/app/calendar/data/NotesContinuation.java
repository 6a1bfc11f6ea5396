/*
 * Holds the state of a paused CalendarRepository.loadNotesList call, keeping a notes list and the
 * resumed value across the pause and re-entering on resume.
 */
package app.calendar.data;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

import java.util.ArrayList;

public final class NotesContinuation extends ContinuationBase {

    public Object result;

    public ArrayList notesList;

    public final CalendarRepository repository;

    public int label;

    public NotesContinuation(CalendarRepository calendarRepository, ContinuationHandle continuation) {
        super(continuation);
        this.repository = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces the first argument, and the notesList held here persists between pauses.
        return this.repository.loadNotesList(null, this);
    }
}
