/*
 * A long press calls setResetState(8) on ErrorResetFragment, 8 being View.GONE, and returns false
 * so the event stays unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class LongPressPanelHideListener implements View.OnLongClickListener {
    final ErrorResetFragment owner;

    LongPressPanelHideListener(ErrorResetFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.setResetState(8);
        return false;
    }
}
