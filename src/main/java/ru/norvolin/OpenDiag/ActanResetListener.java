/*
 * Click handler that asks its ErrorResetFragment to confirm before using hexCodes[21], with the
 * reset_actan_co string as the dialog's label.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ActanResetListener implements View.OnClickListener {
    private final ErrorResetFragment owner;

    ActanResetListener(ErrorResetFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showConfirmDialog(owner.hexCodes[21], R.string.reset_actan_co);
    }
}
