/*
 * Coroutine step that packs a day map, a month, account settings and a cell list into one Tuple4,
 * in that order. invoke takes the day map first and the month second and builds a fresh copy that
 * carries the fixed settings and cells. It then runs invokeSuspend at once, which returns the
 * tuple without suspending.
 */
package app.calendar.data;

import com.velrobex.calendardatamodel.model.CalMonth;
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import java.util.ArrayList;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import tuple.Tuple4;

public final class CalMonthBuilder extends SuspendLambda implements Function3 {
    public final ArrayList cells;
    public Map dayMap;
    public CalMonth month;
    public final AccountSettings settings;

    public CalMonthBuilder(AccountSettings settings, ArrayList cells, Continuation completion) {
        super(3, completion);
        this.settings = settings;
        this.cells = cells;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Map dayData = (Map) first;
        CalMonth month = (CalMonth) second;
        Continuation completion = (Continuation) third;
        // Each call gets its own copy, so the day map and month of one run never leak into
        // another.
        CalMonthBuilder builder = new CalMonthBuilder(this.settings, this.cells, completion);
        builder.dayMap = dayData;
        builder.month = month;
        return builder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return new Tuple4(this.dayMap, this.month, this.settings, this.cells);
    }
}
