package ru.norvolin.OpenDiag;

class ElmWaitThread extends Thread {
    final Main owner;

    ElmWaitThread(Main activity) {
        owner = activity;
    }

    /**
     * Waits until the owner is ready, then sends at most one command and ends.
     */
    @Override
    public void run() {
        long time = System.currentTimeMillis();
        while (!owner.isClosing()) {
            if (owner.isBusy()) {
                // Counted from thread start and never reset: after 2 s busy, it logs, clears busy
                // and drops the pending reply.
                if (System.currentTimeMillis() - time > 2000) {
                    Main.writeLog2("Reset ELM: no answer\n");
                    owner.setBusy2(false);
                    Main.waitingReply = false;
                }
            } else {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Once idle it waits 10 ms, sets state 9 and chooses one command.
                owner.setConnectionState(9);
                // On K-CAN or J2534 adapters it stops when interface state is BUS_CAN or no reply is pending.
                // Otherwise it flags an error and resends identifyCommand.
                if (Main.getState() == Main.COMM_KCAN || Main.getState() == Main.COMM_J2534) {
                    if (Main.getInterfaceState() == Main.BUS_CAN || !Main.waitingReply) {
                        owner.stopDiagnostic();
                        return;
                    }
                    Main.errorFlag = true;
                    owner.sendCommand(Main.identifyCommand);
                    return;
                }
                // Elsewhere the current active command is sent unless a reply is still pending and
                // interface state is not BUS_CAN.
                if (Main.getInterfaceState() == Main.BUS_CAN) {
                    owner.sendCommand(Main.activeCommands[Main.commandIndex]);
                    return;
                } else if (!Main.waitingReply) {
                    owner.sendCommand(Main.activeCommands[Main.commandIndex]);
                    return;
                } else {
                    Main.errorFlag = true;
                    owner.sendCommand(Main.identifyCommand);
                    return;
                }
            }
        }
    }
}
