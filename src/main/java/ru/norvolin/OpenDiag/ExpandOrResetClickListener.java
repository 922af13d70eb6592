/*
 * On click, passes 0, the value of View.VISIBLE, to setResetState while resetAdaptButton is GONE;
 * otherwise shows the reset_error confirm dialog for hexCodes[17].
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ExpandOrResetClickListener implements View.OnClickListener {
    final ErrorResetFragment owner;

    ExpandOrResetClickListener(ErrorResetFragment errorResetFragment) {
        this.owner = errorResetFragment;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.resetAdaptButton.getVisibility() == View.GONE) {
            this.owner.setResetState(0);
        } else {
            this.owner.showConfirmDialog(this.owner.hexCodes[17], R.string.reset_error);
        }
    }
}
