/*
 * Builds the body of a navigation destination. invoke casts its four arguments, rejects a null
 * scope or entry, then wraps the stored controller and view model in a ScreenNavigationLambda.
 * Every kind except 3 also wraps the view model in one or two ViewModelFunctionRef objects. These
 * go, with the enabled flag and the view model's current view, to one render call. All fields are
 * final and set once, so an instance always takes the same branch, while the action objects are
 * built anew on each invocation.
 */
package app.calendar.core;

import animation.AnimatedScope;
import compose.UiComposer;
import functions.QuadFunction;
import jvm.Preconditions;
import keys.KeyUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import listscreen.ListScreen;
import navigation.BackStackEntry;
import navigation.NavigationController;

/**
 * Four-argument composable body for a navigation destination. The kind field picks the screen and
 * the navigation kind wired into it.
 */
public final class ComposableScreenLambda extends Lambda<Object> implements QuadFunction {
    /**
     * Values 0 to 3 have their own branches. Any other value, such as 4 or -1, takes the default
     * branch.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to every render call. invoke never branches on it.
     */
    public final boolean enabled;
    public final MainViewModel viewModel;
    public final NavigationController navController;

    public ComposableScreenLambda(boolean enabled, MainViewModel viewModel, NavigationController navController, int kind) {
        // Arity 4 matches the four parameters of invoke.
        super(4);
        this.kind = kind;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // Kind 0 uses navigation 0 with refs 18 and 19. Kinds 1 and 2 use navigation 1 or 2 with
        // ref 20 or 21. Kind 3 uses navigation 5, and any other kind uses 6 with refs 23 and 24.
        switch (this.kind) {
            case 0: {
                // A wrong argument type throws ClassCastException. The fourth argument is
                // converted with intValue and the result dropped, so it must be a non-null Number,
                // but its value is unused.
                AnimatedScope scope = (AnimatedScope) first;
                BackStackEntry entry = (BackStackEntry) second;
                UiComposer composer = (UiComposer) third;
                ((Number) fourth).intValue();
                // A null scope or entry fails here, before any screen object is built.
                Preconditions.checkParameter(scope, "$this$composable");
                Preconditions.checkParameter(entry, "it");
                MainViewModel mainViewModel = this.viewModel;
                // Navigation kind 0 makes ScreenNavigationLambda send NavigateAction code 0 once
                // isReady passes. By contrast, kind 5 sends 11 and kind 6 sends 12.
                ScreenNavigationLambda screenNavigationLambda = new ScreenNavigationLambda(0, this.navController, mainViewModel);
                // Both refs bind the same view model and differ only in their index.
                ViewModelFunctionRef viewModelFunctionRef = new ViewModelFunctionRef(mainViewModel, 18);
                ViewModelFunctionRef viewModelFunctionRef2 = new ViewModelFunctionRef(mainViewModel, 19);
                // The cast lets a null view through. A view that is not a MainView throws
                // ClassCastException.
                MainView view = (MainView) mainViewModel.view;
                // The default branch makes the same call with the same trailing 0 and 16. Keep the
                // two in step.
                com.google.common.util.concurrent.o_2.h(this.enabled, screenNavigationLambda, viewModelFunctionRef, viewModelFunctionRef2, null, view, composer, 0, 16);
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedScope scope = (AnimatedScope) first;
                BackStackEntry entry = (BackStackEntry) second;
                UiComposer composer = (UiComposer) third;
                ((Number) fourth).intValue();
                Preconditions.checkParameter(scope, "$this$composable");
                Preconditions.checkParameter(entry, "it");
                // A fresh ScreenNavigationLambda and ref are built on each invocation. Neither is
                // kept in a field.
                MainViewModel mainViewModel = this.viewModel;
                ScreenNavigationLambda screenNavigationLambda = new ScreenNavigationLambda(1, this.navController, mainViewModel);
                ViewModelFunctionRef viewModelFunctionRef = new ViewModelFunctionRef(mainViewModel, 20);
                MainView view = (MainView) mainViewModel.view;
                // Kinds 1 and 2 differ only in the navigation kind and the function-ref index.
                ListScreen.render(this.enabled, screenNavigationLambda, viewModelFunctionRef, null, view, composer, 0, 8);
                return Unit.INSTANCE;
            }
            case 2: {
                AnimatedScope scope = (AnimatedScope) first;
                BackStackEntry entry = (BackStackEntry) second;
                UiComposer composer = (UiComposer) third;
                ((Number) fourth).intValue();
                Preconditions.checkParameter(scope, "$this$composable");
                Preconditions.checkParameter(entry, "it");
                MainViewModel mainViewModel = this.viewModel;
                // Navigation kind 2 makes ScreenNavigationLambda send NavigateAction code 2.
                ScreenNavigationLambda screenNavigationLambda = new ScreenNavigationLambda(2, this.navController, mainViewModel);
                ViewModelFunctionRef viewModelFunctionRef = new ViewModelFunctionRef(mainViewModel, 21);
                MainView view = (MainView) mainViewModel.view;
                ListScreen.render(this.enabled, screenNavigationLambda, viewModelFunctionRef, null, view, composer, 0, 8);
                return Unit.INSTANCE;
            }
            case 3: {
                AnimatedScope scope = (AnimatedScope) first;
                BackStackEntry entry = (BackStackEntry) second;
                UiComposer composer = (UiComposer) third;
                ((Number) fourth).intValue();
                Preconditions.checkParameter(scope, "$this$composable");
                Preconditions.checkParameter(entry, "it");
                // Every branch reads the same viewModel and navController fields, so all screens
                // an instance can render share one view model and one controller.
                MainViewModel mainViewModel = this.viewModel;
                // This screen gets the navigation action but no ViewModelFunctionRef.
                KeyUtils.render(this.enabled, new ScreenNavigationLambda(5, this.navController, mainViewModel), null, (MainView) mainViewModel.view, composer, 0, 4);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedScope scope = (AnimatedScope) first;
                BackStackEntry entry = (BackStackEntry) second;
                UiComposer composer = (UiComposer) third;
                ((Number) fourth).intValue();
                Preconditions.checkParameter(scope, "$this$composable");
                Preconditions.checkParameter(entry, "it");
                MainViewModel mainViewModel = this.viewModel;
                // Example: an instance with kind 4 lands here and builds ScreenNavigationLambda
                // kind 6, which sends code 12 once isReady passes.
                ScreenNavigationLambda screenNavigationLambda = new ScreenNavigationLambda(6, this.navController, mainViewModel);
                ViewModelFunctionRef viewModelFunctionRef = new ViewModelFunctionRef(mainViewModel, 23);
                // Ref indexes 23 and 24 appear only in this branch.
                ViewModelFunctionRef viewModelFunctionRef2 = new ViewModelFunctionRef(mainViewModel, 24);
                MainView view = (MainView) mainViewModel.view;
                com.google.common.util.concurrent.o_2.h(this.enabled, screenNavigationLambda, viewModelFunctionRef, viewModelFunctionRef2, null, view, composer, 0, 16);
                // Every branch returns Unit, so callers get no value back from the render.
                return Unit.INSTANCE;
            }
        }
    }
}
