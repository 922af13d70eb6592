/*
 * On click, stores a command built from the owner's read prefix and selected parts as the owner's
 * pending command.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class CommandBuildClickListener implements android.view.View.OnClickListener {
    final ParamsFragment17 owner;
    final String[] parts;

    CommandBuildClickListener(ParamsFragment17 fragment, String[] commandParts) {
        this.owner = fragment;
        this.parts = commandParts;
    }

    @Override
    public void onClick(View view) {
        // Part 1 is skipped, and parts needs at least four entries.
        this.owner.pendingCommand = owner.readPrefix + parts[0] + parts[2] + parts[3];
    }
}
