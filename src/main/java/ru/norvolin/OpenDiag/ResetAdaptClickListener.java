/*
 * On click, asks the reset fragment to confirm sending its adaptLeftCommand, with the
 * reset_adapt_l string as the message.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetAdaptClickListener implements View.OnClickListener {

    final ResetFragment owner;

    ResetAdaptClickListener(ResetFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showConfirmDialog(owner.adaptLeftCommand, R.string.reset_adapt_l);
    }
}
