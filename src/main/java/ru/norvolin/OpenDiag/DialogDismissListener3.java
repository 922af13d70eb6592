/*
 * Button handler that closes whichever dialog it is attached to, for any button pressed.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DialogDismissListener3 implements DialogInterface.OnClickListener {
    final ViewFragment dialog;

    DialogDismissListener3(ViewFragment y) {
        this.dialog = y;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
