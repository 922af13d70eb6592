/*
 * Long-press handler that passes View.GONE to the owner's updateResetButtons and returns false,
 * leaving the long click not consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class LongClickResetListener implements View.OnLongClickListener {
    private final ResetErrorsFragment owner;

    LongClickResetListener(ResetErrorsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.updateResetButtons(View.GONE);
        return false;
    }
}
