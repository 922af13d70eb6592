/*
 * Works in two taps: while neutralizerButton is hidden, a click only reveals the buttons; once it
 * is visible, a click opens the reset-error confirmation for hexCodes[17].
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ErrorToggleListener implements View.OnClickListener {
    final ViewFragment owner;

    ErrorToggleListener(ViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.neutralizerButton.getVisibility() == View.GONE) {
            owner.setButtonsVisibility(View.VISIBLE);
        } else {
            owner.showConfirmDialog(owner.hexCodes[17], R.string.reset_error);
        }
    }
}
