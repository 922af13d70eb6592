package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Asks to confirm sending hexCodes[24], with a message about resetting a maximum value.
 */
class ResetMaxValueClickListener implements View.OnClickListener {
    final ViewFragment owner;

    ResetMaxValueClickListener(ViewFragment listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(View v) {
        this.owner.showConfirmDialog(this.owner.hexCodes[24], R.string.reset_max_value);
    }
}
