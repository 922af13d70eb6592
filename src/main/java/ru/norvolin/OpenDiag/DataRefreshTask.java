package ru.norvolin.OpenDiag;

class DataRefreshTask implements Runnable {
    final Main owner;

    DataRefreshTask(Main owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The static Wi-Fi host and port are read when the task runs, not when it was created.
        Main.chatService.onStatus(Main.wifiHost, Main.wifiPort);
    }
}
