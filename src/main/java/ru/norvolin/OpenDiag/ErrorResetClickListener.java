package ru.norvolin.OpenDiag;

import android.view.View;

class ErrorResetClickListener implements View.OnClickListener {
    final ErrorsFragment5 target;
    ErrorResetClickListener(ErrorsFragment5 target) {
        this.target = target;
    }
    @Override
    public void onClick(View view) {
        // The first click only reveals the reset buttons. A click while they are shown asks to
        // confirm.
        if (target.resetInitButton.getVisibility() == View.GONE) {
            target.updateResetButtons(View.VISIBLE);
        } else {
            target.showConfirmDialog(target.hexCodes[4], R.string.reset_error);
        }
    }
}
