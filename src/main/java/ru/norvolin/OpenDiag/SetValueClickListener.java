package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Stores a command built from the parameter array as the owner's pending command; it is queued
 * here, not sent.
 */
class SetValueClickListener implements View.OnClickListener {
    final String[] values;
    final ParamFragment owner;

    SetValueClickListener(ParamFragment listener, String[] params) {
        this.owner = listener;
        this.values = params;
    }

    @Override
    public void onClick(View v) {
        // Uses entries 0, 2 and 4 and skips the odd ones, so the array needs at least five
        // entries. For example, {A, x, B, y, C} gives readPrefix + ABC.
        this.owner.pendingCommand = this.owner.readPrefix + this.values[0] + this.values[2] + this.values[4];
    }
}
