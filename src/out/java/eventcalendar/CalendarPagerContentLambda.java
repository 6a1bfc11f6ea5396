package eventcalendar;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import lambda.Lambda;

import calendarstate.UiState;

import runtime.Composer;
import runtime.ComposerKt;

import base.Unit;

/**
 * Recompose callback that calls g again with the captured arguments and the composer it is given.
 */
public final class CalendarPagerContentLambda extends Lambda implements Function2 {
    public final UiState uiState;
    public final Function0 positionProvider;
    public final Function1 onMonthChanged;
    public final Function1 onDateSelected;
    public final Function0 pageProvider;
    public final Function1 onEventClick;
    public final Function2 content;
    public final Function1 onLongPress;
    public final Function1 onDismiss;
    public final Function0 offsetProvider;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final int flags;
    public final int pageIndex;
    public final int changedFlags;

    public CalendarPagerContentLambda(UiState uiState, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function1 function13, Function2 function2, Function1 function14, Function1 function15, Function0 function03, boolean z, boolean z2, int i, int i2, int i3) {
        super(2);
        this.uiState = uiState;
        this.positionProvider = function0;
        this.onMonthChanged = function1;
        this.onDateSelected = function12;
        this.pageProvider = function02;
        this.onEventClick = function13;
        this.content = function2;
        this.onLongPress = function14;
        this.onDismiss = function15;
        this.offsetProvider = function03;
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
        // The Function parameters are untyped, so swapping two of the same arity still compiles.
        // Keep the order matching g. Bit 0 is set on flags before updateChangedFlags, and
        // changedFlags goes through unchanged.
        android.support.v4.media.a_2.g(this.uiState, this.positionProvider, this.onMonthChanged, this.onDateSelected, this.pageProvider, this.onEventClick, this.content, this.onLongPress, this.onDismiss, this.offsetProvider, this.isEnabled, this.isVisible, composer, (ComposerKt.updateChangedFlags(this.flags | 1)), ComposerKt.updateChangedFlags(this.pageIndex), this.changedFlags);
        return Unit.INSTANCE;
    }
}
