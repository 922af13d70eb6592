/*
 * Hides the reset-errors fragment's reset buttons on long press and returns false, so the long
 * click counts as not consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class PanelLongClickListener22 implements View.OnLongClickListener {
    final ResetErrorsFragment2 target;

    PanelLongClickListener22(ResetErrorsFragment2 target) {
        this.target = target;
    }

    @Override
    public boolean onLongClick(View v) {
        target.setResetButtonsVisibility(View.GONE);
        return false;
    }
}
