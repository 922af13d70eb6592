/*
 * A long click passes View.GONE to the target's setButtonsVisibility and returns false, leaving
 * the long press unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetErrors4LongClickListener implements View.OnLongClickListener{
    final ViewFragment target;
    ResetErrors4LongClickListener(ViewFragment target){
        this.target=target;
    }

    @Override
    public boolean onLongClick(View v) {
        target.setButtonsVisibility(View.GONE);
        return false;
    }
}
