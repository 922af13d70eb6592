/*
 * Runs a socket session with an adapter on its own thread. write() sends a command, sets
 * awaitingReply and arms timeoutRunnable on a main-looper Handler. run() polls the input stream
 * and builds replies in a 4096-byte buffer until a '>' prompt arrives. It then hands the reply,
 * minus the prompt, to WiFiChatService as message 21, or sends noResponseReply once the timeout
 * passes. buffer, bufferLength, awaitingReply and lastActivityTime are shared between run() and
 * the thread calling write(), and the buffer is locked while it is cleared or filled. cancel()
 * clears connected, which ends the run() loop, and closes the socket.
 */
package ru.norvolin.OpenDiag;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;

class ConnectedThread extends Thread {
    private final Socket socket;
    private final InputStream inputStream ;
    private final OutputStream outputStream;
    /**
     * Holds the reply being built: run() appends at bufferLength across reads and resets it to 0
     * after each delivered, dropped or discarded reply.
     */
    private byte[] buffer;
    /**
     * Volatile because write(), on the caller's thread, polls it while run() updates it.
     */
    private volatile int bufferLength;
    /**
     * Counts failed writes in a row; a second failure in a row is treated as a disconnect.
     */
    private int writeFailures;
    final WiFiChatService chatService;
    /**
     * True from a sent command until its reply or timeout; while true and within timeout, write()
     * skips new commands.
     */
    private boolean awaitingReply;
    private boolean connected;
    private Handler handler;
    private Runnable timeoutRunnable;
    private final long initialTimeout;// Initial timeout (if not changed) for requests: 1.5 seconds
    private long timeout;// Requests timeout, in milliseconds (initialized by initialTimeout)
    /**
     * Time of the last write or read; the run() timeout counts silence from this point, not from
     * the write alone.
     */
    private long lastActivityTime;

    ConnectedThread(WiFiChatService chatService, Socket socket) {
        InputStream tmpIn = null;
        OutputStream tmpOut = null;
        this.chatService = chatService;
        initialTimeout = 1500;
        timeout = initialTimeout;
        timeoutRunnable = new ReceiveTimeoutTask(this);

        this.socket = socket;
        awaitingReply = false;
        connected = true;
        lastActivityTime = 0;
        buffer = new byte[4096];
        bufferLength = 0;
        writeFailures = 0;
        // Posts on the main looper, so timeoutRunnable runs on the UI thread rather than this
        // thread.
        handler = new Handler(Looper.getMainLooper());

        // If the streams cannot be obtained, connected stays false, so run() exits at once and
        // write() skips every command.
        try {
            tmpIn = socket.getInputStream();
            tmpOut = socket.getOutputStream();
        } catch (IOException e) {
            connected = false;
            Main.writeLog2("IOException: temp sockets not created\n");
        }

        inputStream = tmpIn;
        outputStream = tmpOut;
    }

    /**
     * Moves the bytes after any leading 7F...78 frames to the front. Example: bufferLength 20 with
     * frames ending at index 12 leaves 8 bytes and bufferLength 8. A 7F frame without 78 is kept;
     * only the 7F...78 frames before it are dropped.
     */
    private void consumeFrames() {
        // Drop leading 7F ... 78 frames from the buffer
        if (Main.selectedUnit == 53) {
            return;
        }
        if ((Main.getInterfaceState() == Main.BUS_CAN) && (bufferLength > 2) && (buffer[0] == 70) && (buffer[1] == 67) && (buffer[2] == 58) ) {
            // Buffer starts with "FC:", drop it and return to avoid individual frames processing
            bufferLength = 0;
            return;
        }
        int index = 0; // Index of the first byte after the dropped 7F frames
        // Each pass matches "7F". A following space means four bytes are skipped (the space plus
        // three more), otherwise two. Then "78" must follow. Example "7F 27 78>": index 2 is a
        // space, index becomes 6, "78" sits at 6–7, index 8 holds '>', so the whole buffer is
        // dropped.
        while ((index + 1 < bufferLength) && (buffer[index] == 55) && (buffer[index + 1] == 70)) {
            int frameStart = index;
            index += 2;
            if ((index < bufferLength) && (buffer[index] == 32)) {
                index += 4;
            } else {
                index += 2;
            }
            if ((index + 1 >= bufferLength) || (buffer[index] != 55) || (buffer[index + 1] != 56)) {
                // A 7F frame without 78 is kept; only the 7F...78 frames before it are dropped.
                index = frameStart;
                break;
            }
            // Skip 2-symbol marker
            index += 2;

            // Skip possible delimiters
            while ((index < bufferLength) && ((buffer[index] == 32) || (buffer[index] == 13) || (buffer[index] == 10))) {
                index++;
            }

            if ((index < bufferLength) && (buffer[index] == 62)) {
                // Only 7F frames before the prompt, drop all buffer
                bufferLength = 0;
                return;
            }
        }
        // If the frames run to the end with no prompt, index equals bufferLength and nothing is
        // shifted, so the buffer stays as it was.
        if ((index > 0) && (index < bufferLength)) {
            int tail = bufferLength - index;
            int s = 0;
            while (index < bufferLength) {
                buffer[s++] = buffer[index++];
            }
            bufferLength = tail;
        }
    }

