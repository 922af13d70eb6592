/*
 * On click, shows a demo toast while Main.demoMode is set; otherwise shows the reset_error confirm
 * dialog for hexCodes[4].
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetErrorOrDialogClickListener implements View.OnClickListener {
    final CcsErrorsFragment owner;

    ResetErrorOrDialogClickListener(CcsErrorsFragment ccsErrorsFragment) {
        this.owner = ccsErrorsFragment;
    }

    @Override
    public void onClick(View v) {
        if (Main.demoMode) {
            this.owner.showDemoToast();
        } else {
            this.owner.showConfirmDialog(this.owner.hexCodes[4], R.string.reset_error);
        }
    }
}
