/*
 * Bundles many zero-argument bound member references into one class. Each instance holds a
 * receiver (the inherited field b) and a fixed caseIndex, and invoke() casts that receiver to the
 * type its branch expects and then runs the branch. Branches open selection and confirmation
 * dialogs through a view model's navigator, drive the remove-ads purchase and restore flows, and
 * rewrite state flows in compare-and-set retry loops. Others clear focus on a compose view or test
 * the current thread's name. Most branches return Unit; branches 11, 13, 22 and 23 return a
 * computed value instead.
 */
package app.calendar.ui;

import app.calendar.actions.ConsumeDialogAction;
import app.calendar.billing.BillingManager;
import app.calendar.callbacks.RemoveAdsPurchaseCallback;
import app.calendar.common.ShowAdsState;
import app.calendar.data.CalendarDataSource;
import app.calendar.data.CalendarRepository;
import app.calendar.dialogs.PasswordDialogListener;
import app.calendar.events.DeleteSelectedEventsJob;
import app.calendar.events.EventsViewModel;
import app.calendar.events.SnackbarUiState;
import app.calendar.events.SnackbarVisibility;
import app.calendar.interactive.InteractiveViewModel;
import app.calendar.interactivemodel.InteractiveDialog;
import app.calendar.interactivemodel.NoDialog;
import app.calendar.interactivemodel.ZodiacState;
import app.calendar.listeners.ConsumeRemoveAdsCallback;
import app.calendar.pager.YearPagerViewModel;
import app.calendar.prompts.ConfirmDialogs;
import app.calendar.purchase.BillingClientProvider;
import app.calendar.purchase.BillingClientWrapper;
import app.calendar.purchase.PurchaseFlow;
import app.calendar.text.RawString;
import app.calendar.text.StringResource;
import app.calendar.util.AnalyticsLogger;

import app.calendar.core.MainActivityClickLambda;
import app.calendar.core.MainCallbacks;
import app.calendar.core.MainNavigator;
import app.calendar.core.MainScreenCallbacks;
import app.calendar.core.MainViewModel;
import app.calendar.core.ViewModelFunctionRef;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.SkuDetails;
import com.velrobex.calendardatamodel.model.Region;
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

import ei.k0_2;
import ei.m0_2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callers must pair each caseIndex with a receiver of the matching type, because invoke() casts b
 * unchecked and a mismatch throws ClassCastException; CalendarContentLambda, for example, builds
 * indices 1 and 2 with a FestDaysViewModel receiver.
 */
public final class CalendarActionLambda extends Cg.k implements Bg.a_2 {
    /**
     * Read only by invoke(): values 0 to 28 each have their own case, and any other value falls to
     * the default branch, which clears the events selection.
     */
    public final int caseIndex;

