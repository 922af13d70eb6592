/*
 * Asks the owner to confirm, passing hexCodes entry 6 and the reset_ecu_ignition text, with no
 * demo-mode check.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetIgnitionClickListener implements View.OnClickListener {
    final ResetErrorsFragment3 owner;

    ResetIgnitionClickListener(ResetErrorsFragment3 screen) {
        owner = screen;
    }

    public void onClick(View v) {
        owner.showConfirmDialog(owner.hexCodes[6], R.string.reset_ecu_ignition);
    }
}
