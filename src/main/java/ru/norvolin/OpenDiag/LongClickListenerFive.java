/*
 * On a long click, hides ViewFragment's buttons and returns false, so the event is not marked as
 * consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class LongClickListenerFive implements View.OnLongClickListener {
    final ViewFragment target;
    LongClickListenerFive(ViewFragment target) {
        this.target = target;
    }
    @Override
    public boolean onLongClick(View view) {
        target.setButtonsVisibility(View.GONE);
        return false;
    }
}
