/*
 * Click handler that asks the owner to show a confirmation dialog for entry 11 of its hexCodes,
 * with the reset_error string.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetErrorClickListener6 implements View.OnClickListener {
    final ControllerFragment owner;

    ResetErrorClickListener6(ControllerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showConfirmDialog(owner.hexCodes[11], R.string.reset_error);
    }
}
