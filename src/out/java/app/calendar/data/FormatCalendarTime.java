/*
 * Coroutine body that renders a Calendar as a date label, then three spaces, then the time in h:mm
 * a form. It asks the repository for a pair of a Date and a CalendarDay. It formats the day with
 * formatDate and the date's clock time with KeyUtils.format. When no pair comes back it returns an
 * empty string. create and invoke bind a fresh copy to each completion and run it at once.
 */
package app.calendar.data;

import dates.CalendarDay;

import java.util.Calendar;
import java.util.Date;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import utils.KeyUtils;

public final class FormatCalendarTime extends SuspendLambda implements Function2 {
    public final Calendar calendar;
    public final CalendarRepository repository;

    public FormatCalendarTime(CalendarRepository repository, Calendar calendar, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.calendar = calendar;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FormatCalendarTime(this.repository, this.calendar, completion);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        CoroutineScope scope = (CoroutineScope) first;
        Continuation completion = (Continuation) second;
        return ((FormatCalendarTime) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Pair dateInfo = this.repository.getDateInfo(this.calendar);
        if (dateInfo == null) {
            return "";
        }
        // With the h:mm a pattern, an afternoon time of 14:05 prints its hour as 2, its minutes as
        // 05, then an AM/PM marker.
        return CalendarRepository.formatDate((CalendarDay) dateInfo.getSecond()) + "   " + KeyUtils.format((Date) dateInfo.getFirst(), "h:mm a");
    }
}
