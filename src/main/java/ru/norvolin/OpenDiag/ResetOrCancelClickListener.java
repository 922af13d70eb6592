/*
 * In demo mode a tap only shows the owner's demo toast; otherwise the owner is asked to confirm
 * hexCodes[4] under the reset_error label.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetOrCancelClickListener implements View.OnClickListener {

    final DtcErrorsFragment owner;

    ResetOrCancelClickListener(DtcErrorsFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        if (Main.demoMode) {
            this.owner.showDemoToast();
        } else {
            this.owner.showConfirmDialog(this.owner.hexCodes[4], R.string.reset_error);
        }
    }
}
