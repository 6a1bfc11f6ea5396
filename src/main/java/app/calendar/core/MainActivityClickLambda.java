/*
 * Runs one of several click actions on the main activity, chosen by the kind value fixed at
 * construction. invoke is the single entry point: it switches on kind, and each branch does one
 * thing. The branches close or step back, log analytics and navigate within the app, open a web
 * page, launch the system screen for unused-app restrictions, or open the app's store listing.
 * Every branch returns Unit, so callers get no result; all effects go through the activity.
 */
package app.calendar.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import java.util.Iterator;

import app.calendar.analytics.AnalyticsLogger;
import compat.PackageManagerChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Logger;
import navigation.NavigationController;
import navoptions.NavOptionsBuilders;
import routes.Routes;

public final class MainActivityClickLambda extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects the branch in invoke: 0 finishes, 1 runs the back action, 2 opens reminder settings,
     * 3 opens a web page, 4 and 5 answer the restriction warning, and 6 starts the update. Any
     * other value falls to the update-later branch.
     */
    public final int kind;
    public final Main2Activity activity;

    public MainActivityClickLambda(Main2Activity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                activity.finish();
                return Unit.INSTANCE;
            case 1:
                activity.onBackAction();
                return Unit.INSTANCE;
            case 2:
                AnalyticsLogger.logScreenView(activity, "Reminder Settings Screen", "from calendar cell details dialog");
                NavigationController navController = activity.getNavHolder().navController;
                // When the holder has no controller, navigation is skipped and only a log line is
                // written; the screen-view event has already been logged by then.
                if (navController != null) {
                    navController.navigate(Routes.reminderSettings.route, NavOptionsBuilders.defaultOptions);
                    return Unit.INSTANCE;
                }
                Logger.log("Fail to navigate to Reminder Settings Screen because navController is NULL");
                return Unit.INSTANCE;
            case 3:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://discover.example/vendor"));
                activity.startActivity(intent);
                return Unit.INSTANCE;
            case 4:
                AnalyticsLogger.logEvent(activity, "Home Screen", "UnusedAppRestrictionWarning Settings Pressed");
                activity.getMainViewModel().updateDrawerItems();
                Context activityContext = activity.getActivityContext();
                String packageName = activity.getPackageName();
                // The analytics event and the drawer refresh run before this check, so they still
                // happen when the exception is thrown and no settings screen opens.
                if (!PackageManagerChecks.isRestrictionFeatureAvailable(activityContext.getPackageManager())) {
                    throw new UnsupportedOperationException("Unused App Restriction features are not available on this device");
                }
                int sdkInt = Build.VERSION.SDK_INT;
                Intent settingsIntent;
                // Android 12 and up use the app details page. Older releases use the auto-revoke
                // action, and below Android 11 the intent is also pinned to the verifier package.
                if (sdkInt >= Build.VERSION_CODES.S) {
                    settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", packageName, null));
                } else {
                    settingsIntent = new Intent("android.intent.action.AUTO_REVOKE_PERMISSIONS").setData(Uri.fromParts("package", packageName, null));
                    if (sdkInt < Build.VERSION_CODES.R) {
                        settingsIntent = settingsIntent.setPackage(PackageManagerChecks.getVerifierPackage(activityContext.getPackageManager()));
                    }
                }
                Intrinsics.checkNotNullExpressionValue(settingsIntent, "createManageUnusedAppRestrictionsIntent(...)");
                // The settings screen is started through the activity's registered launcher, so
                // its result returns to that launcher's callback.
                activity.restrictionSettingsLauncher.launch(settingsIntent);
                return Unit.INSTANCE;
            case 5:
                activity.trackEvent("Home Screen", "UnusedAppRestrictionWarning Cancel Pressed");
                activity.getMainViewModel().updateDrawerItems();
                return Unit.INSTANCE;
            case 6:
                AnalyticsLogger.logEvent(activity, "App Update", "App Update Update Pressed");
                Context storeContext = activity.getActivityContext();
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + storeContext.getPackageName()));
                // Lists only activities that can handle the store URI; flags 0 asks for no extra
                // filtering.
                Iterator<ResolveInfo> it = storeContext.getPackageManager().queryIntentActivities(intent2, 0).iterator();
                while (it.hasNext()) {
                    ActivityInfo activityInfo = it.next().activityInfo;
                    // The first resolved activity owned by the store's own package is launched
                    // explicitly by component name, with a fixed flag set added. Other handlers
                    // are passed over.
                    if (activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                        ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                        intent2.addFlags(337641472);
                        intent2.setComponent(componentName);
                        storeContext.startActivity(intent2);
                        return Unit.INSTANCE;
                    }
                }
                // Reached when no matching store activity resolves; the same listing then opens as
                // an https page.
                storeContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + storeContext.getPackageName())));
                return Unit.INSTANCE;
            // Kinds 7 and above, and negative kinds, land here and only record the later-pressed
            // event.
            default:
                activity.trackEvent("App Update", "App Update Later Pressed");
                return Unit.INSTANCE;
        }
    }
}