    /**
     * Called by run() when a read fails. It removes the pending timeout so no timeout reply
     * follows the disconnect notice.
     */
    private void onConnectionLost(IOException e) {
        handler.removeCallbacks(timeoutRunnable);
        awaitingReply = false;
        connected = false;
        Main.writeLog2("IOException: disconnected " + Main.timeFormat.format(System.currentTimeMillis()) + "\n");
        chatService.onConnectionLost2();
    }

    /**
     * Clearing connected ends the run() loop after its current pass. Pending posts on both this
     * handler and ChatService.handler are dropped before the socket is closed.
     */
    void cancel() {
        Main.writeLog2("ConnectedThread: cancel\n");
        connected = false;
        awaitingReply = false;
        Handler serviceHandler = ChatService.handler;
        if (serviceHandler != null) {
            serviceHandler.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            socket.close();
        } catch (IOException e) {
            Main.writeLog2("IOException: close() of connect socket failed\n");
        }
    }

    /**
     * Write to the connected OutStream.
     *
     * @param buffer The bytes to write
     */
    void write(byte[] buffer) {
        // Each new command undoes the 5000 ms timeout that run() sets while waiting on 7F...78
        // frames.
        timeout = initialTimeout;
        // A second command is skipped only while the first is still within timeout. Example: a
        // write at t=0 with a 1500 ms timeout, then a write at t=1000, is skipped; the same write
        // at t=1600 is sent even though awaitingReply is still true.
        if (!connected || (awaitingReply && (System.currentTimeMillis() - lastActivityTime <= timeout))) {
            Main.writeLog2("Send service " + SerialChatService.toHex(buffer, buffer.length) + " skipped: " + connected + " " + awaitingReply + "\n");
        } else {
            // Clears the buffer under the same lock run() fills it with, and sleeps 100 ms,
            // repeating while run() keeps adding bytes. Stale data therefore cannot be read as the
            // reply to this command.
            if (ChatService.enabled) {
                while (bufferLength > 0) {
                    synchronized (this.buffer) {
                        Main.writeLog2("Send service: clear " + bufferLength + " bytes\n");
                        bufferLength = 0;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            lastActivityTime = System.currentTimeMillis();
            // The check-computer-code command waits for no reply. run() answers its first response
            // with monitorReply instead.
            ChatService.monitoring = Arrays.equals(buffer, (Main.monitorAllCommand + "\r").getBytes());
            ChatService.enabled = !ChatService.monitoring;
            // The monitor command leaves awaitingReply false, so write() does not hold back later
            // commands for it.
            awaitingReply = !ChatService.monitoring;
            try {
                // Armed before the write, so a reply faster than the write's pause cancels it.
                if (Main.selectedUnit != 53) {
                    if ((Main.connectionState2 > 8) || (Main.connectionState2 == 1)) {
                        // The delay is a fixed 3500 ms, independent of the timeout field.
                        handler.postDelayed(timeoutRunnable, 3500);
                    }
                }
                outputStream.write(buffer);
                Main.writeLog2("Send service: " + new String(buffer) + "\n");
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ignored) {
                }
                outputStream.flush();
                // A good write resets the count, so only failures in a row lead to a disconnect.
                writeFailures = 0;
            } catch (IOException e) {
                Main.writeLog2("IOException: Exception during write\n");
                // The first failure is only counted. The second marks the link down, resets the
                // count and notifies the service.
                if (writeFailures > 0) {
                    connected = false;
                    awaitingReply = false;
                    writeFailures = 0;
                    chatService.onDisconnected();
                } else {
                    writeFailures++;
                }
            }
        }
    }

    @Override
    public void run() {
        // Set by the scan below; true only when the buffer holds a '>' prompt.
        boolean found = false;

        while (connected) {
            try {
                // Read from the InputStream
                if (inputStream.available() != 0) {
                    synchronized (buffer) {
                    if (Main.selectedUnit == 53) {
						chatService.sendMessage(19, 0, -1, null);
                    }
                    // Appends after bytes already held and is limited to the free space, so a
                    // reply split over several reads is joined.
                    bufferLength += inputStream.read(buffer, bufferLength, buffer.length - bufferLength);
                    lastActivityTime = System.currentTimeMillis();
                    // The first data after the check-computer-code command is dropped and replaced
                    // by monitorReply.
                    if (ChatService.monitoring) {
                        ChatService.monitoring = false;
                        bufferLength = 0;
                        chatService.sendMessage(21, Main.monitorReply.getBytes().length, -1, Main.monitorReply.getBytes());
                        continue;
                    }
                    // Since each read is capped by the free space, bufferLength reaches exactly
                    // 4096 here; the content is dropped and bufferFullReply is sent instead.
                    if (bufferLength >= buffer.length) {
                        handler.removeCallbacks(timeoutRunnable);
                        bufferLength = 0;
                        awaitingReply = false;
                        chatService.sendMessage(21, Main.bufferFullReply.getBytes().length, -1, Main.bufferFullReply.getBytes());
                        continue;
                    }
                    Main.writeLog2("Receive thread: " + SerialChatService.toHex(buffer, bufferLength) + "\n");
                    // The first '>' cuts bufferLength to x+1, which also ends the loop, so found
                    // is true exactly when a prompt exists. Bytes after it are discarded. Example:
                    // '>' at index 6 of 9 bytes leaves bufferLength 7.
                    for (int x = 0; x < bufferLength; x++) {
                        if (buffer[x] == 62) { // ">" char
                            found = true;
                            bufferLength = x + 1;
                        } else {
                            found = false;
                        }
                    }
                    if (found) { // Message from device found
                        // A prompt arriving when no reply is awaited is cleared below without
                        // being delivered.
                        if (awaitingReply) {
                            handler.removeCallbacks(timeoutRunnable);
                            consumeFrames();
                            // Only 7F...78 frames came before the prompt. The wait is extended to
                            // 5000 ms and re-armed with a toast, and awaitingReply stays true.
                            if (bufferLength == 0) {
                                timeout = 5000;
                                chatService.sendData(15, "toast", chatService.context.getString(R.string.wait_78));
                                handler.postDelayed(timeoutRunnable, timeout);
                                continue;
                            }
                            awaitingReply = false;
                            // Drops the trailing '>'; bufferLength 7 yields a 6-byte reply.
                            byte[] tmp = new byte[bufferLength - 1];
                            System.arraycopy(buffer, 0, tmp, 0, bufferLength - 1);
                            chatService.sendMessage(21, tmp.length, -1, tmp);
                        }
                        // Without a prompt, the buffer is kept so the next read can complete the
                        // reply.
                        bufferLength = 0;
                    }
                    }
                } else if (awaitingReply) {
                    // For unit 53, message 19 with argument 1 is sent after 2000 ms of silence.
                    // lastActivityTime is not reset here, so the message repeats about every 50 ms
                    // until data arrives.
                    if (Main.selectedUnit == 53) {
                        if (System.currentTimeMillis() - lastActivityTime > 2000) {
                            chatService.sendMessage(19, 1, -1, null);
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    } else {
                        if ((Main.connectionState2 > 8) || (Main.connectionState2 == 1)) {
							if (System.currentTimeMillis() - lastActivityTime > timeout) {
								// Removing the posted task keeps the timeout reply from being sent
								// twice.
								handler.removeCallbacks(timeoutRunnable);
								// Resetting lastActivityTime lets the next write through.
								// noResponseReply stands in for the missing reply.
								lastActivityTime = System.currentTimeMillis();
								awaitingReply = false;
                                chatService.sendMessage(21, Main.noResponseReply.getBytes().length, -1, Main.noResponseReply.getBytes());
                            }
						}
                    }
                }
            } catch (IOException e) {
                // Any read or available() failure reports the loss once and leaves the loop.
                onConnectionLost(e);
                break;
            }
        }
        Main.writeLog2("Runnable exit.\n");
    }
}
