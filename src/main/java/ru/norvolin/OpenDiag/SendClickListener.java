/*
 * Click handler that sets commands[6] as the owner's pendingCommand before passing the same
 * command to sender.onData.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    private final ParamsFragment4 owner;

    SendClickListener(ParamsFragment4 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ParamsFragment4 fragment = owner;
        fragment.pendingCommand = fragment.commands[6];
        fragment.sender.onData(fragment.commands[6]);
    }
}
