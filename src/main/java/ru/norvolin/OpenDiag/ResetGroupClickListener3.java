/*
 * In demo mode a tap only shows the demo toast; otherwise the owner opens a confirm dialog for
 * hexCodes[1] labeled reset_group.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetGroupClickListener3 implements View.OnClickListener {
    final ErrorsFragment7 owner;

    ResetGroupClickListener3(ErrorsFragment7 owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        if (Main.demoMode) {
            this.owner.showDemoToast();
        } else {
            this.owner.showConfirmDialog(this.owner.hexCodes[1], R.string.reset_group);
        }
    }
}
