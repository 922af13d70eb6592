/*
 * A long press hides the fragment's reset buttons. Returning false leaves the event unconsumed, so
 * the view's usual long-click handling can still run.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class LongPressListener
        implements View.OnLongClickListener {
    final ErrorViewFragment owner;

    LongPressListener(ErrorViewFragment owner) {
        this.owner = owner;
    }
    @Override
    public boolean onLongClick(View view) {
        this.owner.setResetButtonsVisibility(View.GONE);
        return false;
    }
}
