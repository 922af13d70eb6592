/*
 * Click handler that asks its ResetErrorsFragment2 owner, seen as a BaseErrorCodesFragment, to
 * show a confirmation dialog for hexCodes[7] with the reset_init text.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetInitClickListener implements View.OnClickListener {
    final ResetErrorsFragment2 owner;

    ResetInitClickListener(ResetErrorsFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        BaseErrorCodesFragment fragment = this.owner;
        fragment.showConfirmDialog(fragment.hexCodes[7], R.string.reset_init);
    }
}
