package app.calendar.core;

import java.util.List;

import app.calendar.ads.AdHolder;
import app.calendar.navigation.Route;
import app.calendar.navigation.Routes;
import app.calendar.screens.ScreenUtils;
import app.calendar.state.Notifier;
import app.calendar.state.Repository;
import app.calendar.state.ViewModelRef;
import app.calendar.ui.DayDetailContent;

/**
 * Registers every destination of the main NavHost. Each route pattern must match the paths used
 * when navigating, and each argument name must match the key its screen reads.
 */
public final class AppNavGraph extends Cg.o_2 implements Bg.k {
    public final MainViewModel host;
    public final boolean showAds;
    public final boolean showExtras;
    public final AdHolder preferences;
    public final Bg.a_2 mainAction;
    public final Bg.n_2 mainCallback;
    public final Bg.a_2 mainSecondaryAction;
    public final B2.F_2 navController;
    public final Bg.a_2 onClose;
    public final Bg.k onDateClick;
    public final Bg.k onMonthSelected;
    public final Bg.k onYearSelected;
    public final Bg.k onDaySelected;
    public final Bg.k onCellSelected;
    public final Bg.a_2 onRefresh;
    public final ViewModelRef viewModelRef;
    public final Notifier notifier;
    public final ViewModelRef eventsViewModelRef;
    public final Repository repository;
    public final List eventList;

    public AppNavGraph(MainViewModel mainViewModel, boolean bl, boolean bl2, AdHolder adHolder, Bg.a_2 action, Bg.n_2 function2, Bg.a_2 action2, B2.F_2 navHostController, Bg.a_2 action3, Bg.k function1, Bg.k function12, Bg.k function13, Bg.k function14, Bg.k function15, Bg.a_2 action4, ViewModelRef viewModelRef, Notifier notifier, ViewModelRef viewModelRef2, Repository repository, List list) {
        super(1);
        this.host = mainViewModel;
        this.showAds = bl;
        this.showExtras = bl2;
        this.preferences = adHolder;
        this.mainAction = action;
        this.mainCallback = function2;
        this.mainSecondaryAction = action2;
        this.navController = navHostController;
        this.onClose = action3;
        this.onDateClick = function1;
        this.onMonthSelected = function12;
        this.onYearSelected = function13;
        this.onDaySelected = function14;
        this.onCellSelected = function15;
        this.onRefresh = action4;
        this.viewModelRef = viewModelRef;
        this.notifier = notifier;
        this.eventsViewModelRef = viewModelRef2;
        this.repository = repository;
        this.eventList = list;
    }

