/*
 * Long-press handler for a parameter value. It either confirms a save or prepares a command,
 * depending on whether the owner has a readPrefix and whether field 10 of the parameter's
 * descriptor is set.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.TextView;

class ParamValueLongClickListener implements View.OnLongClickListener {
    final FragmentParams params;
    final int index;
    final String[] values;
    final TextView valueView;

    ParamValueLongClickListener(FragmentParams params, int i, String[] ss, TextView view) {
        this.params = params;
        this.index = i;
        this.values = ss;
        this.valueView = view;
    }

    @Override
    public boolean onLongClick(View view) {
        // With no prefix, the item is disabled in the menu, and a save confirmation follows only
        // when field 10 is present and non-empty.
        if (this.params.readPrefix.isEmpty()) {
            this.params.imMenu.setItemEnabled(this.index, false);
            if (this.values.length > 10 && !this.values[10].isEmpty()) {
                this.params.imMenu.setItemEditable(this.index, false);
                this.params.showSaveConfirm(this.values[10]);
            }
        } else if (this.values.length > 10 && !this.values[10].isEmpty()) {
            // Example: prefix "R", values[0] "12", values[10] "34" and shown text "56" offer
            // "R123456" to save or "R1200" to close.
            this.params.showSaveOrCloseDialog(this.params.readPrefix + this.values[0] + this.values[10] + this.valueView.getText().toString(), this.params.readPrefix + this.values[0] + "00");
        } else {
            this.params.pendingCommand = this.params.readPrefix + this.values[0] + "00";
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
