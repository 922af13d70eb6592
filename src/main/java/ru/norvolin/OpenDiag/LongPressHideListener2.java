/*
 * A long press hides ErrorsFragment7's reset buttons (8 is View.GONE) and returns false, leaving
 * the event unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class LongPressHideListener2 implements View.OnLongClickListener {
    final ErrorsFragment7 owner;

    LongPressHideListener2(ErrorsFragment7 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.setResetButtonsVisibility(8);
        return false;
    }
}
