/*
 * Runnable that runs only when Main reports connection state 12 and is not busy. It then sends
 * idlePollCommand and schedules connectTimeout on Main.handler two seconds later.
 */
package ru.norvolin.OpenDiag;

class RefreshRunnable implements Runnable {
    
    private final Main activity;
    
    RefreshRunnable(Main activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if ((activity.getConnectionState() == 12) && !activity.isBusy()) {
            activity.sendCommand(activity.idlePollCommand);
            Main.handler.postDelayed(activity.connectTimeout, 2000);
        }
    }
}
