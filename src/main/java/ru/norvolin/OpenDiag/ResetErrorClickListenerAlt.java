/*
 * Click handler that makes the owning panel show a confirmation dialog for entry 11 of its
 * hexCodes, with the reset_error string.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetErrorClickListenerAlt implements View.OnClickListener {
    final ControllerPanel owner;
    ResetErrorClickListenerAlt(ControllerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showConfirmDialog(owner.hexCodes[11], R.string.reset_error);
    }
}
