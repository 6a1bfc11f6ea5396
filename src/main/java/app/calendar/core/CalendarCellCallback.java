/*
 * Forwards calendar picks to the main activity, with the constructor's variant choosing the path.
 * Variant 0 takes a year and a month and calls onYearMonthSelected. Any other variant takes a
 * CalendarCellItem and calls onDateSelected with the cell's year, month and day. Both paths read
 * the navigator from the shared MainViewModel at call time, cast it to Main2Activity, and do
 * nothing when it is null.
 */
package app.calendar.core;

import com.velrobex.calendar2u.data.model.CalendarCellItem;
import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarCellCallback extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke: 0 for year/month picks, and any other value for cell taps.
     * YearArrayLoader builds this callback with 0.
     */
    public final int variant;
    public final MainViewModel viewModel;

    public CalendarCellCallback(MainViewModel viewModel, int variant) {
        super(2);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.variant) {
            case 0:
                int year = ((Number) arg1).intValue();
                int month = ((Number) arg2).intValue();
                // The navigator is looked up on each call rather than stored, so the callback
                // reaches whatever host the view model holds when the pick happens.
                MainNavigator currentActivityHost = this.viewModel.getNavigator();
                if (currentActivityHost != null) {
                    ((Main2Activity) currentActivityHost).onYearMonthSelected(year, month);
                }
                return Unit.INSTANCE;
            default:
                CalendarCellItem calendarCellItem = (CalendarCellItem) arg1;
                ((Number) arg2).intValue();
                // Fails fast with the parameter name when the item is null, before calCell is
                // read.
                Intrinsics.checkNotNullParameter(calendarCellItem, "calendarCellItem");
                CalCell calCell = calendarCellItem.calCell;
                int type = calCell.getType();
                // Only cell types 1 through 5 navigate. Any other type, for example 0 or 6,
                // returns Unit without touching the activity.
                if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5) {
                    MainNavigator activityHost = this.viewModel.getNavigator();
                    if (activityHost != null) {
                        ((Main2Activity) activityHost).onDateSelected(calCell.getYear(), calCell.getMonth(), calCell.getDay());
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
