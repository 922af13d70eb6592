/*
 * On click, asks ModeErrorsFragment to show its controller-reset confirmation dialog for
 * hexCodes[2].
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetControllerListener implements View.OnClickListener {
    final ModeErrorsFragment owner;

    ResetControllerListener(ModeErrorsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showConfirmDialog(owner.hexCodes[2], R.string.reset_controller);
    }
}
