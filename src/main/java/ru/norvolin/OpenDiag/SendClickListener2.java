/*
 * Click handler that takes statusMessages[6] from paramsFragment2, records it as pendingCommand,
 * and then passes the same string to sender.onData. pendingCommand is already set when onData
 * runs.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class SendClickListener2 implements View.OnClickListener {
    final ParamsFragment2 paramsFragment2;

    SendClickListener2(ParamsFragment2 paramsFragment2) {
        this.paramsFragment2 = paramsFragment2;
    }

    @Override
    public void onClick(View v) {
        ParamsFragment2 paramsFragment2 = this.paramsFragment2;
        String[] messages = paramsFragment2.statusMessages;
        paramsFragment2.pendingCommand = messages[6];
        paramsFragment2.sender.onData(messages[6]);
    }
}
