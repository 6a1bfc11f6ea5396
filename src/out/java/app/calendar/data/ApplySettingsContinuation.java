/*
 * Resumption state for the repository's applySettings suspend method. invokeSuspend records the
 * resume value and calls that method again with this object.
 */
package app.calendar.data;

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended applySettings call. settings and savedRepository keep values across
 * suspension.
 */
public final class ApplySettingsContinuation extends ContinuationImpl {
    public CalendarRepository savedRepository;
    public AccountSettings settings;
    public final CalendarRepository repository;
    public Object result;
    public int label;

    public ApplySettingsContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while the low bits keep the step number; for example, label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.repository.applySettings(null, this);
    }
}
