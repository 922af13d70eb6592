/*
 * On click, shows the demo toast when Main.demoMode is set; otherwise asks DtcErrorsFragment to
 * confirm a controller reset using hexCodes[6].
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ControllerResetListener implements View.OnClickListener {
    final DtcErrorsFragment owner;

    ControllerResetListener(DtcErrorsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (Main.demoMode) {
            owner.showDemoToast();
        } else {
            owner.showConfirmDialog(owner.hexCodes[6], R.string.reset_controller);
        }
    }
}
