/*
 * Long press handler that calls updateResetButtons(8) on resetErrorsFragment, 8 being View.GONE.
 * Returning false leaves the long press unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetLongClickListener2 implements View.OnLongClickListener {
    final ResetErrorsFragment resetErrorsFragment;

    ResetLongClickListener2(ResetErrorsFragment resetErrorsFragment) {
        this.resetErrorsFragment = resetErrorsFragment;
    }

    @Override
    public boolean onLongClick(View v) {
        this.resetErrorsFragment.updateResetButtons(8);
        return false;
    }
}
