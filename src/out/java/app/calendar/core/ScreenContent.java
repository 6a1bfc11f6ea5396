/*
 * Renders a screen from stored state when invoked as a four-argument lambda. The constructor
 * captures a view model, two flags, an ad holder, three handlers and a navigator. c casts its
 * arguments, checks the first two for null, and passes the captured values, a fresh NavAction and
 * the composer to S3.b_2.g.
 */
package app.calendar.core;

import app.ads.AdHolder;
import app.navigation.NavAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Four-argument composable body. It forwards the stored flags, handlers and ad holder to S3.b_2.g
 * along with the composer.
 */
public final class ScreenContent extends Lambda<Object> implements Bg.p_2 {
    public final AdHolder adHolder;
    public final Bg.a_2 onClick;
    public final Function2 onSelect;
    public final Bg.a_2 onLongClick;
    public final MainViewModel owner;
    public final B2.F_2 navigator;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public ScreenContent(MainViewModel owner, boolean primaryFlag, boolean secondaryFlag, AdHolder adHolder, Bg.a_2 onClick, Function2 onSelect, Bg.a_2 onLongClick, B2.F_2 navigator) {
        this.owner = owner;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.onLongClick = onLongClick;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.adHolder = adHolder;
        this.navigator = navigator;
        super(4);
    }

    @Override
    public final Object c(Object p0, Object p1, Object p2, Object p3) {
        // Each cast throws ClassCastException for a wrong type, while a null passes the cast and
        // fails the checks below.
        x.h_2 composable = (x.h_2) p0;
        B2.g_2 savedState = (B2.g_2) p1;
        Z.o_2 composer = (Z.o_2) p2;
        ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(savedState, "it");
        // Each call builds a new NavAction with code 1 around the navigator.
        S3.b_2.g(owner, null, primaryFlag, secondaryFlag, adHolder, onClick, new NavAction(navigator, 1), onSelect, onLongClick, composer, 32776, 2);
        // p3 is unboxed but its value is never used, and the result is always Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
