/*
 * Click handler that asks its owning screen to remove its dialog through removeImDialog.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetClickListener8 implements View.OnClickListener {
    final CheckBoxOwnerScreen owner;

    ResetClickListener8(CheckBoxOwnerScreen wq1) {
        this.owner = wq1;
    }

    @Override
    public void onClick(View view) {
        this.owner.removeImDialog();
    }
}
