/*
 * Closes the owning fragment's IM dialog when the attached view is clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ActionClickListener5 implements View.OnClickListener {
    final TransmissionParamsFragment owner;

    ActionClickListener5(TransmissionParamsFragment listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(View v) {
        this.owner.removeImDialog();
    }
}
