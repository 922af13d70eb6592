/*
 * In demo mode shows the demo toast; otherwise opens the confirm dialog with hexCodes[2] and the
 * reset_controller text.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetControllerClickListener3 implements View.OnClickListener {
    final ErrorsFragment7 owner;
    ResetControllerClickListener3(ErrorsFragment7 fragment) { owner = fragment; }
    @Override
    public void onClick(View view) {
        if (Main.demoMode) owner.showDemoToast();
        else owner.showConfirmDialog(owner.hexCodes[2], R.string.reset_controller);
    }
}
