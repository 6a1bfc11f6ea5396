/*
 * Suspend lambda that turns a map's values into an ArrayList of CalendarNotes2 and drops the keys;
 * invoke builds a fresh instance holding the map and runs it at once.
 */
package app.calendar.data;

import basics.UnitValue;
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;
import continuations.ContinuationHandle;
import coroutines.SuspendLambdaBase;
import functions.TwoArgFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.ResultKt;

public final class EventsMapToListLambda extends SuspendLambdaBase implements TwoArgFunction {

    public Object eventsMap;

    public EventsMapToListLambda(int arity, ContinuationHandle continuation) {
        super(arity, continuation);
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        // Each call gets its own instance, so the receiver's eventsMap is never overwritten.
        EventsMapToListLambda lambda = new EventsMapToListLambda(2, continuation);
        lambda.eventsMap = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((EventsMapToListLambda) create((Map) value, (ContinuationHandle) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Map map = (Map) this.eventsMap;
        // The list is pre-sized to the entry count and follows the map's iteration order; an empty
        // map yields an empty list.
        ArrayList events = new ArrayList(map.size());
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            // Each value must be a CalendarNotes2 or the cast throws; null values pass the cast
            // and are added.
            events.add((CalendarNotes2) ((Map.Entry) it.next()).getValue());
        }
        return events;
    }
}
