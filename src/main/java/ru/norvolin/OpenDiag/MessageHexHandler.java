package ru.norvolin.OpenDiag;

import android.os.Handler;
import android.os.Message;

class MessageHexHandler implements Handler.Callback {
    final FragmentParams owner;

    MessageHexHandler(FragmentParams configHolder) {
        this.owner = configHolder;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.what becomes at least two uppercase hex digits. For example, 10 gives readPrefix +
        // "0A01".
        this.owner.pendingCommand = this.owner.readPrefix + String.format("%02X", new Object[]{Integer.valueOf(msg.what)}) + "01";
        return true;
    }
}
