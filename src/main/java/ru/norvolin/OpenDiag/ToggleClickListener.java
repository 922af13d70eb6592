/*
 * While the reset-init button is gone, a click reveals the reset buttons; once it is shown, a
 * click asks the user to confirm the command in hexCodes[4].
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ToggleClickListener implements View.OnClickListener{

    private final ResetErrorsFragment2 owner;

    ToggleClickListener(ResetErrorsFragment2 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.resetInitButton.getVisibility() == View.GONE)
            owner.setResetButtonsVisibility(View.VISIBLE);
        else
            owner.showConfirmDialog(owner.hexCodes[4], R.string.reset_error);
    }
}
