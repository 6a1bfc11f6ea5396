/*
 * Renders one navigation destination per instance. invoke casts its four arguments to a scope, a
 * back-stack entry, a composer and a number, and rejects a null scope or entry. It then wraps the
 * stored controller in a NavigateAction, reads the view model's current view, and passes these
 * with the stored modifier to a render call. The final kind field, set once in the constructor,
 * picks the screen and the navigation code.
 */
package app.calendar.core;

import animation.AnimatedScope;
import components.ModifierScreen;
import compose.UiComposer;
import detail.DetailScreen;
import functions.QuadFunction;
import jvm.Preconditions;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import navigation.BackStackEntry;
import navigation.NavigationController;
import ui.UiModifier;

/**
 * Kind 0 renders DetailScreen with navigation kind 5. Any other kind renders ModifierScreen with
 * navigation kind 6.
 */
public final class ComposableActionLambda extends Lambda<Object> implements QuadFunction {
    /**
     * Only 0 has its own branch. Every other value, including negatives, takes the default branch.
     */
    public final int kind;
    public final UiModifier modifier;
    public final MainViewModel viewModel;
    public final NavigationController navController;

    public ComposableActionLambda(UiModifier modifier, MainViewModel viewModel, NavigationController navController, int kind) {
        // Arity 4 matches the four parameters of invoke.
        super(4);
        this.kind = kind;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            case 0: {
                // A wrong argument type throws ClassCastException here, before the null checks
                // run. The fourth argument must be a non-null Number, but its int value is
                // dropped.
                AnimatedScope scope = (AnimatedScope) first;
                BackStackEntry entry = (BackStackEntry) second;
                UiComposer composer = (UiComposer) third;
                ((Number) fourth).intValue();
                // A null scope or entry fails here, before the navigation action is built.
                Preconditions.checkParameter(scope, "$this$composable");
                Preconditions.checkParameter(entry, "it");
                NavigateAction navigateAction = new NavigateAction(this.navController, 5);
                // The view is read on each call rather than at construction, so a later change to
                // viewModel.view is picked up.
                MainView view = (MainView) this.viewModel.view;
                // The modifier from the constructor is passed through unchanged. The view may be
                // null.
                DetailScreen.render(navigateAction, this.modifier, null, view, composer, 64, 4);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedScope scope = (AnimatedScope) first;
                BackStackEntry entry = (BackStackEntry) second;
                UiComposer composer = (UiComposer) third;
                ((Number) fourth).intValue();
                Preconditions.checkParameter(scope, "$this$composable");
                Preconditions.checkParameter(entry, "it");
                // Compared with case 0, only the navigation code (6 instead of 5) and the screen
                // differ.
                NavigateAction navigateAction = new NavigateAction(this.navController, 6);
                MainView view = (MainView) this.viewModel.view;
                ModifierScreen.render(navigateAction, this.modifier, null, view, composer, 64, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
