/*
 * Dialog button handler that sets Main.reRunFlag, dismisses the dialog and then has its Main owner
 * show the exit screen.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    private final Main owner;

    ExitDialogListener(Main owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Main.reRunFlag = true;
        dialog.dismiss();
        owner.showExitScreen();
    }
}
