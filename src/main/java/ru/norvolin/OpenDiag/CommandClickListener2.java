/*
 * On click, builds the ParamFragment's pendingCommand from readPrefix and elements 0, 2 and 3 of
 * the stored array.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class CommandClickListener2 implements View.OnClickListener {
    final String[] parts;
    final ParamFragment owner;

    CommandClickListener2(ParamFragment paramFragment, String[] strArr) {
        this.owner = paramFragment;
        this.parts = strArr;
    }

    @Override
    public void onClick(View v) {
        // Element 1 is skipped, and an array of fewer than four elements throws.
        this.owner.pendingCommand = this.owner.readPrefix + this.parts[0] + this.parts[2] + this.parts[3];
    }
}
