/*
 * On click, composes a command string and leaves it in the owner's pendingCommand field.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ArrayCommandListener implements View.OnClickListener {
    final ParamsFragment17 owner;
    final String[] parts;

    ArrayCommandListener(ParamsFragment17 owner, String[] parts) {
        this.owner = owner;
        this.parts = parts;
    }

    @Override
    public void onClick(View view) {
        // parts needs at least nine entries; only indexes 0, 2 and 8 are used, after the owner's
        // readPrefix.
        owner.pendingCommand = owner.readPrefix + parts[0] + parts[2] + parts[8];
    }
}