    /**
     * caseIndex is final and stored apart from the other arguments. The branch an instance takes
     * never changes after construction.
     */
    public CalendarActionLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseIndex) {
        // The superclass takes flags before owner and receiver, a different order from this
        // constructor's parameters, so the arguments are reordered here.
        super(arity, flags, owner, receiver, name, signature);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // showAds is the value branches 14 and 15 compare against; flag starts true and only
        // branch 14 may clear it before passing it on.
        ShowAdsState showAds = ShowAdsState.YES;
        Unit unit = Unit.INSTANCE;
        Object result = null;
        boolean flag = true;
        // b is the bound receiver held by the superclass; every branch casts it to its own type.
        Object receiverO = b;
        // caseIndex selects which bound member this reference invokes
        switch(caseIndex) {
            case 0: {
                FestDaysViewModel receiver0 = (FestDaysViewModel) receiverO;
                // getClass() on the receiver throws NullPointerException at once if it is null,
                // before anything is handed to the scope.
                receiver0.getClass();
                bi.H_2.x(ViewModelKt.getViewModelScope(receiver0), null, null, new FestDaysLoadJob(receiver0, null), 3);
                return unit;
            }
            case 1: {
                FestDaysViewModel viewModel = (FestDaysViewModel) receiverO;
                // The language code read here decides which localized name each Region gets in the
                // list shown below.
                String languageCode = ((CalendarRepository) ((CalendarDataSource) viewModel.dataSource)).getLanguageCode();
                MainNavigator navigator = (MainNavigator) viewModel.navigator;
                // With no navigator attached, no dialog is shown and the branch still returns
                // Unit; branch 2 behaves the same way.
                if (navigator != null) {
                    StringResource title = new StringResource(2131953332, new Object[0]);
                    // Each region in regions.a becomes one RawString entry, in the iteration order
                    // of that list.
                    Iterable iterable = (Iterable) viewModel.regions.a.getValue();
                    int capacity = pg.q_2.o1(iterable, 0xA);
                    ArrayList list = new ArrayList(capacity);
                    Iterator iterator = iterable.iterator();
                    while(iterator.hasNext()) {
                        String regionName = AnalyticsLogger.getRegionNameForLanguageCode((Region)iterator.next(), languageCode);
                        // A null name from the lookup throws here rather than putting a null entry
                        // into the dialog list.
                        Intrinsics.checkNotNullExpressionValue(regionName, "getRegionNameForLanguageCode(...)");
                        list.add(new RawString(regionName));
                    }
                    // The second argument tells this callback (2) apart from the one the month
                    // picker in branch 2 builds (1).
                    FestDaysPickerCallback pickerCallback = new FestDaysPickerCallback(viewModel, 2);
                    ((BaseComposeActivity)navigator).showSelectionDialog(title, list, pickerCallback);
                }
                return unit;
            }
            case 2: {
                FestDaysViewModel viewModel = (FestDaysViewModel) receiverO;
                MainNavigator navigator = (MainNavigator) viewModel.navigator;
                if (navigator != null) {
                    StringResource title = new StringResource(2131953331, new Object[0]);
                    // Unlike branch 1, the month entries are taken ready-made from the view model
                    // rather than built from regions on each click.
                    ArrayList list = viewModel.monthItems;
                    FestDaysPickerCallback pickerCallback = new FestDaysPickerCallback(viewModel, 1);
                    ((BaseComposeActivity)navigator).showSelectionDialog(title, list, pickerCallback);
                }
                return unit;
            }
            case 3:
                ((e.t_2)receiverO).b();
                return unit;
            case 4:
                ((YearPagerViewModel)receiverO).showPrevious();
                return unit;
            case 5:
                ((YearPagerViewModel)receiverO).showNext();
                return unit;
            case 6:
                ((YearPagerViewModel)receiverO).showPrevious();
                return unit;
            case 7:
                ((YearPagerViewModel)receiverO).showNext();
                return unit;
            case 8: {
                InteractiveViewModel interactiveViewModel = (InteractiveViewModel) receiverO;
                MainNavigator navigator = (MainNavigator) interactiveViewModel.navigator;
                if(navigator != null) {
                    // The event is logged only when a navigator is present; the two flow updates
                    // below run either way.
                    AnalyticsLogger.logScreenEvent((BaseComposeActivity)navigator, "Interactive Screen loadZodiac", "Interactive Screen");
                }
                // Compare-and-set retry loops on the state flows
                m0_2 flow0;
                Object current0;
                do {
                    // zodiacLoaded ends as TRUE whatever it held before; the Boolean cast only
                    // checks the type of the old value.
                    flow0 = interactiveViewModel.zodiacLoaded;
                    Object value = current0 = flow0.getValue();
                    ((Boolean)value).getClass();
                }
                while(!flow0.i(current0, Boolean.TRUE));
                m0_2 flow1;
                Object current1;
                do {
                    // zodiacState is set second, after zodiacLoaded, and ends as DISABLED
                    // regardless of its previous value.
                    flow1 = interactiveViewModel.zodiacState;
                    current1 = flow1.getValue();
                    ZodiacState state = (ZodiacState) current1;
                }
                while(!flow1.i(current1, ZodiacState.DISABLED));
                return unit;
            }
            case 9: {
                // dialogState is reset to NoDialog whatever dialog it recorded before.
                m0_2 flow1 = ((InteractiveViewModel) receiverO).dialogState;
                InteractiveDialog dialog;
                do {
                    dialog = (InteractiveDialog) flow1.getValue();
                }
                while(!flow1.i(dialog, NoDialog.INSTANCE));
                return unit;
            }
            case 10: {
                InteractiveViewModel interactiveViewModel = (InteractiveViewModel) receiverO;
                MainNavigator navigator = (MainNavigator) interactiveViewModel.navigator;
                if(navigator != null) {
                    AnalyticsLogger.logScreenEvent((BaseComposeActivity)navigator, "onCloseLongWeekendToShowRegionPicker", "Interactive Screen");
                }
                m0_2 flow2;
                Object current;
                do {
                    // selectedLongWeekend is reset to 0 whatever index it held, after the close is
                    // logged.
                    flow2 = interactiveViewModel.selectedLongWeekend;
                    Object value = current = flow2.getValue();
                    ((Number)value).intValue();
                }
                while(!flow2.i(current, 0));
                return unit;
            }
            case 11: {
                View view = (View) receiverO;
                // Each platform call is gated on its minimum API level. On API 29 and up, a
                // non-null content capture session is wrapped in O0.d_2 together with the view. On
                // API 28 and below, or with no session, the result stays null.
                int sdkInt = Build.VERSION.SDK_INT;
                if(sdkInt >= 30) {
                    O0.g_2.a(view, 1);
                }
                if(sdkInt >= 29) {
                    ContentCaptureSession contentCaptureSession = O0.f_2.a(view);
                    if(contentCaptureSession != null) {
                        result = new O0.d_2(contentCaptureSession, view);
                    }
                }
                return result;
            }
            case 12: {
                AndroidComposeView composeView = (AndroidComposeView) receiverO;
                // Focus is cleared only when the view itself or one of its descendants holds it,
                // so an unfocused view is left untouched.
                if (composeView.isFocused() || composeView.hasFocus()) {
                    composeView.clearFocus();
                }
                return unit;
            }
            case 13: {
                AndroidComposeView composeView = (AndroidComposeView) receiverO;
                return composeView.B();
            }
            case 14: {
                MainViewModel mainViewModel = (MainViewModel) receiverO;
                // A purchase starts only while the state is YES; any other state returns at once
                // without logging.
                if(mainViewModel.getShowAdsState() != showAds) {
                    return unit;
                }
                MainNavigator navigator = (MainNavigator) mainViewModel.navigator;
                if(navigator != null) {
                    RemoveAdsPurchaseCallback purchaseCallback = new RemoveAdsPurchaseCallback(mainViewModel, 0x18);
                    Main2Activity main2Activity = (Main2Activity) navigator;
                    AnalyticsLogger.logEvent(main2Activity, "In App Purchase", "Remove Ads Button Clicked");
                    // With no product id, nothing beyond the click event happens.
                    String product = main2Activity.removeAdsProductId;
                    if (product != null) {
                        PurchaseFlow iabBuilder = BillingManager.Companion.getInstance(main2Activity).getPurchaseFlow();
                        // The shared PurchaseFlow from BillingManager is reconfigured for this
                        // product and callback. Its acknowledge and consume listeners are cleared
                        // so none set by an earlier use stays attached.
                        iabBuilder.activity = main2Activity;
                        iabBuilder.productId = product;
                        iabBuilder.listener = purchaseCallback;
                        iabBuilder.acknowledgeListener = null;
                        iabBuilder.consumeListener = null;
                        BillingClientProvider.Companion iapUtilsCompanion = BillingClientProvider.Companion;
                        // With no billing client yet, a connection is started, cached sku details
                        // are dropped and the callback gets an error at once; the purchase itself
                        // is not launched on this click.
                        if(iapUtilsCompanion.getInstance().client == null) {
                            iapUtilsCompanion.getInstance().startConnection(main2Activity, iabBuilder, iabBuilder.productIds);
                            iabBuilder.skuDetailsMap = null;
                            iabBuilder.skuDetailsList = null;
                            String errorMessage = main2Activity.getString(2131951992);
                            purchaseCallback.onError(new Throwable(errorMessage));
                            return unit;
                        }

                        // Product details are preferred; the sku details path runs only when
                        // productDetailsMap is null.
                        Map map = iabBuilder.productDetailsMap;
                        if(map != null) {
                            if(map.containsKey(product)) {
                                BillingClientWrapper purchaseHandler = iapUtilsCompanion.getInstance().client;
                                Cg.m_2.c(purchaseHandler);
                                Map desMap = iabBuilder.productDetailsMap;
                                Cg.m_2.c(desMap);
                                N4.k desData = (N4.k)desMap.get(product);
                                // flag stays true only when the product's details exist and have a
                                // non-null h. For example, details whose h is null make flag
                                // false, and launchPurchaseFlow receives false.
                                if((desData == null ? null : desData.h) == null) {
                                    flag = false;
                                }
                                Map desMap1 = iabBuilder.productDetailsMap;
                                Cg.m_2.c(desMap1);
                                Object desData1 = desMap1.get(product);
                                Cg.m_2.c(desData1);
                                purchaseHandler.launchPurchaseFlow(main2Activity, flag, (N4.k)desData1);
                                return unit;
                            }

                            // Reached when product details are loaded but none exist for this
                            // product id.
                            purchaseCallback.onError(new Throwable("Product not available."));
                        }
                        else {
                            Map skuDetailsMap = iabBuilder.skuDetailsMap;
                            if(skuDetailsMap != null) {
                                if(skuDetailsMap.containsKey(product)) {
                                    BillingClientWrapper purchaseHandler = iapUtilsCompanion.getInstance().client;
                                    Cg.m_2.c(purchaseHandler);
                                    Map skuDetailsMap1 = iabBuilder.skuDetailsMap;
                                    Cg.m_2.c(skuDetailsMap1);
                                    Object skuDetails = skuDetailsMap1.get(product);
                                    Cg.m_2.c(skuDetails);
                                    purchaseHandler.launchSkuPurchaseFlow(main2Activity, (SkuDetails)skuDetails);
                                }
                                else {
                                    purchaseCallback.onError(new Throwable("Product not available."));
                                }

                            }
                            else {
                                // Neither map has been loaded yet, so the callback is told
                                // products are still being fetched.
                                purchaseCallback.onError(new Throwable("Fetching products..."));
                            }
                        }

                    }
                }
                return unit;
            }
            case 15: {
                MainViewModel debugClickHandler = (MainViewModel) receiverO;
                MainNavigator navigator = (MainNavigator) debugClickHandler.navigator;
                if(navigator != null) {
                    ConsumeRemoveAdsCallback consumeButtonClickLambda = new ConsumeRemoveAdsCallback(debugClickHandler, 0x15);
                    Main2Activity main2Activity = (Main2Activity) navigator;
                    // The consume dialog appears only when ads are not being shown; while the
                    // state is YES, a popup reports that state and the branch returns.
                    if(main2Activity.getViewModel().getShowAdsState() == showAds) {
                        Ai.r_2 errorPopup = new Ai.r_2(main2Activity);
                        ((androidx.appcompat.app.e_2)errorPopup.c).f = "Current ShouldShowAds: YES";
                        errorPopup.p().show();
                        return unit;
                    }
                    ConsumeDialogAction inAppPurchaseCallback = new ConsumeDialogAction(6, main2Activity, consumeButtonClickLambda);
                    String stringValue = main2Activity.getString(2131953010);
                    View dialogLayoutView = View.inflate(main2Activity, 2131558503, null);
                    // The view is cast to EditText but held as a TextView; input type 3 equals
                    // InputType.TYPE_CLASS_PHONE, so a phone keypad is requested.
                    TextView editTextPassword = (EditText) dialogLayoutView.findViewById(2131362133);
                    editTextPassword.setHint("Password");
                    editTextPassword.setText("");
                    editTextPassword.setInputType(3);
                    Ai.r_2 materialAlert1 = new Ai.r_2(main2Activity);
                    ((androidx.appcompat.app.e_2)materialAlert1.c).d = "Consume Remove Ads";
                    ((androidx.appcompat.app.e_2)materialAlert1.c).f = "For testing purpose only.";
                    ((androidx.appcompat.app.e_2)materialAlert1.c).t = dialogLayoutView;
                    ((androidx.appcompat.app.e_2)materialAlert1.c).m = false;
                    // The positive button's listener receives both the consume action and the
                    // inflated layout that holds the password field.
                    PasswordDialogListener aVar1 = new PasswordDialogListener(inAppPurchaseCallback, dialogLayoutView);
                    ((androidx.appcompat.app.e_2)materialAlert1.c).g = stringValue;
                    ((androidx.appcompat.app.e_2)materialAlert1.c).h = aVar1;
                    materialAlert1.A(android.R.string.cancel, null);
                    androidx.appcompat.app.h_2 alertDialog2 = materialAlert1.E();
                    int primaryTextColor1 = Jg.F_2.W(main2Activity);
                    // -1 and -2 match DialogInterface's positive and negative button constants;
                    // both get the same colour from Jg.F_2.W.
                    alertDialog2.g(-1).setTextColor(primaryTextColor1);
                    alertDialog2.g(-2).setTextColor(primaryTextColor1);
                }
                return unit;
            }
            case 16: {
                MainViewModel mainViewModel2 = (MainViewModel) receiverO;
                // Restore runs unless the state is NO, so it also runs for states other than YES,
                // unlike the purchase branch, which needs YES.
                if(mainViewModel2.getShowAdsState() == ShowAdsState.NO) {
                    return unit;
                }
                MainNavigator navigator = (MainNavigator) mainViewModel2.navigator;
                if(navigator != null) {
                    MainScreenCallbacks mainScreenCallbacks = new MainScreenCallbacks(mainViewModel2);
                    Main2Activity mainActivity3 = (Main2Activity) navigator;
                    mainActivity3.trackEvent("In App Purchase", "Restore Purchase Button Clicked");
                    // Without a product id, only the tracking event is sent.
                    String ppk = mainActivity3.removeAdsProductId;
                    if(ppk != null) {
                        PurchaseFlow iab = BillingManager.Companion.getInstance(mainActivity3).getPurchaseFlow();
                        iab.restorePurchase(mainActivity3, ppk, mainScreenCallbacks, true);
                    }
                }
                return unit;
            }
            case 17: {
                MainNavigator navigator = (MainNavigator) ((MainViewModel)receiverO).navigator;
                if(navigator != null) {
                    ((Main2Activity)navigator).showRegionSelector(true, false, 1, 5, MainCallbacks.REGION_SELECTED);
                }
                return unit;
            }
            case 18: {
                MainNavigator navigator = (MainNavigator) ((MainViewModel)receiverO).navigator;
                if(navigator != null) {
                    ((Main2Activity)navigator).showMoreOptions();
                }
                return unit;
            }
            case 19: {
                MainNavigator navigator = (MainNavigator) ((MainViewModel)receiverO).navigator;
                if(navigator != null) {
                    Main2Activity mainActivity = (Main2Activity) navigator;
                    StringResource title = new StringResource(2131951948, new Object[0]);
                    StringResource message = new StringResource(2131951956, new Object[0]);
                    StringResource positive = new StringResource(17039370, new Object[0]);
                    StringResource negative = new StringResource(17039360, new Object[0]);
                    MainActivityClickLambda positiveClickListener = new MainActivityClickLambda(mainActivity, 3);
                    mainActivity.showMessageDialog(title, null, message, positive, negative, positiveClickListener, null, false);
                }
                return unit;
            }
            case 20: {
                MainNavigator navigator = (MainNavigator) ((MainViewModel)receiverO).navigator;
                if(navigator != null) {
                    Activity activity = (Main2Activity) navigator;
                    DiscoverySearchActivity.Companion.getClass();
                    Intent searchIntent = new Intent(activity, DiscoverySearchActivity.class);
                    // Together with overridePendingTransition(0, 0), this flag aims to open search
                    // without a transition.
                    searchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.overridePendingTransition(0, 0);
                    activity.startActivity(searchIntent);
                }
                return unit;
            }
            case 21: {
                MainViewModel mainViewModel = (MainViewModel) receiverO;
                MainNavigator navigator = (MainNavigator) mainViewModel.navigator;
                if(navigator != null) {
                    // The same view model string fills the placeholder of both the title and the
                    // content template.
                    StringResource titleStringFacade = new StringResource(2131952374, new Object[]{mainViewModel.getString(2131953192)});
                    StringResource contentStringFacade = new StringResource(2131952373, new Object[]{mainViewModel.getString(2131953192)});
                    StringResource confirmStringFacade = new StringResource(2131951875, new Object[0]);
                    StringResource cancelStringFacade = new StringResource(17039360, new Object[0]);
                    // Confirming calls back into the view model through a function reference with
                    // selector 13; dismissal is reported through MainCallbacks.DIALOG_DISMISSED.
                    ViewModelFunctionRef confirmCallback = new ViewModelFunctionRef(mainViewModel, 13);
                    ConfirmDialogs.show(navigator, titleStringFacade, contentStringFacade, confirmStringFacade, cancelStringFacade, confirmCallback, MainCallbacks.DIALOG_DISMISSED);
                }
                return unit;
            }
            case 22: {
                ((P8.c_2)receiverO).getClass();
                // Returns true only on threads whose name starts with the background prefix; for
                // example, a thread named "main" gives false.
                String threadName = Thread.currentThread().getName();
                Intrinsics.checkNotNullExpressionValue(threadName, "threadName");
                return threadName.startsWith("Firebase Background Thread #");
            }
            case 23: {
                ((P8.c_2)receiverO).getClass();
                String threadName = Thread.currentThread().getName();
                Intrinsics.checkNotNullExpressionValue(threadName, "threadName");
                // Same test as branch 22 but with the blocking-thread prefix, so no thread name
                // matches both branches.
                return threadName.startsWith("Firebase Blocking Thread #");
            }
            case 24: {
                // Turns selection mode on; branch 25 runs the same loop to set it to FALSE.
                m0_2 flow0 = ((EventsViewModel) receiverO).selectionMode;
                Object current;
                do {
                    current = flow0.getValue();
                    ((Boolean)current).getClass();
                }
                while(!flow0.i(current, Boolean.TRUE));
                return unit;
            }
            case 25: {
                m0_2 flow1 = ((EventsViewModel) receiverO).selectionMode;
                Object current;
                do {
                    current = flow1.getValue();
                    ((Boolean)current).getClass();
                }
                while(!flow1.i(current, Boolean.FALSE));
                return unit;
            }
            case 26: {
                EventsViewModel eventsViewModel = (EventsViewModel) receiverO;
                m0_2 stateFlow = eventsViewModel.snackbarState;
                Object current;
                SnackbarVisibility shown;
                LocalDate date;
                do {
                    current = stateFlow.getValue();
                    SnackbarUiState previous = (SnackbarUiState) current;
                    // The new snackbar state is built from scratch as SHOWN with empty text and
                    // the fixed last argument; only the month and day come from the latest
                    // snackbarStateFlow value.
                    ei.V source = eventsViewModel.snackbarStateFlow;
                    SnackbarUiState latest = (SnackbarUiState) source.a.getValue();
                    shown = SnackbarVisibility.SHOWN;
                    k0_2 sourceFlow;
                    // The date joins the selected year with the stored month and day. For example,
                    // a stored 29 February with a non-leap selected year makes LocalDate.of throw
                    // DateTimeException.
                    date = LocalDate.of(((Number)eventsViewModel.selectedYear.a.getValue()).intValue(),
                            ((SnackbarUiState)(sourceFlow = source.a).getValue()).date.a.getMonthValue(),
                            ((SnackbarUiState)sourceFlow.getValue()).date.a.getDayOfMonth());
                    latest.getClass();
                }
                while(!stateFlow.i(current, SnackbarUiState.create(shown, date, "", 0x4E20)));
                return unit;
            }
            case 27: {
                EventsViewModel eventsViewModel = (EventsViewModel) receiverO;
                SnackbarUiState current;
                do {
                    current = (SnackbarUiState) eventsViewModel.snackbarState.getValue();
                }
                while(!eventsViewModel.snackbarState.i(current, SnackbarUiState.copy((SnackbarUiState) eventsViewModel.snackbarStateFlow.a.getValue(), SnackbarVisibility.HIDDEN, null, null, 0, 14)));
                return unit;
            }
            case 28: {
                EventsViewModel eventsViewModel = (EventsViewModel) receiverO;
                // The delete job starts only when at least one event is selected; an empty
                // selection does nothing.
                if(!((Collection)eventsViewModel.selectedEvents.a.getValue()).isEmpty()) {
                    bi.H_2.x(ViewModelKt.getViewModelScope(eventsViewModel), null, null, new DeleteSelectedEventsJob(eventsViewModel, null), 3);
                }
                return unit;
            }
            default:
                ((EventsViewModel)receiverO).clearSelection();
                return unit;
        }
    }
}
