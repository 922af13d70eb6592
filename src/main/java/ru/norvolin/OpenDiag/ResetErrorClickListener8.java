/*
 * On click, shows the owning errors fragment's confirm dialog for hexCodes[1] with the reset_error
 * text.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetErrorClickListener8 implements View.OnClickListener {
    final AbsErrorsFragment owner;

    ResetErrorClickListener8(AbsErrorsFragment absErrorsFragment) {
        this.owner = absErrorsFragment;
    }

    @Override
    public void onClick(View v) {
        this.owner.showConfirmDialog(this.owner.hexCodes[1], R.string.reset_error);
    }
}
