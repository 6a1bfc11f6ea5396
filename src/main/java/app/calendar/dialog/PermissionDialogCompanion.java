/*
 * Creates a PermissionDialog, stores both actions on its fields, and shows it through the given
 * FragmentManager under the tag "PermissionDialog", which findFragmentByTag can look up.
 */
package app.calendar.dialog;

import android.app.FragmentManager;

import app.calendar.core.ActivityAction;

/** PermissionDialog's companion: shows the dialog with its two actions. */
public final class PermissionDialogCompanion {
    public static void show(FragmentManager fragmentManager, ActivityAction allowAction, ActivityAction cancelAction) {
        PermissionDialog dialog = new PermissionDialog();
        dialog.allowAction = allowAction;
        dialog.cancelAction = cancelAction;
        dialog.show(fragmentManager, "PermissionDialog");
    }
}
