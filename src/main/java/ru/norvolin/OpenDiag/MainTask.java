package ru.norvolin.OpenDiag;

class MainTask implements Runnable {

    final Main main;

    MainTask(Main main) {
        this.main = main;
    }

    /**
     * Passes the current Wi-Fi host and port to the chat service's status
     * handler.
     */
    @Override
    public void run() {
        Main.chatService.onStatus(Main.wifiHost, Main.wifiPort);
    }
}
