package app.calendar.core;

import animation.AnimatedScope;
import components.NavigationScreen;
import components.ReturnScreen;
import compose.UiComposer;
import functions.QuadFunction;
import jvm.ArityLambda;
import jvm.Preconditions;
import lang.UnitValue;
import navigation.BackStackEntry;
import navigation.NavigationController;

/**
 * Kind 0 renders NavigationScreen with navigation kind 7. Any other kind renders ReturnScreen with
 * navigation kind 8.
 */
public final class ComposableNavLambda extends ArityLambda implements QuadFunction {
    public final int kind;
    public final MainViewModel viewModel;
    public final NavigationController navController;

    /**
     * Argument order differs from field order: the controller comes before the view model.
     */
    public ComposableNavLambda(int i10, NavigationController navController, MainViewModel viewModel) {
        super(4);
        this.kind = i10;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                AnimatedScope scope = (AnimatedScope) obj;
                BackStackEntry entry = (BackStackEntry) obj2;
                UiComposer composer = (UiComposer) obj3;
                ((Number) obj4).intValue();
                // A null scope or entry fails before anything is rendered.
                Preconditions.checkParameter(scope, "$this$composable");
                Preconditions.checkParameter(entry, "it");
                MainViewModel mainViewModel = this.viewModel;
                // Only the navigation action and the view are passed, with no function refs.
                NavigationScreen.render(new NavigateAction(this.navController, 7), null, (MainView) mainViewModel.view, composer, 0, 2);
                return UnitValue.INSTANCE;
            }
            default: {
                AnimatedScope scope2 = (AnimatedScope) obj;
                BackStackEntry entry2 = (BackStackEntry) obj2;
                UiComposer composer2 = (UiComposer) obj3;
                ((Number) obj4).intValue();
                Preconditions.checkParameter(scope2, "$this$composable");
                Preconditions.checkParameter(entry2, "it");
                MainViewModel mainViewModel2 = this.viewModel;
                ReturnScreen.render(new NavigateAction(this.navController, 8), null, (MainView) mainViewModel2.view, composer2, 0, 2);
                return UnitValue.INSTANCE;
            }
        }
    }
}
