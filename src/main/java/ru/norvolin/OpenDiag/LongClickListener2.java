/*
 * On a long click, hides ResetErrorsFragment2's reset buttons and returns false, so the event is
 * not reported as consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class LongClickListener2 implements View.OnLongClickListener {
    final ResetErrorsFragment2 target;
    LongClickListener2(ResetErrorsFragment2 target) {
        this.target = target;
    }
    @Override
    public boolean onLongClick(View view) {
        target.setResetButtonsVisibility(View.GONE);
        return false;
    }
}
