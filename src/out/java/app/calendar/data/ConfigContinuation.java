/*
 * Resumes CalendarRepository.loadConfig: invokeSuspend stores the resume value in result, flags
 * label, and re-enters loadConfig with only this object as its argument.
 */
package app.calendar.data;

import com.velrobex.remoteconfig.RemoteConfigInitalisationException;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

/**
 * Continuation for loadConfig, which saves no locals across suspension.
 */
public final class ConfigContinuation extends ContinuationBase {

    public Object result;

    public final CalendarRepository repository;

    public int label;

    public ConfigContinuation(CalendarRepository calendarRepository, ContinuationHandle continuation) {
        super(continuation);
        this.repository = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) throws RemoteConfigInitalisationException {
        this.result = result;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // A RemoteConfigInitalisationException thrown by loadConfig passes straight through to the
        // caller of invokeSuspend.
        return this.repository.loadConfig(this);
    }
}
