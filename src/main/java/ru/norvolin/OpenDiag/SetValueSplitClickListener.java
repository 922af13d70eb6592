package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Stores a command built from the first entry and part of the second as the owner's pending
 * command, without sending it.
 */
class SetValueSplitClickListener implements View.OnClickListener {
    final String[] values;
    final ParamsFragment21 owner;

    SetValueSplitClickListener(ParamsFragment21 listener, String[] params) {
        this.owner = listener;
        this.values = params;
    }

    @Override
    public void onClick(View v) {
        // Takes the text after the first Y in values[1], up to any second Y: AYBC gives BC.
        // Without a Y the index 1 lookup throws.
        this.owner.pendingCommand = this.owner.readPrefix + this.values[0] + this.values[1].split("Y")[1];
    }
}
