/*
 * Turns a stored kind into a deferred navigation request. Each time invoke runs, it asks
 * NavigationChecks.isReady about the stored controller. Only if that passes does it hand the view
 * model's onNavigate a NavigateAction carrying the code mapped from the kind.
 * ComposableScreenLambda builds these with kinds 0, 1, 2, 5 and 6.
 */
package app.calendar.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import navchecks.NavigationChecks;
import navigation.NavigationController;

/**
 * Zero-argument action that asks the view model to navigate. The kind field picks the
 * NavigateAction code that is sent.
 */
public final class ScreenNavigationLambda extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final NavigationController navController;
    public final MainViewModel viewModel;

    public ScreenNavigationLambda(int kind, NavigationController navController, MainViewModel viewModel) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.kind = kind;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainViewModel mainViewModel = this.viewModel;
        // The controller that isReady checks is the same one wrapped in the NavigateAction, so the
        // check and the request concern one controller.
        NavigationController navController = this.navController;
        // Kinds 0 to 2 send their own number and kinds 3 to 5 send 9 to 11. Any other kind sends
        // 12, so kind 4 sends 10.
        switch (this.kind) {
            case 0:
                // When isReady returns false nothing is sent, but Unit is still returned.
                if (NavigationChecks.isReady(navController)) {
                    // isReady is checked on every invoke, so an instance that sent nothing earlier
                    // can send its code on a later call once the controller passes.
                    mainViewModel.onNavigate(new NavigateAction(navController, 0));
                }
                return unit;
            case 1:
                if (NavigationChecks.isReady(navController)) {
                    mainViewModel.onNavigate(new NavigateAction(navController, 1));
                }
                return unit;
            case 2:
                if (NavigationChecks.isReady(navController)) {
                    mainViewModel.onNavigate(new NavigateAction(navController, 2));
                }
                return unit;
            case 3:
                // Kinds 3 to 5 send the kind plus 6 (for example, 3 gives 9).
                if (NavigationChecks.isReady(navController)) {
                    mainViewModel.onNavigate(new NavigateAction(navController, 9));
                }
                return unit;
            case 4:
                if (NavigationChecks.isReady(navController)) {
                    mainViewModel.onNavigate(new NavigateAction(navController, 10));
                }
                return unit;
            case 5:
                if (NavigationChecks.isReady(navController)) {
                    mainViewModel.onNavigate(new NavigateAction(navController, 11));
                }
                return unit;
            // ComposableScreenLambda's default branch builds kind 6, which lands here and sends
            // 12.
            default:
                if (NavigationChecks.isReady(navController)) {
                    mainViewModel.onNavigate(new NavigateAction(navController, 12));
                }
                return unit;
        }
    }
}
