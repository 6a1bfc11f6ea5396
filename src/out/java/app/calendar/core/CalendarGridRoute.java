/*
 * Supplies the content for the calendar destination whose path ends in {dayOfMonth}, as a
 * four-argument lambda called with a scope, a back-stack entry, a composer and an int. It reads no
 * arguments from the entry and only null-checks it. It hands the stored flag and its seven stored
 * callbacks, together with a variant-4 ScreenNavigationLambda and the view model's activityHost,
 * to GridScreens.show.
 */
package app.calendar.core;

import app.calendar.screens.GridScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarGridRoute extends Lambda<Object> implements Bg.p_2 {
    /**
     * Receives AppNavGraph's showAds.
     */
    public final boolean showToolbar;
    public final Bg.a_2 onBack;
    public final Function1 onDateClick;
    public final Function1 onMonthSelected;
    public final Function1 onYearSelected;
    public final Function1 onDaySelected;
    public final Function1 onCellSelected;
    public final Bg.a_2 onRefresh;
    public final MainViewModel viewModel;
    public final B2.F_2 navController;

    public CalendarGridRoute(boolean showToolbar, Bg.a_2 onBack, Function1 onDateClick, Function1 onMonthSelected, Function1 onYearSelected, Function1 onDaySelected, Function1 onCellSelected, Bg.a_2 onRefresh, MainViewModel viewModel, B2.F_2 navController) {
        super(4);
        this.showToolbar = showToolbar;
        this.onBack = onBack;
        this.onDateClick = onDateClick;
        this.onMonthSelected = onMonthSelected;
        this.onYearSelected = onYearSelected;
        this.onDaySelected = onDaySelected;
        this.onCellSelected = onCellSelected;
        this.onRefresh = onRefresh;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object c(Object first, Object second, Object third, Object fourth) {
        x.h_2 scope = (x.h_2)first;
        B2.g_2 entry = (B2.g_2)second;
        Z.o_2 composer = (Z.o_2)third;
        ((Number)fourth).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "it");
        MainViewModel mainViewModel = this.viewModel;
        // Built anew on each call from the stored navController and view model. This route uses
        // variant 4, while DayDetailRoute uses 3.
        ScreenNavigationLambda screenNavigationLambda = new ScreenNavigationLambda(4, this.navController, mainViewModel);
        // activityHost is cast to ActivityHost on each call, so a host of another type fails here
        // with ClassCastException.
        GridScreens.show(null, this.showToolbar, this.onBack, this.onDateClick, this.onMonthSelected, this.onYearSelected, this.onDaySelected, this.onCellSelected, this.onRefresh, screenNavigationLambda, (ActivityHost)mainViewModel.activityHost, composer, 0, 0, 1);
        return Unit.INSTANCE;
    }
}
