package ru.norvolin.OpenDiag;

import android.view.View;

class ResetCommandClickListener implements View.OnClickListener {

    final ResetOwnerScreen owner;
    final String [] commands;
    final Progress progress;

    ResetCommandClickListener(ResetOwnerScreen screen, String [] strings, Progress indicator) {
        owner = screen;
        commands = strings;
        progress = indicator;
    }

    /**
     * Queues commandHead plus commands[0] plus "00" and sets the progress indicator to -1.
     */
    public void onClick(View v) {
        owner.pendingCommand = owner.commandHead + commands[0] + "00";
        progress.setValueIM(-1);
    }
}
