/*
 * Runs the receive loop for one Bluetooth socket and sends commands over it. Each reply goes to
 * the service as message 21. write() sends a command, records the time and sets waitingReply.
 * run() polls the input, appends bytes to a shared 4096-byte buffer, cuts the buffer at the first
 * '>' prompt, cleans it with processBuffer and delivers it without the prompt. Timeouts are
 * detected in run() and by a NoResponseTask watchdog posted on the main looper. cancel() stops the
 * loop and closes the socket.
 */
package ru.norvolin.OpenDiag;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

class ConnectedThread2 extends Thread {
    private final BluetoothSocket socket;
    private final InputStream input;

    final BTChatService service;

    /**
     * Base reply timeout. write() resets timeoutMillis to it and also uses it as the window in
     * which a new write is refused while a reply is awaited.
     */
    private final long timeout=1500L;
    /**
     * Current wait limit checked by run(); raised to 5000 ms after a reply that only asks for more
     * time.
     */
    private long timeoutMillis=1500L;

    /**
     * Time of the last write or read in ms; every timeout check measures from it.
     */
    private long lastReadTime;
    private byte[] buffer;
    /**
     * Number of valid bytes in buffer; volatile because write() clears it from another thread.
     */
    private volatile int bufferLength;

    /**
     * Counts consecutive failed writes; the second failure in a row marks the link down.
     */
    private int writeRetries;
    private boolean connected;
    /**
     * True between a normal write and its reply or timeout; complete replies that arrive while it
     * is false are dropped.
     */
    private boolean waitingReply;

    private Runnable timeoutRunnable=new NoResponseTask(this);
    private final OutputStream output;
    /**
     * Bound to the main looper, so the watchdog runs on the main thread and not on this reader
     * thread.
     */
    private Handler handler;

    ConnectedThread2(BTChatService service, BluetoothSocket socket) {

        this.service=service;

        this.socket=socket;

        waitingReply=false;
        connected=true;

        lastReadTime=0;

        buffer=new byte[0x1000];
        bufferLength=0;
        writeRetries=0;

        handler =new Handler(Looper.getMainLooper());

        InputStream tempIn= null;
        OutputStream tempOut=null;

        try {
            tempIn=socket.getInputStream();
            tempOut=socket.getOutputStream();
        } catch (IOException e) {
            // With no streams the thread starts disconnected, and run() leaves its loop at once.
            connected=false;
            Main.writeLog2("IOException: read temp sockets not created\n");
        }

        input=tempIn;
        output=tempOut;
    }

    /**
     * Cleans the collected reply in place before delivery. It either empties the buffer
     * (bufferLength 0) or moves the bytes worth keeping to the front.
     */
    private void processBuffer(){

        // Replies for unit 53 pass through untouched.
        if (Main.selectedUnit ==53){
            return;
        }

        if (Main.getInterfaceState()==Main.BUS_CAN){
            // In interface state BUS_CAN a buffer starting "FC:" is dropped whole.
            if (bufferLength >2){
                if (buffer[0]=='F' && buffer[1]=='C' && buffer[2]==':'){
                    bufferLength =0;
                    return;
                }
            }
        }
        // drop leading "7F .. 78" frames from the response
        int cmdIndex = 0;
        // Example: in "7F 21 78\r\n62 01 >" (17 bytes) a space follows "7F", so four more bytes
        // are skipped to reach "78". The line breaks are then skipped, and cmdIndex stops at 10 on
        // "62".
        outer:
        while (true) {
            cmdIndex = 0;
            while (cmdIndex < bufferLength && buffer[cmdIndex] == (byte) '7' && buffer[cmdIndex + 1] == (byte) 'F') {
                int frameStart = cmdIndex;
                cmdIndex += 2;
                if (buffer[cmdIndex] == (byte) ' ') {
                    cmdIndex += 4;
                }else{
                    cmdIndex += 2;
                }
                // check for 78
                if ((cmdIndex+1) < bufferLength && buffer[cmdIndex] == (byte) '7' && buffer[cmdIndex + 1] == (byte) '8') {
                    cmdIndex += 2;
                    // skip spaces and line breaks
                    while (buffer[cmdIndex] == (byte) ' ' || buffer[cmdIndex] == (byte) '\r' || buffer[cmdIndex] == (byte) '\n') {
                        cmdIndex++;
                    }
                    // only the prompt follows: nothing left to deliver
                    if (buffer[cmdIndex] == (byte) '>') {
                        bufferLength = 0;
                        continue outer;
                    }
                }else{
                    // A 7F frame without 78 is kept; only the 7F..78 frames before it are dropped.
                    cmdIndex = frameStart;
                    break outer;
                }
            }
            break;
        }

        // Moves the tail that starts at cmdIndex to the front; cmdIndex is reused first as the
        // tail length. In the example, 17 bytes with cmdIndex 10 leave "62 01 >", 7 bytes. When
        // nothing was skipped, nothing moves.
        if (cmdIndex>0 && cmdIndex<bufferLength) {
            cmdIndex = bufferLength - cmdIndex;

            int dst = 0;
            int src = bufferLength-cmdIndex;// offset
            while (src < bufferLength) {
                buffer[dst] = buffer[src++];
                dst++;
            }

            bufferLength = cmdIndex;
        }

    }
    /**
     * Stops the watchdog and clears the wait before notifying the service, so the posted task
     * cannot fire after the loss.
     */
    private void onConnectionLost(IOException read){
        handler.removeCallbacks(timeoutRunnable);
        waitingReply=false;
        connected=false;
        Main.writeLog2("IOException: disconnected "+Main.timeFormat.format(System.currentTimeMillis())+"\n");
        service.connectionLost();
    }

