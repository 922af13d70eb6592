/*
 * Asks the owner to confirm sending hexCodes[2], with a message about resetting the controller.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetControllerClickListener5 implements View.OnClickListener {
    final ErrorResetFragment owner;

    ResetControllerClickListener5(ErrorResetFragment listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(View v) {
        this.owner.showConfirmDialog(this.owner.hexCodes[2], R.string.reset_controller);
    }
}
