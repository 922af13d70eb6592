/*
 * Click handler that only stores a command in the owner's pendingCommand and nothing more; for
 * example, with commands[0] "3101" the stored text is readPrefix followed by "310100".
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetCommandClickListener implements View.OnClickListener {

    final FragmentParams owner;
    final String [] commands;
    final Progress progress;

    ResetCommandClickListener(FragmentParams screen, String [] strings, Progress indicator) {
        owner = screen;
        commands = strings;
        progress = indicator;
    }

    /**
     * Queues readPrefix plus commands[0] plus "00" and sets the progress indicator to -1.
     */
    public void onClick(View v) {
        owner.pendingCommand = owner.readPrefix + commands[0] + "00";
        progress.setValueIM(-1);
    }
}
