/*
 * Coroutine body that returns the last outbound airport saved in the repository's airport store,
 * or null when none is saved. create binds a fresh copy to each new completion, and invoke runs
 * that copy at once with Unit. invokeSuspend reads the preference and parses it without ever
 * suspending.
 */
package app.calendar.data;

import store.AirportStore;

import android.text.TextUtils;

import app.calendar.CalendarHelpersKt;

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class LastOutboundAirportLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalendarRepository repository;

    public LastOutboundAirportLoader(CalendarRepository repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new LastOutboundAirportLoader(this.repository, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LastOutboundAirportLoader) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Airport airport;
        // Rethrows the failure if the resume value holds one, before any preference is read.
        ResultKt.throwOnFailure(result);
        AirportStore airportStore = this.repository.airportStore;
        String prefString = CalendarHelpersKt.getPrefString(airportStore.preferences, "AIRPORT_YUNO_LAST_SELECTED_OUTBOUND");
        // TextUtils.isEmpty is true for both null and a zero-length string, so an unset key gives
        // null instead of a parse of empty text.
        if (!TextUtils.isEmpty(prefString)) {
            airport = (Airport) airportStore.serializer.fromJson(Airport.class, prefString);
        } else {
            airport = null;
        }
        return airport;
    }
}
