/*
 * On click, asks the error view to confirm sending its hex code 8, labelled with the reset_conf
 * string.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetConfClickListener implements View.OnClickListener {
    final ErrorViewFragment owner;

    ResetConfClickListener(ErrorViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showConfirmDialog(owner.hexCodes[8], R.string.reset_conf);
    }
}
