/*
 * A DialogFragment that builds an AlertDialog whose two buttons run the two stored actions.
 * PermissionDialogCompanion.show fills both actions before showing, because onCreateDialog invokes
 * them without a null check.
 */
package app.calendar.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.velrobex.yunocalendar.R;

import app.calendar.core.ActivityAction;

/** Tells why a permission is asked for: "allow" runs the first action, "cancel" the second. */
public final class PermissionDialog extends DialogFragment {
    /**
     * Package-private so that the companion in the same package can set them.
     */
    ActivityAction allowAction;
    ActivityAction cancelAction;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.permission_needed)
                .setPositiveButton(R.string.allow, (d, w) -> allowAction.invoke())
                .setNegativeButton(android.R.string.cancel, (d, w) -> cancelAction.invoke())
                .create();
    }
}
