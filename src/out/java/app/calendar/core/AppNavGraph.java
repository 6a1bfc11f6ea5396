/*
 * Receives the graph builder, cast to B2.C_2, and for each route in Routes passes the route path,
 * an optional argument list and a content lambda wrapped in h0.a_2 to Eg.a_2.q. All sixteen
 * content lambdas get the shared MainViewModel, and every one except HomeContent and the events
 * MessageContent also gets navController. The constructor only stores flags and callbacks. The
 * calendar-grid callbacks reach only CalendarGridRoute, and adHolder and the main actions reach
 * only ScreenContent.
 */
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppNavGraph extends Lambda<Object> implements Function1<Object, Object> {
    public final MainViewModel host;
    /**
     * Passed as the first flag to ScreenContent, DayDetailRoute, CalendarGridRoute and every
     * ComposableScreenLambda. Those routes store it under their own names, such as showToolbar in
     * CalendarGridRoute and showDetails in DayDetailRoute.
     */
    public final boolean showAds;
    /**
     * Reaches only ScreenContent and DayDetailRoute.
     */
    public final boolean showExtras;
    public final AdHolder adHolder;
    public final Bg.a_2 mainAction;
    public final Function2 mainCallback;
    public final Bg.a_2 mainSecondaryAction;
    public final B2.F_2 navController;
    /**
     * Stored as onBack in CalendarGridRoute.
     */
    public final Bg.a_2 onClose;
    public final Function1 onDateClick;
    public final Function1 onMonthSelected;
    public final Function1 onYearSelected;
    public final Function1 onDaySelected;
    public final Function1 onCellSelected;
    public final Bg.a_2 onRefresh;
    /**
     * Used by the message route's MessageContent and the settings route's ComposableActionLambda.
     */
    public final ViewModelRef viewModelRef;
    public final Notifier notifier;
    /**
     * Feeds the events, day-detail and about routes.
     */
    public final ViewModelRef eventsViewModelRef;
    /**
     * Shared with eventList by the events and day-detail routes only.
     */
    public final Repository repository;
    public final List eventList;

    public AppNavGraph(MainViewModel host, boolean showAds, boolean showExtras, AdHolder adHolder, Bg.a_2 mainAction, Function2 mainCallback, Bg.a_2 mainSecondaryAction, B2.F_2 navController, Bg.a_2 onClose, Function1 onDateClick, Function1 onMonthSelected, Function1 onYearSelected, Function1 onDaySelected, Function1 onCellSelected, Bg.a_2 onRefresh, ViewModelRef viewModelRef, Notifier notifier, ViewModelRef eventsViewModelRef, Repository repository, List eventList) {
        super(1);
        this.host = host;
        this.showAds = showAds;
        this.showExtras = showExtras;
        this.adHolder = adHolder;
        this.mainAction = mainAction;
        this.mainCallback = mainCallback;
        this.mainSecondaryAction = mainSecondaryAction;
        this.navController = navController;
        this.onClose = onClose;
        this.onDateClick = onDateClick;
        this.onMonthSelected = onMonthSelected;
        this.onYearSelected = onYearSelected;
        this.onDaySelected = onDaySelected;
        this.onCellSelected = onCellSelected;
        this.onRefresh = onRefresh;
        this.viewModelRef = viewModelRef;
        this.notifier = notifier;
        this.eventsViewModelRef = eventsViewModelRef;
        this.repository = repository;
        this.eventList = eventList;
    }

    @Override
    public final Object invoke(Object builder) {
        B2.C_2 navGraphBuilder = (B2.C_2)builder;
        // Fails fast on a null builder before any route is added.
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
        String homePath = Routes.home.path;
        MainViewModel mainViewModel = this.host;
        HomeContent homeContent = new HomeContent(mainViewModel, 0);
        Eg.a_2.q(navGraphBuilder, homePath, null, new h0.a_2(-1460813988, true, homeContent), 254);
        String mainPath = Routes.main.path;
        B2.F_2 navHostController = this.navController;
        boolean showAds = this.showAds;
        boolean showExtras = this.showExtras;
        ScreenContent screenContent = new ScreenContent(mainViewModel, showAds, showExtras, this.adHolder, this.mainAction, this.mainCallback, this.mainSecondaryAction, navHostController);
        Eg.a_2.q(navGraphBuilder, mainPath, null, new h0.a_2(-575073709, true, screenContent), 254);
        Route calendarRoute = Routes.calendar;
        // year and data are path segments, while day-of-month and zoom are query parameters, and
        // only those two query parameters get argument entries below. DayDetailRoute later reads
        // year, data and day-of-month from the entry but not zoom.
        String calendarPath = calendarRoute.path + "/{year}/{data}?day-of-month={day-of-month}&zoom={zoom}";
        // Nullable string arguments; the string type is used when no type was set.
        A4.a_2 navArgumentBuilder = new A4.a_2();
        B2.K_2 stringType = B2.M_2.e;
        Ai.f_2 dayOfMonthArgument = (Ai.f_2)navArgumentBuilder.b;
        dayOfMonthArgument.c = stringType;
        dayOfMonthArgument.b = true;
        B2.M_2 navType = (B2.M_2)dayOfMonthArgument.c;
        B2.M_2 dayOfMonthType = navType == null ? stringType : navType;
        B2.e_2 dayOfMonth = new B2.e_2("day-of-month", new B2.f_2(dayOfMonthType, dayOfMonthArgument.b));
        Ai.f_2 zoomArgument = (Ai.f_2)new A4.a_2().b;
        zoomArgument.c = stringType;
        zoomArgument.b = true;
        B2.M_2 navType2 = (B2.M_2)zoomArgument.c;
        B2.M_2 zoomType = navType2 == null ? stringType : navType2;
        B2.e_2 zoom = new B2.e_2("zoom", new B2.f_2(zoomType, zoomArgument.b));
        // The list holds day-of-month, then zoom. Routes that pass an argument list use 252 as the
        // last value, while those passing null use 254.
        List arguments = pg.p_2.h1(new B2.e_2[]{dayOfMonth, zoom});
        DayDetailRoute dayDetailRoute = new DayDetailRoute(showAds, showExtras, mainViewModel, navHostController);
        Eg.a_2.q(navGraphBuilder, calendarPath, arguments, new h0.a_2(-353162028, true, dayDetailRoute), 252);
        // This second calendar destination puts dayOfMonth in the path rather than the query, and
        // CalendarGridRoute serves it instead of DayDetailRoute.
        String dayOfMonthPath = x.c_2.d(new StringBuilder(), calendarRoute.path, "/{year}/{data}/{dayOfMonth}");
        Ai.f_2 dayArgument = (Ai.f_2)new A4.a_2().b;
        dayArgument.c = stringType;
        dayArgument.b = true;
        B2.M_2 navType3 = (B2.M_2)dayArgument.c;
        B2.M_2 dayType = navType3 == null ? stringType : navType3;
        List dayArguments = ScreenUtils.listOf(new B2.e_2("dayOfMonth", new B2.f_2(dayType, dayArgument.b)));
        CalendarGridRoute calendarGridRoute = new CalendarGridRoute(showAds, this.onClose, this.onDateClick, this.onMonthSelected, this.onYearSelected, this.onDaySelected, this.onCellSelected, this.onRefresh, mainViewModel, navHostController);
        Eg.a_2.q(navGraphBuilder, dayOfMonthPath, dayArguments, new h0.a_2(-131250347, true, calendarGridRoute), 252);
        String searchPath = Routes.search.path;
        // Variants are tied to routes: 3 for search, 4 for year, 0 for year with date, 1 for month
        // and 2 for month with date. Keep this pairing if routes change.
        ComposableScreenLambda composableScreenLambda = new ComposableScreenLambda(showAds, mainViewModel, navHostController, 3);
        Eg.a_2.q(navGraphBuilder, searchPath, null, new h0.a_2(90661334, true, composableScreenLambda), 254);
        // Year and month routes each come in a {year}-only form and a {year}/{date} form, and none
        // of these declares an argument list.
        Route yearRoute = Routes.yearView;
        String yearPath = yearRoute.path + "/{year}";
        ComposableScreenLambda composableScreenLambda2 = new ComposableScreenLambda(showAds, mainViewModel, navHostController, 4);
        Eg.a_2.q(navGraphBuilder, yearPath, null, new h0.a_2(312573015, true, composableScreenLambda2), 254);
        String yearDatePath = x.c_2.d(new StringBuilder(), yearRoute.path, "/{year}/{date}");
        ComposableScreenLambda composableScreenLambda3 = new ComposableScreenLambda(showAds, mainViewModel, navHostController, 0);
        Eg.a_2.q(navGraphBuilder, yearDatePath, null, new h0.a_2(534484696, true, composableScreenLambda3), 254);
        Route monthRoute = Routes.monthView;
        String monthPath = monthRoute.path + "/{year}";
        ComposableScreenLambda composableScreenLambda4 = new ComposableScreenLambda(showAds, mainViewModel, navHostController, 1);
        Eg.a_2.q(navGraphBuilder, monthPath, null, new h0.a_2(756396377, true, composableScreenLambda4), 254);
        String monthDatePath = x.c_2.d(new StringBuilder(), monthRoute.path, "/{year}/{date}");
        ComposableScreenLambda composableScreenLambda5 = new ComposableScreenLambda(showAds, mainViewModel, navHostController, 2);
        Eg.a_2.q(navGraphBuilder, monthDatePath, null, new h0.a_2(978308058, true, composableScreenLambda5), 254);
        String messagePath = Routes.message.path + "?message={message}";
        Ai.f_2 messageArgument = (Ai.f_2)new A4.a_2().b;
        // Unlike the other three arguments, only b is set here. c keeps whatever the fresh A4.a_2
        // left in it, and the null check below uses stringType when c is null.
        messageArgument.b = true;
        B2.M_2 navType4 = (B2.M_2)messageArgument.c;
        B2.M_2 messageType = navType4 == null ? stringType : navType4;
        List messageArguments = ScreenUtils.listOf(new B2.e_2("message", new B2.f_2(messageType, messageArgument.b)));
        // The message route uses the variant-0 MessageContent with viewModelRef, notifier and
        // navController. The events route below uses another constructor with eventsViewModelRef,
        // repository and eventList, and no navController.
        MessageContent messageContent = new MessageContent(mainViewModel, this.viewModelRef, this.notifier, navHostController, 0);
        Eg.a_2.q(navGraphBuilder, messagePath, messageArguments, new h0.a_2(1200219739, true, messageContent), 252);
        String eventsPath = Routes.events.path;
        MessageContent eventsContent = new MessageContent(this.eventsViewModelRef, mainViewModel, this.repository, this.eventList);
        Eg.a_2.q(navGraphBuilder, eventsPath, null, new h0.a_2(245789767, true, eventsContent), 254);
        String dayDetailPath = Routes.dayDetail.path;
        DayDetailContent dayDetailContent = new DayDetailContent(this.eventsViewModelRef, mainViewModel, this.repository, this.eventList, navHostController, 1);
        Eg.a_2.q(navGraphBuilder, dayDetailPath, null, new h0.a_2(467701448, true, dayDetailContent), 254);
        String settingsPath = Routes.settings.path;
        ComposableActionLambda composableActionLambda = new ComposableActionLambda(this.viewModelRef, mainViewModel, navHostController, 0);
        Eg.a_2.q(navGraphBuilder, settingsPath, null, new h0.a_2(689613129, true, composableActionLambda), 254);
        String aboutPath = Routes.about.path;
        ComposableActionLambda composableActionLambda2 = new ComposableActionLambda(this.eventsViewModelRef, mainViewModel, navHostController, 1);
        Eg.a_2.q(navGraphBuilder, aboutPath, null, new h0.a_2(911524810, true, composableActionLambda2), 254);
        String reminderPath = Routes.reminder.path;
        // ComposableNavLambda takes its variant first: 0 for reminder and 1 for notes.
        ComposableNavLambda composableNavLambda = new ComposableNavLambda(0, navHostController, mainViewModel);
        Eg.a_2.q(navGraphBuilder, reminderPath, null, new h0.a_2(1133436491, true, composableNavLambda), 254);
        String notesPath = Routes.notes.path;
        ComposableNavLambda composableNavLambda2 = new ComposableNavLambda(1, navHostController, mainViewModel);
        Eg.a_2.q(navGraphBuilder, notesPath, null, new h0.a_2(1355348172, true, composableNavLambda2), 254);
        return Unit.INSTANCE;
    }
}
