package app.calendar.dialog;

import app.calendar.core.ActivityAction;

/** PermissionDialog's companion: shows the dialog with its two actions. */
public final class PermissionDialogCompanion {
    public static void show(n2.H_2 fragmentManager, ActivityAction allowAction, ActivityAction cancelAction) {
        PermissionDialog dialog = new PermissionDialog();
        dialog.allowAction = allowAction;
        dialog.cancelAction = cancelAction;
        dialog.show(fragmentManager.manager, "PermissionDialog");
    }
}
