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
import functions.Action;
import jvm.ArityLambda;
import jvm.Preconditions;
import lang.UnitValue;
import logging.Logger;
import navigation.NavigationController;
import navoptions.NavOptionsBuilders;
import routes.Routes;

/**
 * Zero-argument click handler on Main2Activity. The kind field picks the action, and kind 7 or any
 * unlisted value only tracks an event.
 */
public final class MainActivityClickLambda extends ArityLambda implements Action {
    public final int kind;
    public final Main2Activity activity;

    public MainActivityClickLambda(Main2Activity main2Activity, int i10) {
        super(0);
        this.kind = i10;
        this.activity = main2Activity;
    }

    @Override
    public final Object invoke() {
        Main2Activity main2Activity = this.activity;
        switch (this.kind) {
            case 0:
                main2Activity.finish();
                return UnitValue.INSTANCE;
            case 1:
                main2Activity.onBackAction();
                return UnitValue.INSTANCE;
            case 2:
                // Throws NullPointerException here if the activity is null, before the event is
                // logged.
                main2Activity.getClass();
                AnalyticsLogger.logScreenView(main2Activity, "Reminder Settings Screen", "from calendar cell details dialog");
                NavigationController navController = main2Activity.getNavHolder().navController;
                // A null controller is logged and no navigation happens.
                if (navController != null) {
                    UnitValue unit = UnitValue.INSTANCE;
                    navController.navigate(Routes.reminderSettings.route, NavOptionsBuilders.defaultOptions);
                    return unit;
                }
                Logger.log("Fail to navigate to Reminder Settings Screen because navController is NULL");
                return UnitValue.INSTANCE;
            case 3:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://discover.example/vendor"));
                main2Activity.startActivity(intent);
                return UnitValue.INSTANCE;
            case 4:
                main2Activity.getClass();
                AnalyticsLogger.logEvent(main2Activity, "Home Screen", "UnusedAppRestrictionWarning Settings Pressed");
                // The warning is hidden before the feature check, so it stays hidden even when
                // that check throws.
                main2Activity.getMainViewModel().updateDrawerItems();
                android.content.Context contextM = main2Activity.getActivityContext();
                String packageName = main2Activity.getPackageName();
                // Throws instead of launching when the device lacks the restriction feature.
                if (!PackageManagerChecks.isRestrictionFeatureAvailable(contextM.getPackageManager())) {
                    throw new UnsupportedOperationException("Unused App Restriction features are not available on this device");
                }
                int i10 = Build.VERSION.SDK_INT;
                Intent intentSetData;
                // API 31 and up opens the app details screen. API 30 uses the auto-revoke action,
                // and below 30 that intent is also pinned to the verifier package.
                if (i10 >= 31) {
                    intentSetData = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", packageName, null));
                } else {
                    intentSetData = new Intent("android.intent.action.AUTO_REVOKE_PERMISSIONS").setData(Uri.fromParts("package", packageName, null));
                    if (i10 < 30) {
                        String packageName2 = PackageManagerChecks.getVerifierPackage(contextM.getPackageManager());
                        intentSetData = intentSetData.setPackage(packageName2);
                    }
                }
                Preconditions.checkExpression(intentSetData, "createManageUnusedAppRestrictionsIntent(...)");
                main2Activity.restrictionSettingsLauncher.launch(intentSetData);
                return UnitValue.INSTANCE;
            case 5:
                main2Activity.trackEvent("Home Screen", "UnusedAppRestrictionWarning Cancel Pressed");
                main2Activity.getMainViewModel().updateDrawerItems();
                return UnitValue.INSTANCE;
            case 6:
                main2Activity.getClass();
                AnalyticsLogger.logEvent(main2Activity, "App Update", "App Update Update Pressed");
                Context contextM2 = main2Activity.getActivityContext();
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + contextM2.getPackageName()));
                // Opens the Play Store app if it resolves the market link. The loop returns at the
                // first match.
                Iterator<ResolveInfo> it = contextM2.getPackageManager().queryIntentActivities(intent2, 0).iterator();
                while (it.hasNext()) {
                    ActivityInfo activityInfo = it.next().activityInfo;
                    if (activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                        ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                        intent2.addFlags(337641472);
                        intent2.setComponent(componentName);
                        contextM2.startActivity(intent2);
                        return UnitValue.INSTANCE;
                    }
                }
                // Falls back to the web store page when no Play Store activity resolves, including
                // when nothing resolves at all.
                contextM2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + contextM2.getPackageName())));
                return UnitValue.INSTANCE;
            default:
                main2Activity.trackEvent("App Update", "App Update Later Pressed");
                return UnitValue.INSTANCE;
        }
    }
}
