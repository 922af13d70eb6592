/*
 * Hides the error view's reset buttons on long press and returns false, so the long click counts
 * as not consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class PanelLongClickListener2 implements View.OnLongClickListener {
    final ErrorViewFragment target;

    PanelLongClickListener2(ErrorViewFragment target) {
        this.target = target;
    }

    @Override
    public boolean onLongClick(View v) {
        target.setResetButtonsVisibility(View.GONE);
        return false;
    }
}
