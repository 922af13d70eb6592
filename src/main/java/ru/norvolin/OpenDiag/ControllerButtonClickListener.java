/*
 * On click, asks the owning errors fragment to show the reset_controller confirm dialog for
 * hexCodes[2].
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ControllerButtonClickListener implements View.OnClickListener {
    final AbsErrorsFragment owner;

    ControllerButtonClickListener(AbsErrorsFragment absErrorsFragment) {
        this.owner = absErrorsFragment;
    }

    @Override
    public void onClick(View v) {
        this.owner.showConfirmDialog(this.owner.hexCodes[2], R.string.reset_controller);
    }
}
