/*
 * Hides the view fragment's buttons on long press, returning false so the event counts as not
 * consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class PanelLongClickListener3 implements View.OnLongClickListener {
    final ViewFragment target;

    PanelLongClickListener3(ViewFragment target) {
        this.target = target;
    }

    @Override
    public boolean onLongClick(View view) {
        target.setButtonsVisibility(View.GONE);
        return false;
    }
}
