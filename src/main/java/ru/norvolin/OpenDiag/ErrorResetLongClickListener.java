/*
 * A long click passes View.GONE to the target's setResetState and returns false, leaving the long
 * press unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ErrorResetLongClickListener implements View.OnLongClickListener{
    final ErrorResetFragment target;
    ErrorResetLongClickListener(ErrorResetFragment target){
        this.target=target;
    }

    @Override
    public boolean onLongClick(View v) {
        target.setResetState(View.GONE);
        return false;
    }
}
