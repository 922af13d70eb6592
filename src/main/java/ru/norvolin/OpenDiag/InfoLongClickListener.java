/*
 * A long press passes 8, the value of View.GONE, to the owner's setResetState and returns false,
 * leaving the press unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class InfoLongClickListener implements View.OnLongClickListener {
    final ErrorResetFragment owner;

    InfoLongClickListener(ErrorResetFragment errorResetFragment) {
        this.owner = errorResetFragment;
    }

    @Override
    public boolean onLongClick(View v) {
        this.owner.setResetState(8);
        return false;
    }
}
