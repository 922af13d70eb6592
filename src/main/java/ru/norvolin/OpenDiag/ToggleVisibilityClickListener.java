/*
 * While resetInitButton is GONE, a click only calls updateResetButtons(0); otherwise it shows the
 * demo toast in demo mode, or opens the confirm dialog for "83>" plus hexCodes[17].
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ToggleVisibilityClickListener implements View.OnClickListener {
    final ResetErrorsFragment owner;

    ToggleVisibilityClickListener(ResetErrorsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.resetInitButton.getVisibility() == View.GONE) {
            owner.updateResetButtons(0);
        } else if (Main.demoMode) {
            owner.showDemoToast();
        } else {
            owner.showConfirmDialog("83>" + owner.hexCodes[17], R.string.reset_error);
        }
    }
}
