/*
 * In demo mode, a click only shows the owner's demo toast; otherwise it asks for confirmation,
 * passing hexCodes entry 13 and the reset_ecu text.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetEcuClickListener implements View.OnClickListener {

    final CcsErrorsFragment owner;

    ResetEcuClickListener(CcsErrorsFragment screen) {
        owner = screen;
    }

    public void onClick(View v) {
        if (Main.demoMode) {
            owner.showDemoToast();
        } else {
            owner.showConfirmDialog(owner.hexCodes[13], R.string.reset_ecu);
        }
    }
}
