/*
 * Dialog button handler that closes the clicked dialog and then asks the Main activity to show its
 * connection type dialog.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DismissDialogListener5 implements DialogInterface.OnClickListener {
    final Main activity;

    DismissDialogListener5(Main mainActivity) {
        activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        activity.showConnectionTypeDialog();
    }
}
