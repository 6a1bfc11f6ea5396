package app.calendar.azan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.velrobex.yunocalendar.R;

/** The azan (call to prayer) dialog. a0, h0 and k0 are setArguments, setStyle and show under their given names. */
public final class AzanDialogFragment extends DialogFragment {
    public static final AzanCompanion Companion = new AzanCompanion();

    public void a0(Bundle arguments) {
        setArguments(arguments);
    }

    public void h0(int style, int theme) {
        setStyle(style, theme);
    }

    public void k0(n2.a_2 transaction, String tag) {
        show(transaction.transaction, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.azan).setPositiveButton(android.R.string.ok, null).create();
    }
}
