/*
 * Adapts a Boolean callback into a two-argument suspend lambda that always reports TRUE once.
 * invoke builds a copy bound to the completion and runs its body directly, so the body has no
 * suspension points.
 */
package eventcalendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class NotifyTrueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onResult;

    public NotifyTrueCoroutine(Function1 onResult, Continuation continuation) {
        super(2, continuation);
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new NotifyTrueCoroutine(this.onResult, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is only cast, not otherwise read, so the body does not depend on it.
        return ((NotifyTrueCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure handed in as the result, so only a successful start reaches the
        // callback.
        ResultKt.throwOnFailure(result);
        this.onResult.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
