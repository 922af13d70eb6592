/*
 * Confirms a dialog by storing the owner's hexCodes[19] in the static
 * BaseErrorCodesFragment.pendingError instead of sending it at once. It then replaces this dialog
 * with the throttle-calibration dialog.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class CalibrateThrottleConfirmListener implements DialogInterface.OnClickListener {
    final ErrorResetFragment owner;

    CalibrateThrottleConfirmListener(ErrorResetFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Откладываем отправку команды до следующего ответа
        BaseErrorCodesFragment.pendingError = owner.hexCodes[19];
        dialog.dismiss();
        owner.showCalibrateThrottleDialog();
    }
}
