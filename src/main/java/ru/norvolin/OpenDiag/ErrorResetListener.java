/*
 * Click handler that shows a demo toast in Main.demoMode and otherwise asks the owner to confirm
 * before using clearDtcCommand with the reset_error label.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ErrorResetListener implements View.OnClickListener {
    private final ObdErrorResetFragment owner;

    ErrorResetListener(ObdErrorResetFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (Main.demoMode) {
            owner.showDemoToast();
        } else {
            owner.showConfirmDialog(owner.clearDtcCommand, R.string.reset_error);
        }
    }
}
