package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Asks to confirm sending hexCodes[4] for an error reset; in demo mode a toast is shown and
 * nothing is sent.
 */
class ResetErrorClickListener10 implements View.OnClickListener {
    final ErrorsAbsFragment owner;

    ResetErrorClickListener10(ErrorsAbsFragment listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(View v) {
        if (Main.demoMode) {
            this.owner.showDemoToast();
        } else {
            this.owner.showConfirmDialog(this.owner.hexCodes[4], R.string.reset_error);
        }
    }
}
