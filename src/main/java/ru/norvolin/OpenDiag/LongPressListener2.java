/*
 * Long-press handler that calls updateResetButton(8) on its ResetFragment and returns false, so
 * the long press is not consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class LongPressListener2 implements View.OnLongClickListener {
    final ResetFragment owner;

    LongPressListener2(ResetFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.updateResetButton(8);
        return false;
    }
}
