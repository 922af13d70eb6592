/*
 * Click handler that stores values[1] as the owner's pendingCommand. values must have at least two
 * entries, and nothing is sent from here.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ValueSelectListener implements View.OnClickListener {
    final ParamsFragment3 owner;
    final String[] values;

    ValueSelectListener(ParamsFragment3 fragment, String[] ss) {
        owner = fragment;
        values = ss;
    }

    @Override
    public void onClick(View view) {
        owner.pendingCommand = values[1];
    }
}
