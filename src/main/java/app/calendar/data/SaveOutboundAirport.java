/*
 * Coroutine body that stores an airport as JSON under the outbound last-selected key, the same key
 * LastOutboundAirportLoader reads back. create copies the repository and airport into a new
 * instance for each completion, and invoke runs it straight away. invokeSuspend serialises and
 * writes without suspending and returns Unit.
 */
package app.calendar.data;

import store.AirportStore;

import app.calendar.CalendarHelpersKt;

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SaveOutboundAirport extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Airport airport;
    public final CalendarRepository repository;

    public SaveOutboundAirport(CalendarRepository repository, Airport airport, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.airport = airport;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new SaveOutboundAirport(this.repository, this.airport, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveOutboundAirport) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AirportStore airportStore = this.repository.airportStore;
        Airport airport = this.airport;
        // A null airport throws here before anything is serialised, so the stored value is left as
        // it was.
        Intrinsics.checkNotNullParameter(airport, "airport");
        String json = airportStore.serializer.toJson(airport);
        // Overwrites any earlier outbound choice; the inbound key is not touched.
        CalendarHelpersKt.putPrefString(airportStore.preferences, "AIRPORT_YUNO_LAST_SELECTED_OUTBOUND", json);
        return Unit.INSTANCE;
    }
}
