package ru.norvolin.OpenDiag;

class StatusCheckRunnable implements Runnable {
    final Main main;

    StatusCheckRunnable(Main m) {
        this.main = m;
    }

    @Override
    public void run() {
        // Acts only in state 4, while busy, without onSpaceFlag, and when headerId matches
        // monitorAllCommand.
        if (this.main.getConnectionState() == 4 && !Main.onSpaceFlag && this.main.isBusy() && Main.headerId.equals(Main.monitorAllCommand)) {
            // Busy is cleared before Q is sent.
            this.main.setBusy2(false);
            this.main.sendCommand("Q" + Main.monitorAllCommand);
        }
    }
}
