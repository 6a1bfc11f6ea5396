/*
 * Stores each argument of one call to g except the composer, so that invoke can replay that call
 * later with whatever composer the runtime passes in. The fields are final and set once in the
 * constructor, so every replay reads the same captured values and only the composer varies.
 */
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
    /**
     * changed and changed1 keep the raw masks from the first call; invoke runs them through
     * updateChangedFlags on every replay instead of storing the adjusted values.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public CalendarPagerContentLambda(UiState uiState, Function0 positionProvider, Function1 onMonthChanged, Function1 onDateSelected, Function0 pageProvider, Function1 onEventClick, Function2 content, Function1 onLongPress, Function1 onDismiss, Function0 offsetProvider, boolean isEnabled, boolean isVisible, int changed, int changed1, int defaults) {
        // Arity 2 matches the composer and int pair that invoke receives.
        super(2);
        this.uiState = uiState;
        this.positionProvider = positionProvider;
        this.onMonthChanged = onMonthChanged;
        this.onDateSelected = onDateSelected;
        this.pageProvider = pageProvider;
        this.onEventClick = onEventClick;
        this.content = content;
        this.onLongPress = onLongPress;
        this.onDismiss = onDismiss;
        this.offsetProvider = offsetProvider;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A first argument that is not a Composer throws ClassCastException. The second argument
        // is cast to Number but its value is discarded, so it has no effect on the replayed call.
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // The Function parameters are untyped, so swapping two of the same arity still compiles.
        // Keep the order matching g. Bit 0 is set on changed before updateChangedFlags, and
        // defaults goes through unchanged.
        android.support.v4.media.a_2.g(this.uiState, this.positionProvider, this.onMonthChanged, this.onDateSelected, this.pageProvider, this.onEventClick, this.content, this.onLongPress, this.onDismiss, this.offsetProvider, this.isEnabled, this.isVisible, composer, (ComposerKt.updateChangedFlags(this.changed | 1)), ComposerKt.updateChangedFlags(this.changed1), this.defaults);
        // g's result, if any, is ignored; Unit satisfies the Function2 return.
        return Unit.INSTANCE;
    }
}
