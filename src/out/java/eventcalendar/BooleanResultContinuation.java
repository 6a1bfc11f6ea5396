/*
 * Carries the resumed result and the state label for EventRepository.loadLongWeekend across a
 * suspension. On resume it re-enters that method, passing itself so the call can continue from its
 * saved state.
 */
package eventcalendar;

import continuations.Continuation;

import coroutineimpl.ContinuationImpl;

public final class BooleanResultContinuation extends ContinuationImpl {
    /**
     * Holds the value delivered on resume so the re-entered loadLongWeekend can read it.
     */
    public Object result;
    public int label;
    public final EventRepository repository;

    public BooleanResultContinuation(EventRepository eventRepository, Continuation continuation) {
        super(continuation);
        this.repository = eventRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return EventRepository.loadLongWeekend(this.repository, 0, false, this);
    }
}
