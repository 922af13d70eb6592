package ru.norvolin.OpenDiag;

import android.view.View;

class CommandSetListener implements View.OnClickListener {
    final ParamsFragment17 target;
    final String[] parts;

    CommandSetListener(ParamsFragment17 target, String[] parts) {
        this.target = target;
        this.parts = parts;
    }

    /**
     * Builds the command from readPrefix and parts 0, 2 and 4, skipping odd indexes.
     */
    public void onClick(View v) {
        this.target.pendingCommand = this.target.readPrefix + this.parts[0] + this.parts[2] + this.parts[4];
    }
}
