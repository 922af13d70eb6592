/*
 * On click, asks the owning fragment to show the reset_controller confirm dialog for hexCodes[2].
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetControllerClickListener4 implements View.OnClickListener {
    final ViewFragment owner;

    ResetControllerClickListener4(ViewFragment resetErrorsFragment4) {
        owner = resetErrorsFragment4;
    }

    @Override
    public void onClick(View v) {
        owner.showConfirmDialog(owner.hexCodes[2], R.string.reset_controller);
    }
}
