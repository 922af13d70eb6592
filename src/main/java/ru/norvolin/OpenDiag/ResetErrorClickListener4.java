/*
 * A tap asks ModeErrorsFragment for a confirm dialog with hexCodes[1] under the reset_error label.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetErrorClickListener4 implements View.OnClickListener {

    final ModeErrorsFragment owner;

    ResetErrorClickListener4(ModeErrorsFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.showConfirmDialog(this.owner.hexCodes[1], R.string.reset_error);
    }
}
