/*
 * On click, stores the first entry of the given values array in the owner's pendingCommand; the
 * array must not be empty.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ValueSetListener implements View.OnClickListener {
    final ParamsFragment3 owner;
    final String[] values;

    ValueSetListener(ParamsFragment3 owner, String[] values) {
        this.owner = owner;
        this.values = values;
    }

    @Override
    public void onClick(View view) {
        owner.pendingCommand = values[0];
    }
}
