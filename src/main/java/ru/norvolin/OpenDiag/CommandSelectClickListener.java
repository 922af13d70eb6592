/*
 * On click, makes the first of the given command values the owner's pending command.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class CommandSelectClickListener implements android.view.View.OnClickListener {
    final CheckBoxOwnerScreen owner;
    final String[] values;

    CommandSelectClickListener(CheckBoxOwnerScreen fragment, String[] commandValues) {
        this.owner = fragment;
        this.values = commandValues;
    }

    @Override
    public void onClick(View view) {
        // Other entries of values are not read here.
        owner.pendingCommand = values[0];
    }
}