    /**
     * Clearing connected ends the run() loop on its next pass. Pending callbacks and messages are
     * removed from both ChatService.handler and this thread's handler.
     */
    void cancel(){
        Main.writeLog2("ConnectedThread: cancel\n");

        connected=false;
        waitingReply=false;
        if (ChatService.handler !=null){
            ChatService.handler.removeCallbacksAndMessages(null);
        }
        if (handler !=null){
            handler.removeCallbacksAndMessages(null);
        }
        try {
            socket.close();
        } catch (IOException e) {
            Main.writeLog2("IOException: close() of connect read socket failed\n");
        }
    }

    /**
     * Sends one command from outside the reader thread and marks a reply as awaited, unless the
     * command is the monitor command.
     */
    void write(byte[] command){

        timeoutMillis=timeout;

        // Refused when disconnected, or while a reply is awaited and no more than 1500 ms have
        // passed since the last write or read. After that window a write goes through even without
        // a reply.
        if (!connected || (waitingReply && System.currentTimeMillis()-lastReadTime<=timeout)){
            Main.writeLog2("Send service "+SerialChatService.toHex(command,command.length)+" skipped: "+connected+" "+waitingReply+"\n");
            return;
        }

        // Stale bytes are discarded, and the loop repeats every 100 ms until the reader thread
        // stops adding more. It locks the same buffer that run() fills.
        if (ChatService.enabled){
            while (bufferLength >0) {
                synchronized (buffer) {
                    Main.writeLog2("Send service: clear "+ bufferLength +" bytes\n");
                    bufferLength =0;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            }
        }

        // The reply clock starts from the send time.
        lastReadTime=System.currentTimeMillis();

        // The check command expects no ordinary reply. The next incoming data is answered with
        // monitorReply instead.
        ChatService.monitoring= Arrays.equals(command, (Main.monitorAllCommand + "\r").getBytes());

        // For the monitor command both the ordinary handling and the wait are switched off, so
        // run() answers its data through the monitoring branch instead.
        ChatService.enabled=!ChatService.monitoring;

        waitingReply=!ChatService.monitoring;

        try {
            // The 3500 ms watchdog is armed only outside unit 53 and for connection states above 8
            // or equal to 1, before the write so that a fast reply cancels it.
            if (Main.selectedUnit !=53 && ((Main.connectionState2>8) || (Main.connectionState2==1))) {
                handler.postDelayed(timeoutRunnable, 3500);
            }
            output.write(command);
            Main.writeLog2("Send service: "+new String(command)+"\n");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
            }
            output.flush();
            // Only a successful write resets the failure count.
            writeRetries =0;
        } catch (IOException send) {
            Main.writeLog2("IOException: Exception during write\n");
            // A first failure is only counted, and the command is not resent here. A second
            // consecutive failure disconnects and tells the service.
            if (writeRetries >0) {
                connected=false;
                waitingReply=false;
                writeRetries =0;
                service.onDisconnected();
            } else{
                writeRetries++;
            }
        }
    }

