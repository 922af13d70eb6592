/*
 * Restart-ECU button handler that passes hexCodes[5] and the restart_ecu text to the owner's
 * showConfirmDialog.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class RestartEcuClickListener implements View.OnClickListener {
    final ResetErrorsFragment3 owner;

    RestartEcuClickListener(ResetErrorsFragment3 fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // Подтверждение Перезапуска ЭБУ
        owner.showConfirmDialog(owner.hexCodes[5], R.string.restart_ecu);
    }
}
