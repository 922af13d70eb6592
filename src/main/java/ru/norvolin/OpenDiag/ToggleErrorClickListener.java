package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Click handler: while adaptDetonationButton is GONE (visibility 8) it calls updateResetButton(0)
 * instead; otherwise it asks for confirmation of resetCommand with the reset_error message.
 */
class ToggleErrorClickListener implements View.OnClickListener {
    final ResetFragment owner;

    ToggleErrorClickListener(ResetFragment resetFragment) {
        owner = resetFragment;
    }

    @Override
    public void onClick(View view) {
        if (owner.adaptDetonationButton.getVisibility() == 8) {
            owner.updateResetButton(0);
            return;
        }
        owner.showConfirmDialog(owner.resetCommand, R.string.reset_error);
    }
}
