package app.calendar.core;

import com.velrobex.auth.YunoUser;

import java.util.List;

import app.calendar.ads.AdHolder;
import app.calendar.screens.ScreenUtils;
import app.calendar.state.Notifier;
import app.calendar.state.Repository;
import app.calendar.state.ViewModelRef;

/**
 * Calls ScreenUtils.showCalendar again with the arguments captured at construction; the composer
 * is its only new input.
 */
public final class CalendarScreenRoute extends Cg.o_2 implements Bg.n_2 {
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
    public final AdHolder preferences;
    public final Bg.a_2 primaryAction;
    public final Bg.a_2 secondaryAction;
    public final Bg.k onDateClick;
    public final Bg.k onMonthSelected;
    public final Bg.k onYearSelected;
    public final Bg.n_2 onCellClick;
    public final Bg.k onDaySelected;
    public final Bg.k onCellSelected;
    public final Bg.a_2 onRefresh;
    public final Bg.k onResult;
    public final Repository repository;
    public final List eventList;
    public final YunoUser user;
    public final Notifier notifier;

    /**
     * Parameters follow showCalendar's order one to one. Many share a type (six Bg.k, four
     * Bg.a_2), so a swapped pair still compiles and silently rewires callbacks.
     */
    public CalendarScreenRoute(MainViewModel mainViewModel, ViewModelRef viewModelRef, ViewModelRef viewModelRef2, boolean z, boolean z2, AdHolder adHolder, Bg.a_2 action, Bg.a_2 action2, Bg.k function1, Bg.k function12, Bg.k function13, Bg.n_2 function2, Bg.k function14, Bg.k function15, Bg.a_2 action3, Bg.k function16, Repository repository, List list, YunoUser yunoUser, Notifier notifier, String str, Bg.a_2 action4, int i, int i2, int i3, int i4) {
        super(2);
        this.viewModel = mainViewModel;
        this.viewModelRef = viewModelRef;
        this.eventsViewModelRef = viewModelRef2;
        this.showAds = z;
        this.showExtras = z2;
        this.preferences = adHolder;
        this.primaryAction = action;
        this.secondaryAction = action2;
        this.onDateClick = function1;
        this.onMonthSelected = function12;
        this.onYearSelected = function13;
        this.onCellClick = function2;
        this.onDaySelected = function14;
        this.onCellSelected = function15;
        this.onRefresh = action3;
        this.onResult = function16;
        this.repository = repository;
        this.eventList = list;
        this.user = yunoUser;
        this.notifier = notifier;
        this.label = str;
        this.onClose = action4;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Z.o_2 composer = (Z.o_2) p0;
        ((Number) p1).intValue();
        // Only changed is ORed with 1 before being passed on, so 6 becomes 7. changed1 and
        // changed2 are passed without that bit, and defaults is passed as is.
        ScreenUtils.showCalendar(this.viewModel, this.viewModelRef, this.eventsViewModelRef, this.showAds, this.showExtras, this.preferences, this.primaryAction, this.secondaryAction, this.onDateClick, this.onMonthSelected, this.onYearSelected, this.onCellClick, this.onDaySelected, this.onCellSelected, this.onRefresh, this.onResult, this.repository, this.eventList, this.user, this.notifier, this.label, this.onClose, composer, Z.c_2.h0(this.changed | 1), Z.c_2.h0(this.changed1), Z.c_2.h0(this.changed2), this.defaults);
        return og.A_2.a;
    }
}
