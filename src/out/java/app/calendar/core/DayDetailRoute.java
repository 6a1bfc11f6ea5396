package app.calendar.core;

import android.os.BaseBundle;

import app.calendar.screens.DayDetailScreen;

/**
 * Screen content for the calendar route that carries the day and zoom as query arguments.
 */
public final class DayDetailRoute extends Cg.o_2 implements Bg.p_2 {
    public final boolean showDetails;
    public final boolean showExtras;
    public final MainViewModel viewModel;
    public final B2.F_2 navController;

    public DayDetailRoute(boolean bl, boolean bl2, MainViewModel mainViewModel, B2.F_2 navHostController) {
        super(4);
        this.showDetails = bl;
        this.showExtras = bl2;
        this.viewModel = mainViewModel;
        this.navController = navHostController;
    }

    @Override
    public final Object c(Object object, Object object2, Object object3, Object object4) {
        x.h_2 scope = (x.h_2)object;
        B2.g_2 entry = (B2.g_2)object2;
        Z.o_2 composer = (Z.o_2)object3;
        ((Number)object4).intValue();
        Cg.m_2.f(scope, "$this$composable");
        Cg.m_2.f(entry, "it");
        // These keys must match the placeholders in the route pattern built in AppNavGraph. A
        // missing bundle or key yields null, which is passed on unchanged. The zoom argument is
        // declared there but never read here.
        BaseBundle bundle = entry.b();
        String string = bundle != null ? bundle.getString("year") : null;
        BaseBundle bundle2 = entry.b();
        String string2 = bundle2 != null ? bundle2.getString("data") : null;
        BaseBundle bundle3 = entry.b();
        String string3 = bundle3 != null ? bundle3.getString("day-of-month") : null;
        MainViewModel mainViewModel = this.viewModel;
        // This screen gets navigation variant 3, while CalendarGridRoute builds the same class
        // with 4.
        ScreenNavigationLambda screenNavigationLambda = new ScreenNavigationLambda(3, this.navController, mainViewModel);
        DayDetailScreen.show(null, string, string2, string3, this.showDetails, this.showExtras, screenNavigationLambda, (ActivityHost)mainViewModel.activityHost, composer, 0, 1);
        return og.A_2.a;
    }
}
