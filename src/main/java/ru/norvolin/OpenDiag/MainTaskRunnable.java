package ru.norvolin.OpenDiag;

/**
 * Calls onConnected on the shared Main.chatService whenever it runs.
 */
class MainTaskRunnable implements Runnable {
    final Main main;

    MainTaskRunnable(Main main) {
        this.main = main;
    }

    public void run() {
        Main.chatService.onConnected();
    }
}
