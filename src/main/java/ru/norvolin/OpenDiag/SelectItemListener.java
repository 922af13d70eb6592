/*
 * On click, stores parts[1] as the owner's pendingCommand; the array is held by reference, so
 * later edits to it are seen.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class SelectItemListener implements View.OnClickListener {
    final CheckBoxOwnerScreen owner;
    final String[] parts;

    SelectItemListener(CheckBoxOwnerScreen owner, String[] parts) {
        this.owner = owner;
        this.parts = parts;
    }

    public void onClick(View v) {
        this.owner.pendingCommand = this.parts[1];
    }
}
