/*
 * Builds an alert dialog with only a title and an OK button; the null listener means the button
 * just dismisses the dialog.
 */
package app.calendar.azan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.velrobex.yunocalendar.R;

/** The azan (call to prayer) dialog. */
public final class AzanDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.azan).setPositiveButton(android.R.string.ok, null).create();
    }
}
