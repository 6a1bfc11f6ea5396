/*
 * Holds the state of a paused CalendarRepository.updateProfile call, keeping the UpdateUserProfile
 * and another saved value across the pause and re-entering updateProfile on resume.
 */
package app.calendar.data;

import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

public final class ProfileUpdateContinuation extends ContinuationBase {

    public Object savedValue;

    public UpdateUserProfile profile;

    public Object result;

    public final CalendarRepository repository;

    public int label;

    public ProfileUpdateContinuation(CalendarRepository calendarRepository, ContinuationHandle continuation) {
        super(continuation);
        this.repository = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry; label keeps its low bits and gains bit 31, so 1 becomes
        // 0x80000001.
        this.result = result;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateProfile(null, this);
    }
}
