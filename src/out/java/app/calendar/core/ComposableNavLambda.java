/*
 * Navigation destination bodies that each render a fixed screen for the main view model's attached
 * view. Kind 0 renders the navigation screen with NavigateAction kind 7. Any other kind renders
 * the return screen with NavigateAction kind 8, over the same controller. Each body first requires
 * a non-null animated scope and back-stack entry, ignores the change flags and always returns
 * Unit.
 */
package app.calendar.core;

import animation.AnimatedScope;
import components.NavigationScreen;
import components.ReturnScreen;
import compose.UiComposer;
import functions.QuadFunction;
import jvm.Preconditions;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import navigation.BackStackEntry;
import navigation.NavigationController;

public final class ComposableNavLambda extends Lambda<Object> implements QuadFunction {
    public final int kind;
    public final MainViewModel viewModel;
    public final NavigationController navController;

    public ComposableNavLambda(int kind, NavigationController navController, MainViewModel viewModel) {
        super(4);
        this.kind = kind;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            case 0: {
                AnimatedScope scope = (AnimatedScope) first;
                BackStackEntry entry = (BackStackEntry) second;
                UiComposer composer = (UiComposer) third;
                ((Number) fourth).intValue();
                // A null scope or entry stops the body here, before any screen is composed.
                Preconditions.checkParameter(scope, "$this$composable");
                Preconditions.checkParameter(entry, "it");
                // The view model's current view is read on each run, not captured at construction.
                NavigationScreen.render(new NavigateAction(this.navController, 7), null, (MainView) this.viewModel.view, composer, 0, 2);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedScope scope = (AnimatedScope) first;
                BackStackEntry entry = (BackStackEntry) second;
                UiComposer composer = (UiComposer) third;
                ((Number) fourth).intValue();
                Preconditions.checkParameter(scope, "$this$composable");
                Preconditions.checkParameter(entry, "it");
                ReturnScreen.render(new NavigateAction(this.navController, 8), null, (MainView) this.viewModel.view, composer, 0, 2);
                return Unit.INSTANCE;
            }
        }
    }
}
