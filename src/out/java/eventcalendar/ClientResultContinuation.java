package eventcalendar;

import clients.Client;

import continuations.Continuation;

import coroutineimpl.ContinuationImpl;

/**
 * Keeps client.load's result and label across a suspension.
 */
public final class ClientResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Client client;

    public ClientResultContinuation(Client client, Continuation continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Calls load again with this continuation so that it resumes from the saved state.
        return client.load(null, this);
    }
}
