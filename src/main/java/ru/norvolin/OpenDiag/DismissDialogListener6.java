/*
 * Stateless dialog button handler that dismisses its dialog for any button index.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DismissDialogListener6 implements DialogInterface.OnClickListener {
    DismissDialogListener6() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
