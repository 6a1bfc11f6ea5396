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
import jvm.ArityLambda;
import jvm.Preconditions;
import lang.UnitValue;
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

/**
 * Four-argument composable lambda. The types held in source, owner, argument and extra depend on
 * kind, and each branch casts them accordingly.
 */
public final class ComposableContentLambda extends ArityLambda implements QuadFunction {
    public final int kind;
    public final Object source;
    public final Object owner;
    public final Object argument;
    public final Object extra;

    /**
     * This constructor always produces kind 1, with the modifier in source and the view model in
     * owner.
     */
    public ComposableContentLambda(UiModifier modifier, MainViewModel viewModelRef, ContentData contentDataValue, List items) {
        super(4);
        this.kind = 1;
        this.source = modifier;
        this.owner = viewModelRef;
        this.argument = contentDataValue;
        this.extra = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            // Kind 0 needs owner to be a MainViewModel, extra a NavigationController, argument a
            // SettingsState and source a UiModifier.
            case 0: {
                AnimatedScope scope = (AnimatedScope) obj;
                BackStackEntry entry = (BackStackEntry) obj2;
                UiComposer composer = (UiComposer) obj3;
                ((Number) obj4).intValue();
                Preconditions.checkParameter(scope, "$this$composable");
                Preconditions.checkParameter(entry, "it");
                MainViewModel mainViewModel = (MainViewModel) this.owner;
                // Each name and signature string must match an existing no-argument MainViewModel
                // method. Renaming one of those methods means updating the string here.
                CalendarActionLambda calendarActionLambda = new CalendarActionLambda(0, mainViewModel, MainViewModel.class, "onRemoveAdsClicked", "onRemoveAdsClicked()V", 0, 14);
                MainViewModel mainViewModel2 = (MainViewModel) this.owner;
                CalendarActionLambda calendarActionLambda2 = new CalendarActionLambda(0, mainViewModel2, MainViewModel.class, "onConsumeRemoveAdsLongClicked", "onConsumeRemoveAdsLongClicked()V", 0, 15);
                MainViewModel mainViewModel3 = (MainViewModel) this.owner;
                CalendarActionLambda calendarActionLambda3 = new CalendarActionLambda(0, mainViewModel3, MainViewModel.class, "onRestorePurchaseClicked", "onRestorePurchaseClicked()V", 0, 16);
                MainViewModel mainViewModel4 = (MainViewModel) this.owner;
                CalendarActionLambda calendarActionLambda4 = new CalendarActionLambda(0, mainViewModel4, MainViewModel.class, "onPrivacyOptionsClick", "onPrivacyOptionsClick()V", 0, 17);
                NavigateAction navigateAction = new NavigateAction((NavigationController) this.extra, 3);
                MainView view = (MainView) mainViewModel4.view;
                SettingsState settingsState = (SettingsState) this.argument;
                CalendarHelpersKt.SettingsRoute(calendarActionLambda, calendarActionLambda2, calendarActionLambda3, calendarActionLambda4, navigateAction, (UiModifier) this.source, settingsState, null, view, composer, 262144, 128);
                return UnitValue.INSTANCE;
            }
            case 1: {
                AnimatedScope scope2 = (AnimatedScope) obj;
                BackStackEntry entry2 = (BackStackEntry) obj2;
                UiComposer composer2 = (UiComposer) obj3;
                ((Number) obj4).intValue();
                Preconditions.checkParameter(scope2, "$this$composable");
                Preconditions.checkParameter(entry2, "it");
                MainViewModel mainViewModel5 = (MainViewModel) this.owner;
                ViewModelFunctionRef viewModelFunctionRef = new ViewModelFunctionRef(mainViewModel5, 22);
                MainView view2 = (MainView) mainViewModel5.view;
                ContentData contentData = (ContentData) this.argument;
                List list = (List) this.extra;
                PagedScreen.render(viewModelFunctionRef, true, (UiModifier) this.source, null, view2, contentData, list, composer2, 2097712, 8);
                return UnitValue.INSTANCE;
            }
            // Kind 2 and the default branch are lazy-list item bodies. obj2 is the item index and
            // obj4 carries the caller's change flags.
            case 2: {
                LazyItemScope items = (LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                UiComposer composer3 = (UiComposer) obj3;
                int changed = ((Number) obj4).intValue();
                // Compose change flags for the item scope and the index.
                int i10;
                // The composer is asked about an argument only if the caller left that argument's
                // flag bits empty. A result of 4 marks it changed and 2 marks it unchanged.
                if ((changed & 6) == 0) {
                    i10 = (composer3.changed(items) ? 4 : 2) | changed;
                } else {
                    i10 = changed;
                }
                if ((changed & 48) == 0) {
                    i10 |= composer3.changedInt(intValue3) ? 32 : 16;
                }
                // The group is skipped only if i10 masked with 147 equals 146 and the composer
                // reports skipping.
                if ((i10 & 147) == 146 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The index must fall within the owner list, or IndexOutOfBoundsException is
                    // thrown.
                    TabPage tabPage = (TabPage) ((List) this.owner).get(intValue3);
                    // This start must stay paired with the endGroup call below on every path.
                    composer3.startReplaceGroup(-2079464363);
                    String str = tabPage.label;
                    MutableValue mutableValue = (MutableValue) this.argument;
                    ModelState modelState = (ModelState) this.extra;
                    ComposableLambda content = ComposableLambdas.remember(-1583097, new TabPageContent(intValue3, mutableValue, tabPage, modelState), composer3);
                    // The flag expression reduces to (i10 & 0xe) | 0x180000, so only the
                    // item-scope bits are forwarded. For example, i10 = 6 gives 0x180006.
                    PageItems.pageItem(items, (PagerHandle) this.source, str, null, false, null, content, composer3, (i10 & 0x70 | i10 & 0xe) & 0xe | 0x180000, 28);
                    composer3.endGroup(false);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                LazyItemScope items2 = (LazyItemScope) obj;
                int intValue4 = ((Number) obj2).intValue();
                UiComposer composer4 = (UiComposer) obj3;
                int changed2 = ((Number) obj4).intValue();
                int i11;
                // Same scheme with the masks 14, 112 and 731 in place of 6, 48 and 147.
                if ((changed2 & 14) == 0) {
                    i11 = (composer4.changed(items2) ? 4 : 2) | changed2;
                } else {
                    i11 = changed2;
                }
                // The index flags are folded in inline and never stored back into i11.
                if ((((changed2 & 112) == 0 ? i11 | (composer4.changedInt(intValue4) ? 32 : 16) : i11) & 731) == 146 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // An index outside the owner list throws IndexOutOfBoundsException.
                    ListItem listItem = (ListItem) ((List) this.owner).get(intValue4);
                    composer4.startReplaceableGroup(-777578726);
                    LocalValue localValue = LocalHolders.current.provides(((ItemSource) this.source).getValue());
                    ItemHandler itemHandler = (ItemHandler) this.argument;
                    ObservedState observedState = (ObservedState) this.extra;
                    // Item content runs with LocalHolders set to the source's current value. The
                    // start above must stay paired with endGroup.
                    LocalProvider.provide(localValue, ComposableLambdas.create(316621272, new ItemContent(listItem, itemHandler, observedState, 0), composer4), composer4, 56);
                    composer4.endGroup(false);
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    public ComposableContentLambda(Object viewModelRef, Object modifierRef, Object contentDataValue, Object items, int i10) {
        super(4);
        this.kind = i10;
        this.owner = viewModelRef;
        this.source = modifierRef;
        this.argument = contentDataValue;
        this.extra = items;
    }
}
