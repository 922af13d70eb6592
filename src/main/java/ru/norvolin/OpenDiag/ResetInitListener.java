/*
 * On click, shows the demo toast in demo mode; otherwise asks the owner to show its confirmation
 * dialog for hex code 7 with the reset-init message.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetInitListener implements View.OnClickListener {
    final ErrorsFragment7 owner;

    ResetInitListener(ErrorsFragment7 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (Main.demoMode) {
            owner.showDemoToast();
        } else {
            owner.showConfirmDialog(owner.hexCodes[7], R.string.reset_init);
        }
    }
}
