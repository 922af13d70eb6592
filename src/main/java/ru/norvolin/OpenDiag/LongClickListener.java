/*
 * Long-press handler that passes 8, the value of View.GONE, to the owner's
 * setResetButtonsVisibility and returns false, so the long click is not consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class LongClickListener implements View.OnLongClickListener {
    private final ResetErrorsFragment2 owner;

    LongClickListener(ResetErrorsFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.setResetButtonsVisibility(8);
        return false;
    }
}
