/*
 * Resumes CalendarRepository.saveAddEditBirthday: invokeSuspend records the resume value in
 * result, flags label, then re-enters the method with all four string arguments null, so the
 * method must read its inputs from the saved fields.
 */
package app.calendar.data;

import com.velrobex.yunocalendar.revamp.exception.AddEditBirthdayException;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

/**
 * Keeps the name, date, remark and key strings of a suspended saveAddEditBirthday call across
 * suspension.
 */
public final class AddEditBirthdayContinuation extends ContinuationBase {

    public Object result;

    public CalendarRepository savedRepository;

    public String savedName;

    public String savedDate;

    public String savedRemark;

    public String savedKey;

    public final CalendarRepository repository;

    public int label;

    public AddEditBirthdayContinuation(CalendarRepository calendarRepository, ContinuationHandle continuation) {
        super(continuation);
        this.repository = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) throws AddEditBirthdayException {
        this.result = result;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Any AddEditBirthdayException thrown while re-entering reaches the caller of
        // invokeSuspend unchanged, hence the throws clause.
        return this.repository.saveAddEditBirthday(null, null, null, null, this);
    }
}
