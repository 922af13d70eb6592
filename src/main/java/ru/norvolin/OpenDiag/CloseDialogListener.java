/*
 * Dialog button handler that dismisses the dialog whose button was pressed, whatever the button
 * index.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final ErrorResetFragment owner;

    CloseDialogListener(ErrorResetFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
