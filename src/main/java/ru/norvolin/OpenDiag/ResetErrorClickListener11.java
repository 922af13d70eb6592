/*
 * On click, shows the owner's demo toast while Main.demoMode is set; otherwise opens the owner's
 * confirm dialog with hexCodes[4] and the reset_error string.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetErrorClickListener11 implements View.OnClickListener {
    final ErrorsFragment10 owner;

    ResetErrorClickListener11(ErrorsFragment10 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (Main.demoMode) {
            owner.showDemoToast();
        } else {
            owner.showConfirmDialog(owner.hexCodes[4], R.string.reset_error);
        }
    }
}
