/*
 * On click, opens the given ResetErrorsFragment2's confirm dialog with its hexCodes[2] and
 * R.string.reset_controller.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetClickListener5 implements View.OnClickListener {

    final ResetErrorsFragment2 f;

    ResetClickListener5(ResetErrorsFragment2 fragment) {
        f = fragment;
    }

    @Override
    public void onClick(View view) {
        f.showConfirmDialog(f.hexCodes[2], R.string.reset_controller);
    }
}
