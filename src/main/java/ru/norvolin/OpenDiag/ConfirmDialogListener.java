/*
 * Dialog button handler that stores hexCodes[28] as the pending error text, closes the dialog and
 * then opens the fragment's next calibration dialog.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final ViewFragment owner;
    ConfirmDialogListener(ViewFragment fragment) { owner = fragment; }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The field is static on BaseErrorCodesFragment, so an error list's handleResponse sends
        // this text once after its next parsed reply.
        BaseErrorCodesFragment.pendingError = owner.hexCodes[28];
        dialogInterface.dismiss();
        owner.showCalibrateNextDialog();
    }
}
