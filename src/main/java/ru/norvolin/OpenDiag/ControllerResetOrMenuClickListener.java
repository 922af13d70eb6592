/*
 * On click, shows a demo toast while Main.demoMode is set; otherwise shows the reset_controller
 * confirm dialog for hexCodes[2].
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ControllerResetOrMenuClickListener implements View.OnClickListener {
    final ErrorsFragment9 owner;

    ControllerResetOrMenuClickListener(ErrorsFragment9 errorsFragment9) {
        this.owner = errorsFragment9;
    }

    @Override
    public void onClick(View v) {
        // The demo check comes first, so no confirm dialog appears in demo mode.
        if (Main.demoMode) {
            this.owner.showDemoToast();
        } else {
            this.owner.showConfirmDialog(this.owner.hexCodes[2], R.string.reset_controller);
        }
    }
}
