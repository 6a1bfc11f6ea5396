package app.calendar.core;

import app.calendar.screens.GridScreens;

/**
 * Screen content for the calendar route that carries the day as a path segment. Unlike
 * DayDetailRoute, it reads no arguments from the back-stack entry; all of its input comes from the
 * constructor.
 */
public final class CalendarGridRoute extends Cg.o_2 implements Bg.p_2 {
    public final boolean showToolbar;
    public final Bg.a_2 onBack;
    public final Bg.k onDateClick;
    public final Bg.k onMonthSelected;
    public final Bg.k onYearSelected;
    public final Bg.k onDaySelected;
    public final Bg.k onCellSelected;
    public final Bg.a_2 onRefresh;
    public final MainViewModel viewModel;
    public final B2.F_2 navController;

    public CalendarGridRoute(boolean bl, Bg.a_2 action, Bg.k function1, Bg.k function12, Bg.k function13, Bg.k function14, Bg.k function15, Bg.a_2 action2, MainViewModel mainViewModel, B2.F_2 navHostController) {
        super(4);
        this.showToolbar = bl;
        this.onBack = action;
        this.onDateClick = function1;
        this.onMonthSelected = function12;
        this.onYearSelected = function13;
        this.onDaySelected = function14;
        this.onCellSelected = function15;
        this.onRefresh = action2;
        this.viewModel = mainViewModel;
        this.navController = navHostController;
    }

    @Override
    public final Object c(Object object, Object object2, Object object3, Object object4) {
        x.h_2 scope = (x.h_2)object;
        B2.g_2 entry = (B2.g_2)object2;
        Z.o_2 composer = (Z.o_2)object3;
        ((Number)object4).intValue();
        Cg.m_2.f(scope, "$this$composable");
        Cg.m_2.f(entry, "it");
        MainViewModel mainViewModel = this.viewModel;
        // Navigation variant 4, where DayDetailRoute uses 3 for the same class.
        ScreenNavigationLambda screenNavigationLambda = new ScreenNavigationLambda(4, this.navController, mainViewModel);
        // The host is passed as read and may be null.
        GridScreens.show(null, this.showToolbar, this.onBack, this.onDateClick, this.onMonthSelected, this.onYearSelected, this.onDaySelected, this.onCellSelected, this.onRefresh, screenNavigationLambda, (ActivityHost)mainViewModel.activityHost, composer, 0, 0, 1);
        return og.A_2.a;
    }
}
