/*
 * On click, shows the owner's confirm dialog for hexCodes[2] with the reset_ecu_power text rather
 * than reset_controller.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetEcuPowerClickListener implements View.OnClickListener {
    final ResetErrorsFragment3 owner;

    ResetEcuPowerClickListener(ResetErrorsFragment3 resetErrorsFragment3) {
        this.owner = resetErrorsFragment3;
    }

    @Override
    public void onClick(View v) {
        this.owner.showConfirmDialog(this.owner.hexCodes[2], R.string.reset_ecu_power);
    }
}
