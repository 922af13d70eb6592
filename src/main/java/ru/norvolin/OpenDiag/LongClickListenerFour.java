/*
 * On a long click, passes View.GONE to ResetErrorsFragment's updateResetButtons and returns false,
 * leaving the event unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class LongClickListenerFour implements View.OnLongClickListener {
    final ResetErrorsFragment target;
    LongClickListenerFour(ResetErrorsFragment target) {
        this.target = target;
    }
    @Override
    public boolean onLongClick(View view) {
        target.updateResetButtons(View.GONE);
        return false;
    }
}