    @Override
    public final Object invoke(Object object) {
        B2.C_2 navGraphBuilder = (B2.C_2)object;
        Cg.m_2.f(navGraphBuilder, "$this$NavHost");
        String string = Routes.home.path;
        MainViewModel mainViewModel = this.host;
        HomeContent homeContent = new HomeContent(mainViewModel, 0);
        // Destinations without declared arguments pass null; only the three with nullable
        // arguments pass a list.
        Eg.a_2.q(navGraphBuilder, string, null, new h0.a_2(-1460813988, true, homeContent), 254);
        String string2 = Routes.main.path;
        Bg.a_2 action = this.mainSecondaryAction;
        B2.F_2 navHostController = this.navController;
        boolean bl = this.showAds;
        boolean bl2 = this.showExtras;
        AdHolder adHolder = this.preferences;
        Bg.a_2 action2 = this.mainAction;
        Bg.n_2 function2 = this.mainCallback;
        ScreenContent screenContent = new ScreenContent(mainViewModel, bl, bl2, adHolder, action2, function2, action, navHostController);
        Eg.a_2.q(navGraphBuilder, string2, null, new h0.a_2(-575073709, true, screenContent), 254);
        Route calendarRoute = Routes.calendar;
        // day-of-month and zoom sit in the query, so they are declared as nullable arguments
        // below. year and data are path segments with no declared argument. These names must stay
        // equal to the keys read in DayDetailRoute.
        String string4 = Q.h_2.j(calendarRoute.path, "/{year}/{data}?day-of-month={day-of-month}&zoom={zoom}");
        // Nullable string arguments; the string type is used when no type was set.
        A4.a_2 navArgumentBuilder = new A4.a_2();
        B2.K_2 stringType = B2.M_2.e;
        Ai.f_2 dayOfMonthArgument = (Ai.f_2)navArgumentBuilder.b;
        dayOfMonthArgument.c = stringType;
        dayOfMonthArgument.b = true;
        B2.M_2 navType = (B2.M_2)dayOfMonthArgument.c;
        B2.M_2 dayOfMonthType = navType == null ? stringType : navType;
        B2.e_2 dayOfMonth = new B2.e_2("day-of-month", new B2.f_2(dayOfMonthType, dayOfMonthArgument.b));
        // Each argument uses a fresh builder, so settings on one never carry over to another.
        Ai.f_2 zoomArgument = (Ai.f_2)new A4.a_2().b;
        zoomArgument.c = stringType;
        zoomArgument.b = true;
        B2.M_2 navType2 = (B2.M_2)zoomArgument.c;
        B2.M_2 zoomType = navType2 == null ? stringType : navType2;
        B2.e_2 zoom = new B2.e_2("zoom", new B2.f_2(zoomType, zoomArgument.b));
        List arguments = pg.p_2.h1(new B2.e_2[]{dayOfMonth, zoom});
        // showAds arrives in DayDetailRoute as showDetails, and below in CalendarGridRoute as
        // showToolbar. Keep these positions in step when reordering parameters.
        DayDetailRoute dayDetailRoute = new DayDetailRoute(bl, bl2, mainViewModel, navHostController);
        Eg.a_2.q(navGraphBuilder, string4, arguments, new h0.a_2(-353162028, true, dayDetailRoute), 252);
        // Shares the calendar prefix and /{year}/{data} with the route above. Here the day is a
        // path segment, and the grid screen is shown instead of the detail screen.
        String dayOfMonthPath = x.c_2.d(new StringBuilder(), calendarRoute.path, "/{year}/{data}/{dayOfMonth}");
        Ai.f_2 dayArgument = (Ai.f_2)new A4.a_2().b;
        dayArgument.c = stringType;
        dayArgument.b = true;
        B2.M_2 navType3 = (B2.M_2)dayArgument.c;
        B2.M_2 dayType = navType3 == null ? stringType : navType3;
        List dayArguments = ScreenUtils.listOf(new B2.e_2("dayOfMonth", new B2.f_2(dayType, dayArgument.b)));
        CalendarGridRoute calendarGridRoute = new CalendarGridRoute(bl, this.onClose, this.onDateClick, this.onMonthSelected, this.onYearSelected, this.onDaySelected, this.onCellSelected, this.onRefresh, mainViewModel, navHostController);
        Eg.a_2.q(navGraphBuilder, dayOfMonthPath, dayArguments, new h0.a_2(-131250347, true, calendarGridRoute), 252);
        String searchPath = Routes.search.path;
        ComposableScreenLambda composableScreenLambda = new ComposableScreenLambda(bl, mainViewModel, navHostController, 3);
        Eg.a_2.q(navGraphBuilder, searchPath, null, new h0.a_2(90661334, true, composableScreenLambda), 254);
        Route yearRoute = Routes.yearView;
        // Year and month views each have a short form with only {year} and a long form that adds
        // {date}. Each form gets its own ComposableScreenLambda variant: year uses 4 and 0, month
        // uses 1 and 2, and search uses 3.
        String path3 = Q.h_2.j(yearRoute.path, "/{year}");
        ComposableScreenLambda composableScreenLambda2 = new ComposableScreenLambda(bl, mainViewModel, navHostController, 4);
        Eg.a_2.q(navGraphBuilder, path3, null, new h0.a_2(312573015, true, composableScreenLambda2), 254);
        String path = x.c_2.d(new StringBuilder(), yearRoute.path, "/{year}/{date}");
        ComposableScreenLambda composableScreenLambda3 = new ComposableScreenLambda(bl, mainViewModel, navHostController, 0);
        Eg.a_2.q(navGraphBuilder, path, null, new h0.a_2(534484696, true, composableScreenLambda3), 254);
        Route monthRoute = Routes.monthView;
        String path4 = Q.h_2.j(monthRoute.path, "/{year}");
        ComposableScreenLambda composableScreenLambda4 = new ComposableScreenLambda(bl, mainViewModel, navHostController, 1);
        Eg.a_2.q(navGraphBuilder, path4, null, new h0.a_2(756396377, true, composableScreenLambda4), 254);
        String path2 = x.c_2.d(new StringBuilder(), monthRoute.path, "/{year}/{date}");
        ComposableScreenLambda composableScreenLambda5 = new ComposableScreenLambda(bl, mainViewModel, navHostController, 2);
        Eg.a_2.q(navGraphBuilder, path2, null, new h0.a_2(978308058, true, composableScreenLambda5), 254);
        String message = Q.h_2.j(Routes.message.path, "?message={message}");
        Ai.f_2 messageArgument = (Ai.f_2)new A4.a_2().b;
        // Unlike the other three arguments, no type is assigned here before it is read, so
        // messageType always comes from the stringType fallback.
        messageArgument.b = true;
        B2.M_2 navType4 = (B2.M_2)messageArgument.c;
        B2.M_2 messageType = navType4 == null ? stringType : navType4;
        List messageArguments = ScreenUtils.listOf(new B2.e_2("message", new B2.f_2(messageType, messageArgument.b)));
        MessageContent messageContent = new MessageContent(mainViewModel, this.viewModelRef, this.notifier, navHostController, 0);
        Eg.a_2.q(navGraphBuilder, message, messageArguments, new h0.a_2(1200219739, true, messageContent), 252);
        String string5 = Routes.events.path;
        // Events and day detail share eventsViewModelRef, repository and eventList.
        MessageContent eventsContent = new MessageContent(this.eventsViewModelRef, mainViewModel, this.repository, this.eventList);
        Eg.a_2.q(navGraphBuilder, string5, null, new h0.a_2(245789767, true, eventsContent), 254);
        String string6 = Routes.dayDetail.path;
        DayDetailContent dayDetailContent = new DayDetailContent(this.eventsViewModelRef, mainViewModel, this.repository, this.eventList, navHostController, 1);
        Eg.a_2.q(navGraphBuilder, string6, null, new h0.a_2(467701448, true, dayDetailContent), 254);
        String path5 = Routes.settings.path;
        // Settings receives viewModelRef, while about receives eventsViewModelRef; keep each
        // pairing when editing.
        ComposableActionLambda composableActionLambda = new ComposableActionLambda(this.viewModelRef, mainViewModel, navHostController, 0);
        Eg.a_2.q(navGraphBuilder, path5, null, new h0.a_2(689613129, true, composableActionLambda), 254);
        String path6 = Routes.about.path;
        ComposableActionLambda composableActionLambda2 = new ComposableActionLambda(this.eventsViewModelRef, mainViewModel, navHostController, 1);
        Eg.a_2.q(navGraphBuilder, path6, null, new h0.a_2(911524810, true, composableActionLambda2), 254);
        String string7 = Routes.reminder.path;
        ComposableNavLambda composableNavLambda = new ComposableNavLambda(0, navHostController, mainViewModel);
        Eg.a_2.q(navGraphBuilder, string7, null, new h0.a_2(1133436491, true, composableNavLambda), 254);
        String path7 = Routes.notes.path;
        ComposableNavLambda composableNavLambda2 = new ComposableNavLambda(1, navHostController, mainViewModel);
        Eg.a_2.q(navGraphBuilder, path7, null, new h0.a_2(1355348172, true, composableNavLambda2), 254);
        return og.A_2.a;
    }
}
