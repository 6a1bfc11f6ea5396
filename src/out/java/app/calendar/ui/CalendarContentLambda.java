/*
 * Builds the composable bodies for three pieces of UI, chosen by the switchId each constructor
 * fixes: 0 for FestDaysScreen, 1 for a column of up to three coloured slots, and 2 for a top app
 * bar. invoke() first checks the changed bits and skips the body when nothing changed. Otherwise
 * it reads the held state holders and passes them, together with callbacks bound to the view
 * model, into the composables. The four Object fields hold different types for each switchId, so
 * each branch casts them its own way.
 */
package app.calendar.ui;

import app.calendar.appbar.TopBarActionsLambda;
import app.calendar.common.ContentSlotLambda;
import app.calendar.common.ShowAdsState;
import app.calendar.layout.ColumnSlotsLambda;
import app.calendar.screen.FestDaysScreenKt;
import app.calendar.toolbar.TopBarMenuLambda;
import app.calendar.topbar.TopBarTitleLambda;

import G.q0_2;

import Z.O0_2;

import androidx.compose.material3.P0_2;
import androidx.compose.material3.R0_2;
import androidx.compose.material3.Z2_2;
import androidx.compose.material3.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CalendarContentLambda extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Set only by the constructors; its value also fixes how invoke() must cast the Object fields
     * below.
     */
    public final int switchId;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;

    /**
     * switchId 1: first, third and fourth are optional slot contents, second holds the colour set,
     * and flag chooses between the two colour sets.
     */
    public CalendarContentLambda(Function2 first, R0_2 second, boolean flag, Function2 third, Function2 fourth) {
        super(2);
        this.switchId = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * switchId 2: third is the prefs state, first and fourth are Z.V holders, and second is the
     * action callback given to the bar's actions.
     */
    public CalendarContentLambda(O0_2 third, Z.V first, boolean flag, Bg.a_2 second, Z.V fourth) {
        super(2);
        this.switchId = 2;
        this.third = third;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * switchId 0: third and fourth hold the screen's UI state and filter, and second is passed
     * through as the screen's last callback.
     */
    public CalendarContentLambda(boolean flag, FestDaysViewModel first, Bg.a_2 second, O0_2 third, O0_2 fourth) {
        super(2);
        this.switchId = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        Z.o_2 composerImpl = (Z.o_2) composer;
        switch(switchId) {
            case 0:
                // The body is skipped when changed masked by 0xb equals 2 and composerImpl.H()
                // holds. For example, changed 2 or 6 can skip, while changed 3 cannot.
                if ((((Number) changed).intValue() & 0xb) == 2 && composerImpl.H()) {
                    composerImpl.X();
                } else {
                    FestDaysUiState uiState = (FestDaysUiState) ((O0_2) third).getValue();
                    FestDaysFilter filter = (FestDaysFilter) ((O0_2) fourth).getValue();
                    ShowAdsState showAdsState = ((FestDaysViewModel) first).getShowAdsState();
                    FestDaysViewModel viewModel = (FestDaysViewModel) first;
                    // Each function reference is bound to the same view model; the trailing index
                    // picks the method it calls, 0 to 3 for these four handlers.
                    FestDaysFunctionRef onYearClick = new FestDaysFunctionRef(1, viewModel, FestDaysViewModel.class, "onYearClick", "onYearClick(I)V", 0, 0);
                    FestDaysFunctionRef onPageScrolledTo = new FestDaysFunctionRef(1, viewModel, FestDaysViewModel.class, "onPageScrolledTo", "onPageScrolledTo(I)V", 0, 1);
                    FestDaysFunctionRef onFestDayItemClick = new FestDaysFunctionRef(1, viewModel, FestDaysViewModel.class, "onFestDayItemClick", "onFestDayItemClick(Lcom/velrobex/yunocalendar/revamp/data/model/FestDayItem;)V", 0, 2);
                    FestDaysFunctionRef onFestDayItemImageClick = new FestDaysFunctionRef(1, viewModel, FestDaysViewModel.class, "onFestDayItemImageClick", "onFestDayItemImageClick(Lcom/velrobex/yunocalendar/revamp/data/model/FestDayItem;)V", 0, 3);
                    // Indices 1 and 2 select the branches of CalendarActionLambda that open the
                    // region and the month selection dialogs.
                    CalendarActionLambda onRegionFilterClick = new CalendarActionLambda(0, viewModel, FestDaysViewModel.class, "onRegionFilterClick", "onRegionFilterClick()V", 0, 1);
                    CalendarActionLambda onMonthFilterClick = new CalendarActionLambda(0, viewModel, FestDaysViewModel.class, "onMonthFilterClick", "onMonthFilterClick()V", 0, 2);
                    FestDaysScreenKt.FestDaysScreen(uiState, filter, flag, showAdsState, onYearClick, onPageScrolledTo, onFestDayItemClick, onFestDayItemImageClick, onRegionFilterClick, onMonthFilterClick, (Bg.a_2) second, composerImpl, 0, 0);
                }
                return unit;
            case 1:
                // Here the mask is 3 rather than 0xb; for example, changed 6 masks to 2 and can
                // skip.
                if ((((Number) changed).intValue() & 3) == 2 && composerImpl.H()) {
                    composerImpl.X();
                } else {
                    composerImpl.e0(1426260804);
                    q0_2 columnScopeInstance = q0_2.a;
                    Function2 surfaceClickAction = (Function2) fourth;
                    Function2 pagePlaceholder = (Function2) third;
                    Function2 arrowLeftButton = (Function2) first;
                    R0_2 surfaceShapeItemColors = (R0_2) second;
                    boolean isClicked = flag;
                    // The leading slot is drawn only when first is non-null, with colour b when
                    // flag is set and e otherwise.
                    if (arrowLeftButton != null) {
                        Z.x_2 formShape = m0_2.a;
                        surfaceShapeItemColors.getClass();
                        composerImpl.e0(-395881771);
                        long surfaceBgColor = isClicked ? surfaceShapeItemColors.b : surfaceShapeItemColors.e;
                        composerImpl.s(false);
                        Z.c_2.a(formShape.a(new s0.u_2(surfaceBgColor)), h0.b_2.b(2035552199, new ContentSlotLambda(arrowLeftButton, 6), composerImpl), composerImpl, 0x38);
                    }
                    composerImpl.s(false);
                    Z.x_2 formShape = m0_2.a;
                    surfaceShapeItemColors.getClass();
                    composerImpl.e0(-1023108655);
                    // The middle slot is always drawn, with colour a when flag is set and d
                    // otherwise; that value goes through Z.c_2.Z before it is used.
                    long contentColor = isClicked ? surfaceShapeItemColors.a : surfaceShapeItemColors.d;
                    O0_2 contentColorState = Z.c_2.Z(new s0.u_2(contentColor), composerImpl);
                    composerImpl.s(false);
                    Z.g0_2 ges = formShape.a(contentColorState.getValue());
                    ColumnSlotsLambda item = new ColumnSlotsLambda(columnScopeInstance, arrowLeftButton, pagePlaceholder, surfaceClickAction, 8);
                    Z.c_2.a(ges, h0.b_2.b(-1728894036, item, composerImpl), composerImpl, 0x38);
                    // The trailing slot mirrors the leading one: it is drawn only when third is
                    // non-null, using colour c or f.
                    if (pagePlaceholder != null) {
                        composerImpl.e0(-892832569);
                        long surfaceBgColor = isClicked ? surfaceShapeItemColors.c : surfaceShapeItemColors.f;
                        composerImpl.s(false);
                        Z.c_2.a(formShape.a(new s0.u_2(surfaceBgColor)), h0.b_2.b(580312062, new ContentSlotLambda(pagePlaceholder, 7), composerImpl), composerImpl, 0x38);
                    }
                }
                return unit;
            default:
                if ((((Number) changed).intValue() & 0xb) == 2 && composerImpl.H()) {
                    composerImpl.X();
                } else {
                    // The title, actions and menu slots all share prefs and circledTickState, so
                    // they read the same state.
                    Z2_2 topBarBehavior = P0_2.y(pe.c_2.g(composerImpl), composerImpl);
                    O0_2 prefs = (O0_2) third;
                    Z.V circledTickState = (Z.V) first;
                    h0.a_2 topBarTitle = h0.b_2.d(2015074693, new TopBarTitleLambda(3, prefs, circledTickState), composerImpl);
                    boolean isActionsVisible = flag;
                    h0.a_2 topBarActions = h0.b_2.d(-566592317, new TopBarActionsLambda(isActionsVisible, (Bg.a_2)second, prefs, circledTickState), composerImpl);
                    // fourth is read only by the menu slot, unlike prefs and circledTickState,
                    // which feed the title, actions and menu alike.
                    Z.V drawerButtonWidth = (Z.V) fourth;
                    androidx.compose.material3.J_2.b(topBarTitle, null, topBarActions, h0.b_2.d(1249649594, new TopBarMenuLambda(circledTickState, prefs, drawerButtonWidth), composerImpl), null, topBarBehavior, composerImpl, 3462, 82);
                }
                return unit;
        }
    }
}
