/*
 * Continuation for EventRepository.observeResult. It keeps a flow, a repository and two counters
 * across suspension. On resume it stores the result, sets the sign bit of label and calls
 * observeResult again with zeros for its int arguments.
 */
package eventcalendar;

import flows.Flow;

import continuations.Continuation;

import coroutineimpl.ContinuationImpl;

public final class ObserveResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * This class never writes dataFlow, repository, savedCount or savedIndex; only the code that
     * receives this continuation fills them.
     */
    public Flow dataFlow;
    public EventRepository repository;
    public int savedCount;
    public int savedIndex;
    /**
     * owner is fixed at construction and is the repository passed back on every resume.
     */
    public final EventRepository owner;

    public ObserveResultContinuation(EventRepository eventRepository, Continuation continuation) {
        super(continuation);
        this.owner = eventRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return EventRepository.observeResult(this.owner, 0, 0, this);
    }
}
