package app.calendar.data;

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended applySettings call. settings and repository keep values across
 * suspension.
 */
public final class ApplySettingsContinuation extends ContinuationImpl {
    public CalendarRepository repository;
    public AccountSettings settings;
    public final CalendarRepository repository2;
    public Object result;
    public int label;

    public ApplySettingsContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.result = arg0;
        // The sign bit marks a resumption, so the null settings argument only fills the parameter
        // slot.
        this.label |= Integer.MIN_VALUE;
        return this.repository2.applySettings(null, this);
    }
}
