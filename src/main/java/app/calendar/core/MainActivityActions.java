/*
 * Holds callbacks for Main2Activity, and the constructor's variant chooses what onAction does.
 * Variant 1 shows the azan dialog unless one is already attached. Variant 2 loads calendar events
 * the first time it runs. Any other variant hides the progress indicator and opens the permission
 * dialog with two ActivityAction callbacks. The version-check methods hide the progress, then
 * either show an update prompt or display the installed version name, with a toast when the
 * package info can't be read.
 */
package app.calendar.core;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.calendar.azan.AzanDialogFragment;
import app.calendar.dialog.PermissionDialogCompanion;
import app.calendar.permission.ActivityCallbacks;
import app.calendar.text.StringResourceText;
import app.calendar.util.Toasts;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityActions implements ActivityCallbacks {
    public final int variant;
    public final Main2Activity activity;

    private final void noOp() {
    }

    private final void noOpAlternate() {
    }

    /**
     * On a stale version the open dialog is dismissed before showDialog, so the update prompt
     * doesn't stack on top of it. Its handlers are MainActivityClickLambda instances with variants
     * 6 and 7.
     */
    public final void onVersionCheckResult(boolean isUpToDate) {
        activity.dismissProgress();
        if (!isUpToDate) {
            activity.dismissDialog();
            activity.showDialog(new StringResourceText(2131952970), null, new StringResourceText(2131951965), new StringResourceText(2131953569), new StringResourceText(2131953568), new MainActivityClickLambda(activity, 6), new MainActivityClickLambda(activity, 7), false);
            return;
        }
        // When up to date, the installed versionName is read from PackageManager and shown in an
        // info dialog. Any exception here, such as the package not being found, is printed and
        // replaced by a toast.
        try {
            PackageManager packageManager = activity.getPackageManager();
            String versionName = packageManager.getPackageInfo(activity.getPackageName(), 0).versionName;
            activity.showInfoDialog(activity.getString(2131953588), versionName);
        } catch (Exception e) {
            e.printStackTrace();
            Toasts.show(2131951992, activity.getActivity());
        }
    }

    /**
     * A failed fetch is logged and then takes the same display path as the up-to-date branch of
     * onVersionCheckResult, so the user still sees the installed version.
     */
    public final void onVersionFetchError() {
        activity.dismissProgress();
        fj.a_2.b("Error occurred while fetching Remote Config data (version code).");
        try {
            PackageManager packageManager = activity.getPackageManager();
            String versionName = packageManager.getPackageInfo(activity.getPackageName(), 0).versionName;
            activity.showInfoDialog(activity.getString(2131953588), versionName);
        } catch (Exception e) {
            e.printStackTrace();
            Toasts.show(2131951992, activity.getActivity());
        }
    }

    public MainActivityActions(Main2Activity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        switch (this.variant) {
            case 1: {
                BaseComposeActivity.logScreenView(activity, "Azan Screen");
                FragmentManager fragmentManager = activity.getFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getFragmentManager(...)");
                // Stays null when a dialog is already attached or when the transaction throws. In
                // those cases activity.azanDialog is set to null rather than keeping an earlier
                // reference.
                AzanDialogFragment azanDialogFragment = null;
                try {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Skip when a previous azan dialog is still attached.
                    if (fragmentManager.findFragmentByTag("AzanDialogFragment") != null) {
                        fj.a_2.a("Not showing DialogFragment because previous fragment is not dismissed.");
                    } else {
                        fragmentTransaction.disallowAddToBackStack();
                        AzanDialogFragment dialog = new AzanDialogFragment();
                        dialog.setArguments(new Bundle());
                        dialog.setStyle(0, 2132017468);
                        dialog.show(fragmentTransaction, "AzanDialogFragment");
                        azanDialogFragment = dialog;
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                activity.azanDialog = azanDialogFragment;
                return;
            }
            case 2: {
                // calendarPermissionHandled is shared with RatingDialogListener.onAction.
                // Whichever runs first sets it and loads events, and later calls from either class
                // skip the load.
                if (!activity.calendarPermissionHandled) {
                    activity.calendarPermissionHandled = true;
                    activity.getViewModel().loadCalendarEvents();
                }
                return;
            }
            default: {
                // Hides the progress indicator before the permission dialog opens. ActivityAction
                // variants 2 and 3 are handed to PermissionDialogCompanion as its two callbacks.
                activity.setProgressVisible(false);
                FragmentManager fragmentManager = activity.getFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getFragmentManager(...)");
                ActivityAction firstAction = new ActivityAction(activity, 2);
                ActivityAction secondAction = new ActivityAction(activity, 3);
                PermissionDialogCompanion.show(fragmentManager, firstAction, secondAction);
                return;
            }
        }
    }

    @Override
    public final void onPermissionDenied() {
        // Only variant 1 logs a denial; all other variants ignore it.
        switch (this.variant) {
            case 1:
                fj.a_2.a("Azan Location onPermissionDenied");
                return;
            default:
                return;
        }
    }
}
