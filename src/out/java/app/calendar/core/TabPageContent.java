/*
 * Supplies the four-argument content for two destinations, chosen by variant and tied to the
 * owning MainViewModel. Variant 0 passes the owner's screenModel, cast to ScreenModel, to
 * S3.b_2.o. Any other variant reads uiStateFlow and flagFlow into state holders and runs S3.d_2.c
 * keyed on Unit with MainViewModelAction 8. It then renders CalendarScreen.Content with the
 * current values and callbacks bound to the same view model.
 */
package app.calendar.core;

import app.calendar.tabs.TabViewModelAction;
import app.ui.CalendarScreen;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabPageContent extends Lambda<Object> implements Bg.p_2 {
    public final int variant;
    public final MainViewModel owner;

    public TabPageContent(MainViewModel owner, int variant) {
        this.variant = variant;
        this.owner = owner;
        // Arity 4 matches the four parameters of c.
        super(4);
    }

    @Override
    public final Object c(Object p0, Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                x.h_2 composable = (x.h_2) p0;
                B2.g_2 it = (B2.g_2) p1;
                Z.o_2 composer = (Z.o_2) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                // The cast throws ClassCastException if screenModel holds another type.
                S3.b_2.o(null, (ScreenModel) this.owner.screenModel, composer, 0, 1);
                return Unit.INSTANCE;
            default:
                x.h_2 composable2 = (x.h_2) p0;
                B2.g_2 it2 = (B2.g_2) p1;
                Z.o_2 composer2 = (Z.o_2) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(composable2, "$this$composable");
                Intrinsics.checkNotNullParameter(it2, "it");
                MainViewModel mainViewModel = this.owner;
                Z.O0_2 uiState = S3.b_2.K(mainViewModel.uiStateFlow, composer2);
                Z.O0_2 flagState = S3.b_2.K(mainViewModel.flagFlow, composer2);
                Unit unit = Unit.INSTANCE;
                S3.d_2.c(unit, null, new MainViewModelAction(mainViewModel, 8), composer2, 6, 2);
                // MainViewModelAction kinds 9 to 11 and TabViewModelAction kinds 11 to 14 are
                // created anew on each call, all bound to mainViewModel, and the state values are
                // read at the moment of this call.
                CalendarScreen.Content((MainUiState) uiState.getValue(), (Boolean) flagState.getValue(), new TabViewModelAction(mainViewModel, 11), new MainViewModelAction(mainViewModel, 9), new MainViewModelAction(mainViewModel, 10), new MainViewModelAction(mainViewModel, 11), new TabViewModelAction(mainViewModel, 12), new TabViewModelAction(mainViewModel, 13), new TabViewModelAction(mainViewModel, 14), composer2, 0);
                return unit;
        }
    }
}
