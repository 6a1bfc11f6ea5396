/*
 * Runs as a coroutine body that opens the year/month picker on the main activity. It carries the
 * view model, the year array and the initial year and month, and create copies them into a fresh
 * instance for each run. invokeSuspend reads the navigator and, if present, shows the picker with
 * the repository's region code and a variant-0 CalendarCellCallback, so a pick comes back through
 * onYearMonthSelected. The body has no suspension points, so invoke runs it straight through and
 * returns Unit.
 */
package app.calendar.core;

import app.calendar.data.CalendarRepository;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class YearArrayLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final int[] yearArray;
    public final int year;
    public final int month;

    public YearArrayLoader(MainViewModel viewModel, int[] yearArray, int year, int month, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.yearArray = yearArray;
        this.year = year;
        this.month = month;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new YearArrayLoader(this.viewModel, this.yearArray, this.year, this.month, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        YearArrayLoader yearArrayLoader = (YearArrayLoader) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        yearArrayLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failure, before any UI work happens.
        ResultKt.throwOnFailure(result);
        MainNavigator activityHost = this.viewModel.getNavigator();
        if (activityHost != null) {
            // A null yearArray fails here, with "$yearArray" in the message, rather than inside
            // the picker.
            Intrinsics.checkNotNullExpressionValue(this.yearArray, "$yearArray");
            ((Main2Activity) activityHost).showYearMonthPicker(this.yearArray, ((CalendarRepository) this.viewModel.getDataManager()).getRegionCode(), this.year, this.month, new CalendarCellCallback(this.viewModel, 0));
        }
        return Unit.INSTANCE;
    }
}
