/*
 * On click, shows the owner's demo toast while Main.demoMode is set; otherwise opens the owner's
 * confirm dialog with hexCodes[2] and the reset_controller string.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetControllerClickListener6 implements View.OnClickListener {
    final ErrorsAbsFragment owner;

    ResetControllerClickListener6(ErrorsAbsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (Main.demoMode) {
            owner.showDemoToast();
        } else {
            owner.showConfirmDialog(owner.hexCodes[2], R.string.reset_controller);
        }
    }
}
