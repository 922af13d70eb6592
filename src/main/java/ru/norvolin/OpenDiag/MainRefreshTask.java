/*
 * Runnable that calls onConnected on the shared Main.chatService when run.
 */
package ru.norvolin.OpenDiag;

class MainRefreshTask implements Runnable {
    final Main main;

    MainRefreshTask(Main main) {
        this.main = main;
    }

    @Override
    public void run() {
        Main.chatService.onConnected();
    }
}
