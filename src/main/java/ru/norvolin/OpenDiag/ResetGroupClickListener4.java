/*
 * On click passes owner.hexCodes[1] and the R.string.reset_group text to owner.showConfirmDialog.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetGroupClickListener4 implements View.OnClickListener {
    final ErrorResetFragment owner;

    ResetGroupClickListener4(final ErrorResetFragment errorResetFragment) {
        owner = errorResetFragment;
    }

    @Override
    public void onClick(View view) {
        owner.showConfirmDialog(owner.hexCodes[1], R.string.reset_group);
    }
}
