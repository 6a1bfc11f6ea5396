/*
 * Supplies the content for the calendar destination with day-of-month and zoom query arguments. On
 * each call it reads year, data and day-of-month from the back-stack entry's bundle and builds a
 * variant-3 ScreenNavigationLambda. It passes these, along with both stored flags and the view
 * model's activityHost, to DayDetailScreen.show.
 */
package app.calendar.core;

import android.os.BaseBundle;

import app.calendar.screens.DayDetailScreen;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DayDetailRoute extends Lambda<Object> implements Bg.p_2 {
    /**
     * Receives AppNavGraph's showAds, while showExtras comes from that class's field of the same
     * name.
     */
    public final boolean showDetails;
    public final boolean showExtras;
    public final MainViewModel viewModel;
    public final B2.F_2 navController;

    public DayDetailRoute(boolean showDetails, boolean showExtras, MainViewModel viewModel, B2.F_2 navController) {
        super(4);
        this.showDetails = showDetails;
        this.showExtras = showExtras;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object c(Object first, Object second, Object third, Object fourth) {
        x.h_2 scope = (x.h_2)first;
        B2.g_2 entry = (B2.g_2)second;
        Z.o_2 composer = (Z.o_2)third;
        ((Number)fourth).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "it");
        // Each value is null when b() returns null or the key is absent, and DayDetailScreen.show
        // then receives that null. The zoom argument is declared for this route but isn't read
        // here.
        BaseBundle bundle = entry.b();
        String year = bundle != null ? bundle.getString("year") : null;
        BaseBundle bundle2 = entry.b();
        String data = bundle2 != null ? bundle2.getString("data") : null;
        BaseBundle bundle3 = entry.b();
        String dayOfMonth = bundle3 != null ? bundle3.getString("day-of-month") : null;
        MainViewModel mainViewModel = this.viewModel;
        ScreenNavigationLambda screenNavigationLambda = new ScreenNavigationLambda(3, this.navController, mainViewModel);
        DayDetailScreen.show(null, year, data, dayOfMonth, this.showDetails, this.showExtras, screenNavigationLambda, (ActivityHost)mainViewModel.activityHost, composer, 0, 1);
        return Unit.INSTANCE;
    }
}
