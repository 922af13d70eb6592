/*
 * On click, queues a command on the owner built from readPrefix followed by entries 0, 2 and 4 of
 * the given array.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class CommandClickListener3 implements View.OnClickListener {

    final ParamFragment owner;
    final String [] commands;

    CommandClickListener3(ParamFragment screen, String [] strings) {
        owner = screen;
        commands = strings;
    }

    public void onClick(View v) {
        // Entries 1 and 3 are skipped, and the array needs at least five entries or this throws.
        owner.pendingCommand = owner.readPrefix + commands[0] + commands[2] + commands[4];
    }
}
