/*
 * Calls the repository's updateUserProfile again, with itself as the continuation, each time it
 * resumes, after recording the resume value.
 */
package app.calendar.data;

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended updateUserProfile call. profile and savedRepository keep values
 * across suspension.
 */
public final class UserProfileContinuation extends ContinuationImpl {
    public UserProfile profile;
    public CalendarRepository savedRepository;
    public final CalendarRepository repository;
    public Object result;
    public int label;

    public UserProfileContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit over the step number, so 1 becomes -2147483647; null is passed in
        // place of the profile.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateUserProfile(null, this);
    }
}
