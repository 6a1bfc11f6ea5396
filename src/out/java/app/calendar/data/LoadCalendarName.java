package app.calendar.data;

import dates.CalendarDay;

import java.util.Calendar;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Formats only the day part of the date info for the given calendar.
 */
public final class LoadCalendarName extends SuspendLambda implements Function2 {
    public final Calendar calendar;
    public final CalendarRepository repository;

    public LoadCalendarName(CalendarRepository repository, Calendar calendar, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.calendar = calendar;
    }

    @Override
    public final Continuation create(Object arg0, Continuation arg1) {
        Continuation completion = (Continuation) arg1;
        return new LoadCalendarName(this.repository, this.calendar, completion);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        CoroutineScope defaultDispatcher = (CoroutineScope) arg0;
        Continuation completion = (Continuation) arg1;
        return ((LoadCalendarName) this.create(defaultDispatcher, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        String k;
        CoroutineSingletons tmpOut;
        tmpOut = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.R(arg0);
        Pair outboundDate = this.repository.getDateInfo(this.calendar);
        // Missing date info gives an empty string, not null, so callers can show the result
        // directly.
        if (outboundDate == null) {
            k = "";
        } else {
            // Only the second pair element, the CalendarDay, is used. The Date in the first is not
            // read here.
            k = CalendarRepository.formatDate((CalendarDay) outboundDate.getSecond());
        }
        return k;
    }
}
