/*
 * Dialog button handler whose only action is to dismiss its dialog.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
