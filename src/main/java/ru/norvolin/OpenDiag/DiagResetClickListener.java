/*
 * In demo mode a click only shows a toast; otherwise it asks the user to confirm the command in
 * hexCodes[1] under the reset-error message.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class DiagResetClickListener implements View.OnClickListener{

    private final DiagScreen owner;

    DiagResetClickListener(DiagScreen owner){
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        if (Main.demoMode)
            owner.showDemoToast();
        else
            owner.showConfirmDialog(owner.hexCodes[1], R.string.reset_error);
    }
}
