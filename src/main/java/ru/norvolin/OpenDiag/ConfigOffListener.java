/*
 * Queues three commands built from codes, dropping any pending command first.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ConfigOffListener implements View.OnClickListener {
    final CheckBoxOwnerScreen owner;
    final String[] codes;

    ConfigOffListener(CheckBoxOwnerScreen owner, String[] codes) {
        this.owner = owner;
        this.codes = codes;
    }

    @Override
    public void onClick(View v) {
        owner.pendingCommand = "";
        // Pushed in reverse so a last-in-first-out stack yields codes[0] first and, last, codes[2]
        // plus the dialog code in lowercase hex (26 gives 1a).
        owner.commandStack.push(codes[2] + Integer.toHexString(owner.dialogCode));
        owner.commandStack.push(codes[1]);
        owner.commandStack.push(codes[0]);
    }
}