    @Override
    public void run() {

        byte[] responseBuffer;

        // Ends a scan true exactly when the buffer holds a '>', because the scan shrinks
        // bufferLength to just past the first one and stops there.
        boolean responseEcu=false;

        while (connected){ // main loop
            try {
                // Polls available() instead of blocking in read, so idle passes can check
                // timeouts; outside unit 53 the loop does not sleep between passes.
                if (input.available() != 0) { // ecu response
                    synchronized (buffer) {

                    if (Main.selectedUnit==53) {
                        // For unit 53, message 19 with argument 0 is sent on each arrival of data;
                        // the idle branch sends it with argument 1 after 2000 ms of silence.
                        service.sendMessage(19,0,-1,null);
                    }

                    // Appends at the current end; read is limited to the free space, so
                    // bufferLength can reach 4096 but not pass it.
                    bufferLength += input.read(buffer, bufferLength, buffer.length - bufferLength);

                    lastReadTime=System.currentTimeMillis();

                    // The first data after the monitor command is discarded and replaced by
                    // Main.monitorReply; clearing the flag limits this to one arrival.
                    if (ChatService.monitoring) {
                        ChatService.monitoring=false;
                        bufferLength=0;
                        service.sendMessage(21,Main.monitorReply.getBytes().length,-1,Main.monitorReply.getBytes());
                    } else if (bufferLength >= buffer.length) {
                        handler.removeCallbacks(timeoutRunnable);
                        bufferLength =0;
                        waitingReply=false;
                        service.sendMessage(21,Main.bufferFullReply.getBytes().length,-1,Main.bufferFullReply.getBytes());
                    } else {

                        Main.writeLog2("Receive thread: "+SerialChatService.toHex(buffer,bufferLength)+"\n");

                        // cut the reply after the first '>' prompt
                        for (int i=0;i<bufferLength;i++) {
                            if (buffer[i]=='>'){
                                bufferLength =i+1;
                                responseEcu=true;
                            }else{
                                responseEcu=false;
                            }
                        }

                        // Without a prompt the bytes stay, and the next pass appends more.
                        if (responseEcu){

                            // Replies that arrive when no reply is awaited are discarded by the
                            // reset below.
                            if (waitingReply){

                                handler.removeCallbacks(timeoutRunnable);

                                processBuffer();

                                // processBuffer found only a request for more time. The wait
                                // stretches to 5000 ms from this read, with a toast and a rearmed
                                // watchdog, and waitingReply stays true.
                                if (bufferLength ==0){
                                    timeoutMillis=5000L;
                                    service.sendData(15, "toast", service.context.getString(R.string.wait_78));
                                    handler.postDelayed(timeoutRunnable,timeoutMillis);
                                    continue;
                                }else {
                                    waitingReply = false;
                                    // One byte shorter, to leave out the trailing '>' prompt.
                                    responseBuffer = new byte[bufferLength - 1];
                                    System.arraycopy(buffer, 0, responseBuffer, 0, responseBuffer.length);
                                }

                                // Message 21 carries reply bytes; the monitor, buffer-full and
                                // no-response substitutes are sent with the same code.
                                service.sendMessage(21,responseBuffer.length,-1,responseBuffer);
                            }

                            bufferLength =0;

                        }
                    }
                    }
                }else if (waitingReply){
                    if (Main.selectedUnit==53){
                        if (System.currentTimeMillis()-lastReadTime>2000L){
                            service.sendMessage(19,1,-1,null);
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                            }
                        }
                    }else if ((Main.connectionState2>8) || (Main.connectionState2==1)) {
                        if (System.currentTimeMillis()-lastReadTime>timeoutMillis){
                            handler.removeCallbacks(timeoutRunnable);
                            // Resetting the time and clearing waitingReply makes this timeout
                            // report fire once; noResponseReply is delivered in place of a reply.
                            lastReadTime=System.currentTimeMillis();
                            waitingReply=false;
                            service.sendMessage(21,Main.noResponseReply.getBytes().length,-1,Main.noResponseReply.getBytes());
                        }
                    }
                }
            } catch (IOException read) {
                // The loss is reported first; the break then ends the loop.
                onConnectionLost(read);
                break;
            }
        }

        Main.writeLog2("Runnable exit.\n");

    }
}
