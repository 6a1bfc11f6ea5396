package eventcalendar;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import lambda.Lambda;

import calendarstate.CalendarState;

import runtime.Composer;
import runtime.ComposerKt;

import base.Unit;

/**
 * Recompose callback that calls h again with the captured state, the fifteen callbacks and flags,
 * and the composer it is given.
 */
public final class CalendarContentLambda extends Lambda implements Function2 {
    public final CalendarState state;
    public final Function0 positionProvider;
    public final Function1 onMonthChanged;
    public final Function1 onDateSelected;
    public final Function0 pageProvider;
    public final Function1 onEventClick;
    public final Function2 content;
    public final Function1 onLongPress;
    public final Function1 onDismiss;
    public final Function2 content2;
    public final Function3 header;
    public final Function0 offsetProvider;
    public final Function1 onSwipe;
    public final Function1 onSettle;
    public final Function0 pageProvider2;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final int flags;
    public final int pageIndex;
    public final int changedFlags;

    public CalendarContentLambda(CalendarState calendarState, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function1 function13, Function2 function2, Function1 function14, Function1 function15, Function2 function22, Function3 function3, Function0 function03, Function1 function16, Function1 function17, Function0 function04, boolean z, boolean z2, int i, int i2, int i3) {
        super(2);
        this.state = calendarState;
        this.positionProvider = function0;
        this.onMonthChanged = function1;
        this.onDateSelected = function12;
        this.pageProvider = function02;
        this.onEventClick = function13;
        this.content = function2;
        this.onLongPress = function14;
        this.onDismiss = function15;
        this.content2 = function22;
        this.header = function3;
        this.offsetProvider = function03;
        this.onSwipe = function16;
        this.onSettle = function17;
        this.pageProvider2 = function04;
        this.isEnabled = z;
        this.isVisible = z2;
        this.flags = i;
        this.pageIndex = i2;
        this.changedFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Many parameters share a raw Function type, so a swapped pair still compiles and
        // misroutes callbacks. Keep the order matching h. Bit 0 is set on flags before
        // updateChangedFlags, and changedFlags is passed unchanged.
        android.support.v4.media.a_2.h(this.state, this.positionProvider, this.onMonthChanged, this.onDateSelected, this.pageProvider, this.onEventClick, this.content, this.onLongPress, this.onDismiss, this.content2, this.header, this.offsetProvider, this.onSwipe, this.onSettle, this.pageProvider2, this.isEnabled, this.isVisible, composer, (ComposerKt.updateChangedFlags(this.flags | 1)), ComposerKt.updateChangedFlags(this.pageIndex), this.changedFlags);
        return Unit.INSTANCE;
    }
}
