package ru.norvolin.OpenDiag;

class ReconnectTask implements Runnable {
    final Main owner;

    ReconnectTask(Main owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Clears the busy flag before handing Main.noResponseReply to handleElmReply.
        owner.setBusy2(false);
        owner.handleElmReply(Main.noResponseReply, true);
    }
}
