/*
 * Holds the state of a paused CalendarRepository.fetchLabel call, keeping a saved repository and
 * text across the pause and re-entering fetchLabel on resume.
 */
package app.calendar.data;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

public final class ResultContinuation extends ContinuationBase {

    public CalendarRepository savedRepository;

    public String savedText;

    public Object result;

    public final CalendarRepository repository;

    public int label;

    public ResultContinuation(CalendarRepository calendarRepository, ContinuationHandle continuation) {
        super(continuation);
        this.repository = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null goes where fetchLabel's first argument is expected, while savedText stays held on
        // this object.
        return this.repository.fetchLabel(null, this);
    }
}
