/*
 * Stores every argument of one call to h in final fields and repeats that call when invoked with a
 * composer. Nothing is computed here: the constructor only copies values, and invoke forwards them
 * in their declared order together with the composer. The second invoke argument is unboxed as a
 * Number, but its value is discarded; only the stored masks reach h.
 */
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
    /**
     * Both booleans are final copies taken at construction, so a replay always passes the values
     * from the original call, even if the caller's values have changed since.
     */
    public final boolean isEnabled;
    public final boolean isVisible;
    /**
     * changed and changed1 are the caller's change-flag masks; only changed gets bit 0 forced on
     * before conversion.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Only assignments, with no null checks, so any null argument is forwarded to h as it is.
     */
    public CalendarContentLambda(CalendarState state, Function0 positionProvider, Function1 onMonthChanged, Function1 onDateSelected, Function0 pageProvider, Function1 onEventClick, Function2 content, Function1 onLongPress, Function1 onDismiss, Function2 content2, Function3 header, Function0 offsetProvider, Function1 onSwipe, Function1 onSettle, Function0 pageProvider2, boolean isEnabled, boolean isVisible, int changed, int changed1, int defaults) {
        super(2);
        this.state = state;
        this.positionProvider = positionProvider;
        this.onMonthChanged = onMonthChanged;
        this.onDateSelected = onDateSelected;
        this.pageProvider = pageProvider;
        this.onEventClick = onEventClick;
        this.content = content;
        this.onLongPress = onLongPress;
        this.onDismiss = onDismiss;
        this.content2 = content2;
        this.header = header;
        this.offsetProvider = offsetProvider;
        this.onSwipe = onSwipe;
        this.onSettle = onSettle;
        this.pageProvider2 = pageProvider2;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The cast throws ClassCastException if the caller passes anything other than a Composer.
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // Many parameters share a raw Function type, so a swapped pair still compiles and
        // misroutes callbacks. Keep the order matching h. Bit 0 is set on changed before
        // updateChangedFlags, and defaults is passed unchanged.
        android.support.v4.media.a_2.h(this.state, this.positionProvider, this.onMonthChanged, this.onDateSelected, this.pageProvider, this.onEventClick, this.content, this.onLongPress, this.onDismiss, this.content2, this.header, this.offsetProvider, this.onSwipe, this.onSettle, this.pageProvider2, this.isEnabled, this.isVisible, composer, (ComposerKt.updateChangedFlags(this.changed | 1)), ComposerKt.updateChangedFlags(this.changed1), this.defaults);
        // The result is always Unit; the replay is run only for its effect on the composer.
        return Unit.INSTANCE;
    }
}
