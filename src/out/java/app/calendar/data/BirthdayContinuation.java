/*
 * Holds the state of a paused CalendarRepository.saveBirthday call, keeping the birthday, text and
 * repository across the pause and re-entering that method on resume.
 */
package app.calendar.data;

import com.velrobex.calendardatamodel.model.birthday.Birthday;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

public final class BirthdayContinuation extends ContinuationBase {

    public Birthday birthday;

    public String savedText;

    public CalendarRepository savedRepository;

    public Object result;

    public final CalendarRepository repository;

    public int label;

    public BirthdayContinuation(CalendarRepository calendarRepository, ContinuationHandle continuation) {
        super(continuation);
        this.repository = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored first, then bit 31 of label is set (for example 1 becomes
        // 0x80000001) before re-entry.
        this.result = result;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null goes in place of the birthday, and this object is passed as the continuation
        // together with its saved fields.
        return this.repository.saveBirthday(null, this);
    }
}
