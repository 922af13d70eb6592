/*
 * On a long click, calls the owner's setResetState(View.GONE); returning false leaves the
 * long-click event unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class HideOnLongClickListener3 implements View.OnLongClickListener {
    final ErrorResetFragment owner;

    HideOnLongClickListener3(ErrorResetFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        owner.setResetState(View.GONE);
        return false;
    }
}
