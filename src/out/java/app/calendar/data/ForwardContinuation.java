/*
 * Keeps the resumed value and a label for a paused ForwardDelegate.forward call, and re-enters
 * forward when resumed.
 */
package app.calendar.data;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

public final class ForwardContinuation extends ContinuationBase {

    public Object result;

    public final ForwardDelegate delegate;

    public int label;

    public ForwardContinuation(ForwardDelegate forwardDelegate, ContinuationHandle continuation) {
        super(continuation);
        this.delegate = forwardDelegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null goes in place of forward's first argument, and this object is passed as the
        // continuation.
        return this.delegate.forward(null, this);
    }
}
