/*
 * Dialog button listener with no state that dismisses the dialog for any button pressed.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DismissDialogListener3 implements DialogInterface.OnClickListener {
    DismissDialogListener3() {
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
