/*
 * Suspend lambda that never returns a value: running it either rethrows a failure carried in its
 * resume value or throws an exception saying more info data is unavailable.
 */
package app.calendar.data;

import basics.UnitValue;
import continuations.ContinuationHandle;
import coroutines.SuspendLambdaBase;
import functions.TwoArgFunction;
import kotlin.ResultKt;
import scopes.TaskScope;

public final class FailingSuspendLambda extends SuspendLambdaBase implements TwoArgFunction {

    public final CalendarRepository repository;

    public FailingSuspendLambda(CalendarRepository calendarRepository, ContinuationHandle continuation) {
        super(2, continuation);
        this.repository = calendarRepository;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        return new FailingSuspendLambda(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FailingSuspendLambda) create((TaskScope) scope, (ContinuationHandle) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // The text sits on an inner Throwable passed as the cause, so the outer Exception's
            // message becomes that cause's toString, which is java.lang.Throwable: More Info Data
            // not available.
            throw new Exception(new Throwable("More Info Data not available."));
        } catch (Throwable thrown) {
            // Both throws end up here, so a failure from throwOnFailure and the new checked
            // Exception escape unchanged even though no throws clause is declared.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased at runtime, so the same Throwable object is thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
