/*
 * Dialog button handler that dismisses the dialog whichever button was pressed.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DismissDialogListener7 implements DialogInterface.OnClickListener {
    final Main owner;

    DismissDialogListener7(Main main) {
        this.owner = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
