/*
 * Click handler with two outcomes. While the owner's resetEcuPowerButton is gone, it calls
 * updateResetButtons(0). Otherwise it opens a confirmation dialog for hexCodes entry 4 with the
 * reset_error string.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ToggleErrorClickListener2 implements View.OnClickListener {
    final ResetErrorsFragment3 owner;

    ToggleErrorClickListener2(ResetErrorsFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.resetEcuPowerButton.getVisibility() == View.GONE) {
            owner.updateResetButtons(0);
        } else
            owner.showConfirmDialog(owner.hexCodes[4], R.string.reset_error);
    }
}
