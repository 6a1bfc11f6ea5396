/*
 * Supplies the four-argument composable bodies used for navigation destinations and lazy-list
 * items, with behaviour chosen by kind. Kinds 0 and 1 are destinations: they require a non-null
 * animated scope and back-stack entry, then render the settings route or the paged screen for the
 * main view model. Kind 2 and every other kind are item bodies. They compute Compose change flags,
 * then either skip or render one tab page or one list item taken from the list in owner. The four
 * stored objects are untyped, so each branch casts them to what it expects.
 */
package app.calendar.core;

import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.List;

import app.calendar.ui.CalendarActionLambda;
import animation.AnimatedScope;
import components.PageItems;
import composables.ComposableLambda;
import composables.ComposableLambdas;
import compose.LocalProvider;
import compose.LocalValue;
import compose.MutableValue;
import compose.ObservedState;
import compose.UiComposer;
import content.ContentData;
import functions.QuadFunction;
import handlers.ItemHandler;
import itemui.ItemContent;
import itemui.LocalHolders;
import items.ItemSource;
import items.ListItem;
import jvm.Preconditions;
import models.ModelState;
import navigation.BackStackEntry;
import navigation.NavigationController;
import pager.PagerHandle;
import pages.PagedScreen;
import app.calendar.CalendarHelpersKt;
import settingsmodel.SettingsState;
import tabs.TabPage;
import tabs.TabPageContent;
import ui.UiModifier;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposableContentLambda extends Lambda<Object> implements QuadFunction {
    /**
     * Kind 0 expects owner MainViewModel, source UiModifier, argument SettingsState and extra
     * NavigationController. Kind 1 expects owner MainViewModel, argument ContentData and extra
     * List. Kind 2 expects a list of TabPage in owner, and any other kind a list of ListItem.
     */
    public final int kind;
    public final Object source;
    public final Object owner;
    public final Object argument;
    public final Object extra;

    /**
     * Fixes kind 1 and maps the modifier to source and the view model to owner, matching the casts
     * in the kind 1 branch.
     */
    public ComposableContentLambda(UiModifier modifier, MainViewModel viewModel, ContentData contentData, List items) {
        super(4);
        this.kind = 1;
        this.source = modifier;
        this.owner = viewModel;
        this.argument = contentData;
        this.extra = items;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            case 0: {
                AnimatedScope scope = (AnimatedScope) first;
                BackStackEntry entry = (BackStackEntry) second;
                UiComposer composer = (UiComposer) third;
                ((Number) fourth).intValue();
                // The fourth argument is only unboxed, so this branch has no skip path; a null
                // scope or entry fails here before anything renders.
                Preconditions.checkParameter(scope, "$this$composable");
                Preconditions.checkParameter(entry, "it");
                MainViewModel mainViewModel = (MainViewModel) this.owner;
                // Four no-argument actions, each bound by name to a view model method and carrying
                // its own trailing selector value, are handed to the settings route.
                CalendarActionLambda onRemoveAdsClicked = new CalendarActionLambda(0, mainViewModel, MainViewModel.class, "onRemoveAdsClicked", "onRemoveAdsClicked()V", 0, 14);
                CalendarActionLambda onConsumeRemoveAdsLongClicked = new CalendarActionLambda(0, mainViewModel, MainViewModel.class, "onConsumeRemoveAdsLongClicked", "onConsumeRemoveAdsLongClicked()V", 0, 15);
                CalendarActionLambda onRestorePurchaseClicked = new CalendarActionLambda(0, mainViewModel, MainViewModel.class, "onRestorePurchaseClicked", "onRestorePurchaseClicked()V", 0, 16);
                CalendarActionLambda onPrivacyOptionsClick = new CalendarActionLambda(0, mainViewModel, MainViewModel.class, "onPrivacyOptionsClick", "onPrivacyOptionsClick()V", 0, 17);
                // Navigation from the settings route goes through NavigateAction kind 3 over the
                // controller held in extra.
                NavigateAction navigateAction = new NavigateAction((NavigationController) this.extra, 3);
                MainView view = (MainView) mainViewModel.view;
                SettingsState settingsState = (SettingsState) this.argument;
                CalendarHelpersKt.SettingsRoute(onRemoveAdsClicked, onConsumeRemoveAdsLongClicked, onRestorePurchaseClicked, onPrivacyOptionsClick, navigateAction, (UiModifier) this.source, settingsState, null, view, composer, 262144, 128);
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedScope scope = (AnimatedScope) first;
                BackStackEntry entry = (BackStackEntry) second;
                UiComposer composer = (UiComposer) third;
                ((Number) fourth).intValue();
                Preconditions.checkParameter(scope, "$this$composable");
                Preconditions.checkParameter(entry, "it");
                MainViewModel mainViewModel = (MainViewModel) this.owner;
                ViewModelFunctionRef viewModelFunctionRef = new ViewModelFunctionRef(mainViewModel, 22);
                // The view is read from the view model each time the body runs, not when the
                // lambda is built.
                MainView view = (MainView) mainViewModel.view;
                ContentData contentData = (ContentData) this.argument;
                List list = (List) this.extra;
                PagedScreen.render(viewModelFunctionRef, true, (UiModifier) this.source, null, view, contentData, list, composer, 2097712, 8);
                return Unit.INSTANCE;
            }
            // Kind 2 and the default branch are lazy-list item bodies. second is the item index and
            // fourth carries the caller's change flags.
            case 2: {
                LazyItemScope itemScope = (LazyItemScope) first;
                int index = ((Number) second).intValue();
                UiComposer composer = (UiComposer) third;
                int changed = ((Number) fourth).intValue();
                // Compose change flags for the item scope and the index.
                int dirty;
                // Caller bits in mask 6 mean the scope's state is already known; otherwise the
                // composer is asked, giving 4 if it changed and 2 if not.
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                // The group is skipped only if dirty masked with 147 equals 146 and the composer
                // reports skipping.
                if ((dirty & 147) == 146 && composer.isSkipping()) {
                    // Example: changed = 128 with an unchanged scope and index gives 128 | 2 | 16
                    // = 146, so the item is skipped when the composer allows it. With changed = 0
                    // the flags are 18, so the item renders.
                    composer.skipToGroupEnd();
                } else {
                    // index must lie within the owner list, or get throws before the group opens.
                    TabPage tabPage = (TabPage) ((List) this.owner).get(index);
                    // This group is closed by the endGroup below on every rendering path; the two
                    // calls must stay paired to keep the composer's group nesting balanced.
                    composer.startReplaceGroup(-2079464363);
                    String label = tabPage.label;
                    MutableValue mutableValue = (MutableValue) this.argument;
                    ModelState modelState = (ModelState) this.extra;
                    // The page content is remembered under a fixed key and captures the index, the
                    // shared mutable value, the page and the model state.
                    ComposableLambda content = ComposableLambdas.remember(-1583097, new TabPageContent(index, mutableValue, tabPage, modelState), composer);
                    // The flag expression reduces to (dirty & 0xe) | 0x180000, so only the
                    // item-scope bits are forwarded. For example, dirty = 6 gives 0x180006.
                    PageItems.pageItem(itemScope, (PagerHandle) this.source, label, null, false, null, content, composer, (dirty & 0x70 | dirty & 0xe) & 0xe | 0x180000, 28);
                    composer.endGroup(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) first;
                int index = ((Number) second).intValue();
                UiComposer composer = (UiComposer) third;
                int changed = ((Number) fourth).intValue();
                int dirty;
                // Same scheme as kind 2, but with the wider masks 14 and 112 and the check mask
                // 731.
                if ((changed & 14) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // The index flags are folded in inline and never stored back into dirty.
                if ((((changed & 112) == 0 ? dirty | (composer.changedInt(index) ? 32 : 16) : dirty) & 731) == 146 && composer.isSkipping()) {
                    // Example: changed = 128 with nothing changed gives 130, then 146 after the
                    // index bit, and 146 & 731 = 146, so the item skips.
                    composer.skipToGroupEnd();
                } else {
                    ListItem listItem = (ListItem) ((List) this.owner).get(index);
                    composer.startReplaceableGroup(-777578726);
                    // The item source's current value is bound to LocalHolders.current for this
                    // item's content only.
                    LocalValue localValue = LocalHolders.current.provides(((ItemSource) this.source).getValue());
                    ItemHandler itemHandler = (ItemHandler) this.argument;
                    ObservedState observedState = (ObservedState) this.extra;
                    LocalProvider.provide(localValue, ComposableLambdas.create(316621272, new ItemContent(listItem, itemHandler, observedState, 0), composer), composer, 56);
                    composer.endGroup(false);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor for any kind. Parameters come owner first, so a kind 1 instance built
     * here needs the view model as owner and the modifier as source.
     */
    public ComposableContentLambda(Object owner, Object source, Object argument, Object extra, int kind) {
        super(4);
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.argument = argument;
        this.extra = extra;
    }
}
