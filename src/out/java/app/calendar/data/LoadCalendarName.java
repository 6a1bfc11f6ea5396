/*
 * Coroutine body that returns only the day text for a Calendar, the date half of what
 * FormatCalendarTime produces. It looks up the Date and CalendarDay pair from the repository and
 * formats the CalendarDay with formatDate. It returns an empty string when the lookup gives null.
 * create and invoke make a fresh copy for each completion and run it without suspending.
 */
package app.calendar.data;

import dates.CalendarDay;

import java.util.Calendar;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadCalendarName extends SuspendLambda implements Function2 {
    public final Calendar calendar;
    public final CalendarRepository repository;

    public LoadCalendarName(CalendarRepository repository, Calendar calendar, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.calendar = calendar;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadCalendarName(this.repository, this.calendar, completion);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        CoroutineScope scope = (CoroutineScope) first;
        Continuation completion = (Continuation) second;
        return ((LoadCalendarName) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String dayText;
        ResultKt.throwOnFailure(result);
        Pair dateInfo = this.repository.getDateInfo(this.calendar);
        // The Date half of the pair is never read here, so no time appears in the result.
        if (dateInfo == null) {
            dayText = "";
        } else {
            dayText = CalendarRepository.formatDate((CalendarDay) dateInfo.getSecond());
        }
        return dayText;
    }
}
