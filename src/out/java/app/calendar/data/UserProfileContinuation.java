package app.calendar.data;

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended updateUserProfile call. profile and repository keep values across
 * suspension.
 */
public final class UserProfileContinuation extends ContinuationImpl {
    public UserProfile profile;
    public CalendarRepository repository;
    public final CalendarRepository repository2;
    public Object result;
    public int label;

    public UserProfileContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.result = arg0;
        // The sign bit marks a resumption, so the null argument only fills the parameter slot.
        this.label |= Integer.MIN_VALUE;
        return this.repository2.updateUserProfile(null, this);
    }
}
