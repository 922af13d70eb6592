/*
 * A long press passes 8, the value of View.GONE, to the owner's setButtonsVisibility and returns
 * false, leaving the press unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ControllerLongClickListener implements View.OnLongClickListener {
    final ViewFragment owner;

    ControllerLongClickListener(ViewFragment resetErrorsFragment4) {
        this.owner = resetErrorsFragment4;
    }

    @Override
    public boolean onLongClick(View v) {
        this.owner.setButtonsVisibility(8);
        return false;
    }
}
