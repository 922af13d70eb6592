/*
 * Sets the owner's pendingCommand to its readPrefix followed by parts 0, 2 and 5 of the given
 * array, so the array needs at least six entries.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class PartsClickListener implements View.OnClickListener {
    final ParamsFragment17 owner;
    final String[] parts;

    PartsClickListener(ParamsFragment17 qi1, String[] ss) {
        this.owner = qi1;
        this.parts = ss;
    }

    @Override
    public void onClick(View view) {
        this.owner.pendingCommand = this.owner.readPrefix + this.parts[0] + this.parts[2] + this.parts[5];
    }
}
