/*
 * Closes the current dialog and then opens the connection type choice again.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DialogDismissRestartListener implements DialogInterface.OnClickListener {
    final Main activity;

    DialogDismissRestartListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.showConnectionTypeDialog();
    }
}
