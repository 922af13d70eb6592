package ru.norvolin.OpenDiag;

import android.view.View;

class ResetLongClickListener implements View.OnLongClickListener {
    final ResetErrorsFragment resetErrorsFragment;

    ResetLongClickListener(ResetErrorsFragment resetErrorsFragment) {
        this.resetErrorsFragment = resetErrorsFragment;
    }

    /**
     * Returning false leaves the press unconsumed, so a click listener can still fire on release.
     */
    @Override
    public boolean onLongClick(View v) {
        this.resetErrorsFragment.showResetState(8);
        return false;
    }
}
