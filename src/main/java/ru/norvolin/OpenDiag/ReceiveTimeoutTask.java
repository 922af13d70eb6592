/*
 * When run, logs that the input stream is not responding and sends the no-response reply through
 * the owner's chat service with code 21 and argument -1.
 */
package ru.norvolin.OpenDiag;

class ReceiveTimeoutTask implements Runnable {

    private final ConnectedThread owner;

    ReceiveTimeoutTask(ConnectedThread owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        Main.writeLog2("Receive thread: InputStream is not responding.\n");
        // The length passed is the encoded byte count, not the string's character count.
        owner.chatService.sendMessage(21, Main.noResponseReply.getBytes().length,
                -1, Main.noResponseReply.getBytes());
    }
}
