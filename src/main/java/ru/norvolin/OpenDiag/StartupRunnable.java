/*
 * Runnable that calls onConnecting on the shared Main.chatService; the stored activity reference
 * is not used in run.
 */
package ru.norvolin.OpenDiag;

class StartupRunnable implements Runnable {
    final Main activity;

    StartupRunnable(Main mainActivity) {
        activity = mainActivity;
    }

    public void run() {
        Main.chatService.onConnecting();
    }
}
