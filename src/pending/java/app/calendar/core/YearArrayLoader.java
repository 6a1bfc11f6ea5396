package app.calendar.core;

import app.calendar.data.CalendarDataSource;
import app.calendar.data.CalendarRepository;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

/**
 * Coroutine body that opens the year-month picker. create copies every captured value into a new
 * instance, so each run starts from the constructor state.
 */
public final class YearArrayLoader extends ug.i_2 implements Bg.n_2 {
    public final MainViewModel viewModel;
    public final int[] yearArray;
    public final int year;
    public final int month;

    public YearArrayLoader(MainViewModel mainViewModel, int[] iArr, int i, int i2, sg.d_2 completion) {
        super(2, completion);
        this.viewModel = mainViewModel;
        this.yearArray = iArr;
        this.year = i;
        this.month = i2;
    }

    @Override
    public final sg.d_2 create(Object obj, sg.d_2 completion) {
        int i = this.year;
        int i2 = this.month;
        return new YearArrayLoader(this.viewModel, this.yearArray, i, i2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        YearArrayLoader yearArrayLoader = (YearArrayLoader) create((bi.F_2) p1, (sg.d_2) p2);
        og.A_2 unit = og.A_2.a;
        // The body runs directly and its result is dropped, so invoke always returns the unit
        // value.
        yearArrayLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tg.a_2 suspended = tg.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.R(obj);
        ActivityHost activityHost = (ActivityHost) this.viewModel.activityHost;
        // Nothing is shown without an attached host. A pick returns through CalendarCellCallback
        // variant 0, which calls onYearMonthSelected.
        if (activityHost != null) {
            int[] iArr = this.yearArray;
            Cg.m_2.e(iArr, "$yearArray");
            ((Main2Activity) activityHost).showYearMonthPicker(iArr, ((CalendarRepository) (CalendarDataSource) this.viewModel.dataSource).getRegionCode(), this.year, this.month, new CalendarCellCallback(this.viewModel, 0));
        }
        return og.A_2.a;
    }
}
