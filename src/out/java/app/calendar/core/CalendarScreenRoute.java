/*
 * Holds one showCalendar call's arguments and replays it: the constructor stores 22 screen inputs
 * plus four int flags in final fields, and invoke passes them back to ScreenUtils.showCalendar
 * with the composer it is handed. Because every field is final and set only by the constructor,
 * repeated invoke calls always pass the same inputs; only the composer can differ between calls.
 */
package app.calendar.core;

import com.velrobex.auth.YunoUser;

import java.util.List;

import app.calendar.ads.AdHolder;
import app.calendar.screens.ScreenUtils;
import app.calendar.state.Notifier;
import app.calendar.state.Repository;
import app.calendar.state.ViewModelRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Calls ScreenUtils.showCalendar again with the arguments captured at construction; the composer
 * is its only new input.
 */
public final class CalendarScreenRoute extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final String label;
    public final Bg.a_2 onClose;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;
    public final ViewModelRef viewModelRef;
    public final ViewModelRef eventsViewModelRef;
    public final boolean showAds;
    public final boolean showExtras;
    public final AdHolder adHolder;
    public final Bg.a_2 primaryAction;
    public final Bg.a_2 secondaryAction;
    public final Function1 onDateClick;
    public final Function1 onMonthSelected;
    public final Function1 onYearSelected;
    public final Function2 onCellClick;
    public final Function1 onDaySelected;
    public final Function1 onCellSelected;
    public final Bg.a_2 onRefresh;
    public final Function1 onResult;
    public final Repository repository;
    public final List eventList;
    /**
     * Passed straight through to showCalendar; this class never reads or checks it, so a null here
     * reaches the callee unchanged.
     */
    public final YunoUser user;
    public final Notifier notifier;

    /**
     * Parameters follow showCalendar's order one to one. Many share a type (six Function1, four
     * Bg.a_2), so a swapped pair still compiles and silently rewires callbacks.
     */
    public CalendarScreenRoute(MainViewModel viewModel, ViewModelRef viewModelRef, ViewModelRef eventsViewModelRef, boolean showAds, boolean showExtras, AdHolder adHolder, Bg.a_2 primaryAction, Bg.a_2 secondaryAction, Function1 onDateClick, Function1 onMonthSelected, Function1 onYearSelected, Function2 onCellClick, Function1 onDaySelected, Function1 onCellSelected, Bg.a_2 onRefresh, Function1 onResult, Repository repository, List eventList, YunoUser user, Notifier notifier, String label, Bg.a_2 onClose, int changed, int changed1, int changed2, int defaults) {
        // The arity 2 matches invoke's two parameters, the composer and an int.
        super(2);
        this.viewModel = viewModel;
        this.viewModelRef = viewModelRef;
        this.eventsViewModelRef = eventsViewModelRef;
        this.showAds = showAds;
        this.showExtras = showExtras;
        this.adHolder = adHolder;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.onDateClick = onDateClick;
        this.onMonthSelected = onMonthSelected;
        this.onYearSelected = onYearSelected;
        this.onCellClick = onCellClick;
        this.onDaySelected = onDaySelected;
        this.onCellSelected = onCellSelected;
        this.onRefresh = onRefresh;
        this.onResult = onResult;
        this.repository = repository;
        this.eventList = eventList;
        this.user = user;
        this.notifier = notifier;
        this.label = label;
        this.onClose = onClose;
        // The four int values are stored exactly as received. The bit change and the Z.c_2.h0
        // calls on changed, changed1 and changed2 happen only in invoke, so these fields keep the
        // caller's values.
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A p0 that is not a Z.o_2 throws ClassCastException before showCalendar runs. The int in
        // p1 is unboxed only to enforce its type and is then discarded. A non-Number p1 also fails
        // with a cast error.
        Z.o_2 composer = (Z.o_2) p0;
        ((Number) p1).intValue();
        // Only changed is ORed with 1 before being passed on, so 6 becomes 7. changed1 and
        // changed2 are passed without that bit, and defaults is passed as is.
        ScreenUtils.showCalendar(this.viewModel, this.viewModelRef, this.eventsViewModelRef, this.showAds, this.showExtras, this.adHolder, this.primaryAction, this.secondaryAction, this.onDateClick, this.onMonthSelected, this.onYearSelected, this.onCellClick, this.onDaySelected, this.onCellSelected, this.onRefresh, this.onResult, this.repository, this.eventList, this.user, this.notifier, this.label, this.onClose, composer, Z.c_2.h0(this.changed | 1), Z.c_2.h0(this.changed1), Z.c_2.h0(this.changed2), this.defaults);
        // Function2 must return an Object, so Unit is returned as a fixed value that carries no
        // result.
        return Unit.INSTANCE;
    }
}
