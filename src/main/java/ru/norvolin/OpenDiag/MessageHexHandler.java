package ru.norvolin.OpenDiag;

import android.os.Handler;
import android.os.Message;

class MessageHexHandler implements Handler.Callback {
    final ConfigHolder owner;

    MessageHexHandler(ConfigHolder configHolder) {
        this.owner = configHolder;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.what becomes at least two uppercase hex digits. For example, 10 gives commandPrefix
        // + "0A01".
        this.owner.command = this.owner.commandPrefix + String.format("%02X", new Object[]{Integer.valueOf(msg.what)}) + "01";
        return true;
    }
}
