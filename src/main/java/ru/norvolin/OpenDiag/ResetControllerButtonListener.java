/*
 * On click, asks the owner to show its confirmation dialog for hex code 2 with the
 * reset-controller message.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetControllerButtonListener implements View.OnClickListener {
    final ControllerPanel owner;

    ResetControllerButtonListener(ControllerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.showConfirmDialog(owner.hexCodes[2], R.string.reset_controller);
    }
}
