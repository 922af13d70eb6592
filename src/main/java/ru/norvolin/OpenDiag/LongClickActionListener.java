/*
 * On a long press, passes 8, the value of View.GONE, to the owner's setButtonsVisibility.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class LongClickActionListener implements View.OnLongClickListener {
    final ViewFragment owner;

    LongClickActionListener(ViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        owner.setButtonsVisibility(8);
        // Returns false, so the long press is not consumed.
        return false;
    }
}
