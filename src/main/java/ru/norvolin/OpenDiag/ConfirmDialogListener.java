package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final ResetErrorsFragment4 owner;
    ConfirmDialogListener(ResetErrorsFragment4 fragment) { owner = fragment; }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        BaseErrorCodesFragment.pendingError = owner.hexCodes[28];
        dialogInterface.dismiss();
        owner.showCalibrateNextDialog();
    }
}
