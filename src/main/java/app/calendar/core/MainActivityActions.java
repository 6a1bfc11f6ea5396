package app.calendar.core;

import android.content.pm.PackageManager;
import android.os.Bundle;

import app.calendar.azan.AzanCompanion;
import app.calendar.azan.AzanDialogFragment;
import app.calendar.dialog.PermissionDialog;
import app.calendar.dialog.PermissionDialogCompanion;
import app.calendar.permission.ActivityCallbacks;
import app.calendar.text.StringResourceText;
import app.calendar.util.Toasts;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

/**
 * Callbacks for the main activity, chosen by variant. Variant 1 opens the azan dialog, variant 2
 * loads calendar events once, and any other value shows the permission dialog.
 */
public final class MainActivityActions implements ActivityCallbacks {
    public final int variant;
    public final Main2Activity activity;

    private final void noOp() {
    }

    private final void noOpAlternate() {
    }

    /**
     * Progress is dismissed in both outcomes. On false, any open dialog is replaced with a
     * two-button dialog; on true, the installed version name is shown.
     */
    public final void onVersionCheckResult(boolean z) {
        Main2Activity main2Activity = this.activity;
        main2Activity.dismissProgress();
        if (!z) {
            main2Activity.dismissDialog();
            main2Activity.showDialog(new StringResourceText(2131952970), null, new StringResourceText(2131951965), new StringResourceText(2131953569), new StringResourceText(2131953568), new MainActivityClickLambda(main2Activity, 6), new MainActivityClickLambda(main2Activity, 7), false);
            return;
        }
        // getPackageInfo can throw NameNotFoundException, and any failure falls back to a toast
        // instead of the dialog.
        try {
            PackageManager packageManager = main2Activity.getPackageManager();
            String packageName = main2Activity.getPackageName();
            String str = packageManager.getPackageInfo(packageName, 0).versionName;
            main2Activity.showInfoDialog(main2Activity.getString(2131953588), str);
        } catch (Exception e) {
            e.printStackTrace();
            Toasts.show(2131951992, main2Activity.getActivity());
        }
    }

    /**
     * After logging the error, a failed fetch still shows the installed version, just as a
     * successful check does.
     */
    public final void onVersionFetchError() {
        Main2Activity main2Activity = this.activity;
        main2Activity.dismissProgress();
        fj.a_2.b("Error occurred while fetching Remote Config data (version code).");
        try {
            PackageManager packageManager = main2Activity.getPackageManager();
            String packageName = main2Activity.getPackageName();
            String str = packageManager.getPackageInfo(packageName, 0).versionName;
            main2Activity.showInfoDialog(main2Activity.getString(2131953588), str);
        } catch (Exception e) {
            e.printStackTrace();
            Toasts.show(2131951992, main2Activity.getActivity());
        }
    }

    public MainActivityActions(Main2Activity main2Activity, int i) {
        this.variant = i;
        this.activity = main2Activity;
    }

    @Override
    public final void onAction() {
        Main2Activity main2Activity = this.activity;
        switch (this.variant) {
            case 1: {
                BaseComposeActivity.logScreenView(main2Activity, "Azan Screen");
                AzanCompanion companion = AzanDialogFragment.Companion;
                n2.H_2 fragmentManager = main2Activity.B();
                Cg.m_2.e(fragmentManager, "getSupportFragmentManager(...)");
                companion.getClass();
                AzanDialogFragment azanDialogFragment = null;
                // An IllegalStateException here is only printed, and azanDialog then stays null.
                try {
                    n2.a_2 fragmentTransaction = new n2.a_2(fragmentManager);
                    // Skip when a previous azan dialog is still attached.
                    if (fragmentManager.E("AzanDialogFragment") != null) {
                        fj.a_2.a("Not showing DialogFragment because previous fragment is not dismissed.");
                    } else {
                        fragmentTransaction.c();
                        AzanDialogFragment azanDialogFragment2 = new AzanDialogFragment();
                        azanDialogFragment2.a0(new Bundle());
                        azanDialogFragment2.h0(0, 2132017468);
                        azanDialogFragment2.k0(fragmentTransaction, "AzanDialogFragment");
                        azanDialogFragment = azanDialogFragment2;
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                // Assigned on every call. It becomes null when a previous dialog is still attached
                // or the transaction fails, so it never keeps the earlier instance.
                main2Activity.azanDialog = azanDialogFragment;
                return;
            }
            case 2: {
                // Same one-shot flag as in RatingDialogListener. Both paths set it before loading,
                // so events never load twice.
                if (!main2Activity.calendarPermissionHandled) {
                    main2Activity.calendarPermissionHandled = true;
                    main2Activity.getViewModel().loadCalendarEvents();
                }
                return;
            }
            default: {
                // Progress is hidden before the permission dialog appears.
                main2Activity.setProgressVisible(false);
                PermissionDialogCompanion companion = PermissionDialog.Companion;
                n2.H_2 fragmentManager = main2Activity.B();
                Cg.m_2.e(fragmentManager, "getSupportFragmentManager(...)");
                ActivityAction firstAction = new ActivityAction(main2Activity, 2);
                ActivityAction secondAction = new ActivityAction(main2Activity, 3);
                companion.getClass();
                PermissionDialogCompanion.show(fragmentManager, firstAction, secondAction);
                return;
            }
        }
    }

    @Override
    public final void onPermissionDenied() {
        // Only variant 1 logs a denial; every other variant ignores it.
        switch (this.variant) {
            case 1:
                fj.a_2.a("Azan Location onPermissionDenied");
                return;
            default:
                return;
        }
    }
}
