/*
 * Click handler that queues, on the parent fragment, its read prefix followed by elements 0, 2 and
 * 6 of values, so values needs at least seven entries.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class OptionCombineListener implements View.OnClickListener {
    final ParamFragment parent;
    final String[] values;

    OptionCombineListener(ParamFragment parent, String[] values) {
        this.parent = parent;
        this.values = values;
    }

    @Override
    public void onClick(View view) {
        this.parent.pendingCommand = this.parent.readPrefix + this.values[0] + this.values[2] + this.values[6];
    }
}
