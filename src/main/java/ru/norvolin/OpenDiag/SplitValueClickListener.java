/*
 * Sets the pending command to the read prefix, parts[0] and the part of parts[1] before any Y;
 * parts {01, 20Y5} add 0120.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class SplitValueClickListener implements View.OnClickListener {
    final RefreshScreen owner;
    final String[] parts;

    SplitValueClickListener(RefreshScreen owner, String[] parts) {
        this.owner = owner;
        this.parts = parts;
    }

    @Override
    public void onClick(View v) {
        owner.pendingCommand = owner.readPrefix + parts[0] + parts[1].split("Y")[0];
    }
}
