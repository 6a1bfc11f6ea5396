/*
 * Resumption state for the static CalendarRepository.updateEntry. Between steps it holds a key, a
 * name, a boolean and a saved repository.
 */
package app.calendar.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateEntryContinuation extends ContinuationImpl {
    public boolean Z$0;
    public Object savedRepository;
    public Object result;
    public int label;
    public final CalendarRepository repository;
    public Object result2;
    public int label2;
    public String key;
    public String name;

    public UpdateEntryContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result2 = result;
        // Resumption writes result2 and label2, not result and label, and sets the sign bit of
        // label2; for example, 0 becomes Integer.MIN_VALUE.
        this.label2 |= Integer.MIN_VALUE;
        return CalendarRepository.updateEntry(this.repository, null, this);
    }
}
