/*
 * Click handler that stores element 1 of its values array as the parent fragment's pending
 * command, replacing any command already queued.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class OptionOneListener implements View.OnClickListener {
    final ParamsAbsFragment parent;
    final String[] values;

    OptionOneListener(ParamsAbsFragment parent, String[] values) {
        this.parent = parent;
        this.values = values;
    }

    @Override
    public void onClick(View view) {
        this.parent.pendingCommand = this.values[1];
    }
}
