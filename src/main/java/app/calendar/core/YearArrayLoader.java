package app.calendar.core;

import app.calendar.data.CalendarDataSource;
import app.calendar.data.CalendarRepository;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Coroutine body that opens the year-month picker. create copies every captured value into a new
 * instance, so each run starts from the constructor state.
 */
public final class YearArrayLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final int[] yearArray;
    public final int year;
    public final int month;

    public YearArrayLoader(MainViewModel mainViewModel, int[] iArr, int i, int i2, Continuation completion) {
        super(2, completion);
        this.viewModel = mainViewModel;
        this.yearArray = iArr;
        this.year = i;
        this.month = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        int i = this.year;
        int i2 = this.month;
        return new YearArrayLoader(this.viewModel, this.yearArray, i, i2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        YearArrayLoader yearArrayLoader = (YearArrayLoader) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body runs directly and its result is dropped, so invoke always returns the unit
        // value.
        yearArrayLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainNavigator activityHost = (MainNavigator) this.viewModel.getNavigator();
        // Nothing is shown without an attached host. A pick returns through CalendarCellCallback
        // variant 0, which calls onYearMonthSelected.
        if (activityHost != null) {
            int[] iArr = this.yearArray;
            Intrinsics.checkNotNullExpressionValue(iArr, "$yearArray");
            ((Main2Activity) activityHost).showYearMonthPicker(iArr, ((CalendarRepository) (CalendarDataSource) this.viewModel.getDataManager()).getRegionCode(), this.year, this.month, new CalendarCellCallback(this.viewModel, 0));
        }
        return Unit.INSTANCE;
    }
}
