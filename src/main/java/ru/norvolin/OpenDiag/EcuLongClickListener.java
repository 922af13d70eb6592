/*
 * A long press passes 8, the value of View.GONE, to the owner's updateResetButtons and returns
 * false, leaving the press unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class EcuLongClickListener implements View.OnLongClickListener {
    final ResetErrorsFragment3 owner;

    EcuLongClickListener(ResetErrorsFragment3 resetErrorsFragment3) {
        this.owner = resetErrorsFragment3;
    }

    @Override
    public boolean onLongClick(View v) {
        this.owner.updateResetButtons(8);
        return false;
    }
}
