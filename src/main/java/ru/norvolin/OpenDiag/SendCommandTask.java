/*
 * Sends Main.lastCommand to the chat service after a delay, unless the app is busy or searching,
 * the connection is not ready or a newer command has replaced it.
 */
package ru.norvolin.OpenDiag;

class SendCommandTask implements Runnable {
    final Main target;
    final long timeout;

    SendCommandTask(Main target, long timeout) {
        this.target = target;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        // Snapshot used after the waits to see whether another command took its place.
        String lc = Main.lastCommand;
        // A retry delay in milliseconds, such as the 500 set by the errors fragment, wins over
        // timeout and is used once, then reset to 0.
        if (Main.retryCount != 0) {
            try {
                Thread.sleep(Main.retryCount);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Main.retryCount = 0;
        } else if (this.timeout > 1) {
            try {
                Thread.sleep(this.timeout);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
        }
        // An animation marks the app busy for its span (AnimationStateListener): a screen's first
        // request, sent as the screen slides in, waits for its end instead of being dropped.
        for (int wait = 0; wait < 100 && this.target.isBusy(); wait++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        // Busy is waited on for up to 100 times 10 ms, about one second; if still busy or
        // searching, the send is dropped.
        if (this.target.isBusy() | this.target.isSearching()) {
            return;
        }
        // Checks repeat under the Main lock since state can change during the waits; connection
        // states 0 and 1 stop the send.
        synchronized (this.target) {
            if (this.target.getConnectionState() == 0) {
                Main.writeLog2("Send break START_NONE\n");
                return;
            }
            if (this.target.getConnectionState() != 2 && this.target.isBusy()) {
                Main.writeLog2("Send break " + Main.lastCommand + ": WAIT_ANSWER\n");
                return;
            }
            if (Main.chatService == null) {
                Main.writeLog2("Send break: SERVICE_NULL\n");
                return;
            }
            // a newer command was queued while waiting
            if (!Main.lastCommand.equals(lc)) {
                Main.writeLog2("Send break: QueryCommand replaces\n");
                return;
            }
            if (this.target.getConnectionState() == 1) {
                Main.writeLog2("Send break: START_SWITCH\n");
                return;
            }
            if (this.target.isBusy() | this.target.isSearching()) {
                return;
            }
            // Busy is set and headerId recorded while the lock is still held.
            this.target.setBusy2(true);
            Main.headerId = Main.lastCommand;
        }
        Main.writeLog2("Send:\t" + Main.lastCommand + "\n");
        Main.writeLog("Send:\t" + Main.lastCommand + "\n");
        // Raw adapters send the command bare; all others append a carriage return.
        if (!Main.rawAdapter()) {
            Main.chatService.onMessage(Main.lastCommand + "\r");
        } else {
            Main.chatService.onMessage(Main.lastCommand);
        }
    }
}
