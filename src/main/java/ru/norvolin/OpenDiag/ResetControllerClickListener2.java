/*
 * Click handler that asks its ErrorsFragment4 owner, seen as a BaseErrorCodesFragment, to show a
 * confirmation dialog for hexCodes[2] with the reset_controller text.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetControllerClickListener2 implements View.OnClickListener {
    final ErrorsFragment4 owner;

    ResetControllerClickListener2(ErrorsFragment4 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        BaseErrorCodesFragment fragment = this.owner;
        fragment.showConfirmDialog(fragment.hexCodes[2], R.string.reset_controller);
    }
}
