/*
 * On a long press, passes 8, the value of View.GONE, to the owner's updateResetButtons.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class LongClickResetListener2 implements View.OnLongClickListener {
    final ResetErrorsFragment3 owner;

    LongClickResetListener2(ResetErrorsFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        owner.updateResetButtons(8);
        // Returns false, so the long press is not consumed.
        return false;
    }
}
