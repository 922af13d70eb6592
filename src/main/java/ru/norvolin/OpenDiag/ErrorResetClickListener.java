/*
 * Handles clicks on ErrorViewFragment's reset control. While rightButton is hidden, a click shows
 * the reset buttons. Once they are shown, a click opens a confirmation dialog for hexCodes[4].
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ErrorResetClickListener implements View.OnClickListener {
    final ErrorViewFragment target;
    ErrorResetClickListener(ErrorViewFragment target) {
        this.target = target;
    }
    @Override
    public void onClick(View view) {
        if (target.rightButton.getVisibility() == View.GONE) {
            target.setResetButtonsVisibility(View.VISIBLE);
        } else {
            target.showConfirmDialog(target.hexCodes[4], R.string.reset_error);
        }
    }
}
