/*
 * Runs a diagnostic exchange over a USB serial adapter in one of several modes chosen by
 * Main.getInterfaceState(). States 0, 2 and 4 use frames with a 128-based header and a byte-sum
 * checksum, state 1 uses 0x40-escaped frames ending in 0x0D, and state 8 sends 14-byte adapter
 * frames, splitting long messages into numbered parts. openDriver and configureAdapter open the
 * first probed port and set its speed and lines, and runInitSequence with handleInitResponse wakes
 * the ECU before traffic. onMessage turns a hex string into a frame, writes it and keeps a copy in
 * sendBuffer and expectedEcho. The parse methods add each read chunk to receiveBuffer, drop the
 * echoed copy, check the reply and pass it on as hex through sendMessage(21, ...), while flags
 * such as awaitingReply and ready tie each send to its reply and timeouts and resends run as
 * Runnables posted on mainHandler.
 */
package ru.norvolin.OpenDiag;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KCanChatService extends ChatService {
    /**
     * Static, so it holds across instances. closePort sets it; while it is true connectPort starts
     * the read thread and reconfigures, and while it is false onConnected reconfigures an already
     * open port instead.
     */
    static boolean needsReopen = true;

    /**
     * Five bytes from buildWakeupFrame. In state 4 it is written once the slow-init handshake
     * succeeds, and handleInitResponse strips its echo from the front of the first reply.
     */
    byte[] wakeupFrame;
    /**
     * Written at 200 baud by runInitSequence outside state 4; handleInitResponse treats a leading
     * byte equal to it as that byte's echo and drops it.
     */
    byte[] wakeByte = {(byte) 0xf0};
    /**
     * In state 4 runInitSequence overwrites it with Main.pollCounter and clocks its bits out as
     * break levels; handleInitResponse accepts a byte whose bitwise complement equals it as the
     * handshake answer.
     */
    byte[] echoCheckByte = {(byte) 0x33};
    /**
     * Scratch list reused by parseReceived to hold the unsigned payload bytes of one reply.
     */
    ArrayList receivedBytes = new ArrayList();

    /**
     * Collects read chunks across calls until a whole frame is present; receiveLength counts the
     * valid bytes. A chunk that would take the total past 2048 makes System.arraycopy throw.
     */
    byte[] receiveBuffer = new byte[2048];
    int receiveLength;

    /**
     * Bytes of the last frame sent, as Integers. Its size tells the parsers how many leading echo
     * bytes to expect, and in states 0, 1, 2 and 4 sendBuffer holds the same bytes for matchPrefix
     * to compare; in state 8 it only holds the payload of a short message.
     */
    ArrayList expectedEcho = new ArrayList();
    byte[] sendBuffer = new byte[2048];
    /**
     * Filled by sendCanFilter from Main.blockStart; onMessage copies its four bytes into txFrame
     * bytes 2 to 5, so every state-8 frame carries them.
     */
    byte[] canFilterId = new byte[4];
    /**
     * Filled by sendCanFilter from Main.selectedGroup. Its first two bytes go into canFilterFrame
     * bytes 2 and 3, and parseCanFrames rejects a type-112 record whose bytes 2 and 3 differ from
     * them.
     */
    byte[] canFilterMask = new byte[4];
    /**
     * Only bytes 2 and 3 change, set from canFilterMask before each write; the other bytes are
     * sent as they stand.
     */
    byte[] canFilterFrame = {(byte) 0x53, (byte) 0x20, (byte) 0xfd, (byte) 0x00, (byte) 0x00, (byte) 0x00,
                             (byte) 0xff, (byte) 0x1f, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0x1f,
                             (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0x1f, (byte) 0xff, (byte) 0xff,
                             (byte) 0xff, (byte) 0x1f, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0x1f,
                             (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0x1c, (byte) 0x00, (byte) 0x00,
                             (byte) 0xff, (byte) 0x1f, (byte) 0xff, (byte) 0xff};
    /**
     * One state-8 frame: bytes 0 and 1 are 96 and 12, bytes 2 to 5 canFilterId, byte 6 a type and
     * length byte, bytes 7 to 13 data. sendFlowControl and the part sender in parseCanFrames
     * rewrite only bytes 6 to 13, so they reuse the header set by the last onMessage call.
     */
    byte[] txFrame = new byte[14];

    /**
     * While awaitingReply is false the parsers discard what they read. awaitingEcho is set by the
     * state 0/2/4 send and cleared once its echo is stripped; echoPending marks that clearEchoTask
     * is scheduled.
     */
    boolean awaitingReply;
    boolean awaitingEcho;
    boolean echoPending;

    /**
     * Segmented reply being assembled: multiFrameText holds the text, multiFrameTotal the number
     * of numbered parts expected after the first record, multiFrameCount those received so far.
     */
    StringBuilder multiFrameText = new StringBuilder(512);
    int multiFrameTotal = 0;
    int multiFrameCount = 0;
    /**
     * Outgoing segmented send: pendingHex keeps the whole hex message, txFrameTotal is the number
     * of 7-byte parts after the first 6 bytes, and txFrameIndex counts the parts already written.
     */
    int txFrameTotal = 0;
    int txFrameIndex = 0;
    String pendingHex = "";
    /**
     * Two-byte status from the last type-84 record, high byte first; sendCanFilter resets it to 0.
     */
    int canStatus = 0;

    /**
     * Where each is posted: keepAliveTask when the fast-init wake byte is sent, resendTask 450 ms
     * after a lone echo, a rejected reply or an unmatched init chunk, clearEchoTask 500 ms after a
     * frame with an unknown first byte, slowInitTask 300 ms after the slow-init bits,
     * sendTimeoutTask after a state 0/2/4 write until its echo is seen, receiveTimeoutTask for
     * 1500 or 5000 ms while a reply is due, multiFrameTimeoutTask for 1000 or 5000 ms in state 8;
     * readLoopTask runs on a new Thread from connectPort.
     */
    private Runnable keepAliveTask = new SerialWriteTask2(this);
    Runnable resendTask = new PollTask(this);
    private Runnable clearEchoTask = new ResetTask(this);
    private Runnable slowInitTask = new StartSessionRunnable(this);
    private Runnable sendTimeoutTask = new KeepAliveRunnable(this);
    Runnable receiveTimeoutTask = new SendPendingTask(this);
    private Runnable multiFrameTimeoutTask = new CanStatusSender(this);
    private Runnable readLoopTask = new ChatReadRunnable(this);

    boolean ecuInitialized = false;
    /**
     * ready turns true once the echo of the last frame is stripped and false after a reply is
     * delivered; in states 0, 2 and 4 a buffer shorter than the echo is only checked further while
     * it is true.
     */
    boolean ready;
    /**
     * Set when an init response or a reply has been accepted, cleared on reset and when a
     * three-byte reply starting with 127 triggers a resend.
     */
    boolean responseReceived = false;
    boolean slowInitRunning = false;
    boolean resendPending;

    /**
     * True when the last parsed header was three bytes long with the length in byte 0, false for
     * the four-byte header starting with 128; it decides how many header bytes parseReceived
     * strips.
     */
    boolean shortFrame;
    int retryCount = 0;
    /**
     * Static guard so usbReceiver is registered and unregistered in matching pairs across the
     * constructors, closePort and onDisconnected.
     */
    private static boolean receiverRegistered = false;
    private UsbManager usbManager = null;
    private final BroadcastReceiver usbReceiver = new UsbDetachReceiver(this);
    /**
     * Static, so port and connection are shared by every instance; each constructor resets both to
     * null, and closePort closes the port and nulls both.
     */
    static UsbSerialPort port = null;
    int pendingCount = 0;
    IntentFilter usbFilter;
    /**
     * Fast-init attempts left before each new attempt raises Main.lastLength by one; reset to 3 on
     * disconnect, on give-up and after an accepted init response.
     */
    int initRetries;
    private static UsbDeviceConnection connection = null;
    /**
     * Handler on the main looper, so every posted Runnable runs on the main thread, while the
     * parsers and runInitSequence run on whichever thread calls them.
     */
    Handler mainHandler;

    // Constructors: delegate to ChatService and initialize state
    public KCanChatService() {
        // Unlike the two-argument constructor, this one passes nothing to ChatService and leaves
        // the link state as it is.
        ecuInitialized = false;
        responseReceived = false;
        slowInitRunning = false;
        retryCount = 0;
        receiverRegistered = false;
        usbManager = null;
        port = null;
        connection = null;
        receiveLength = 0;
        // Starts false only in Main.COMM_SERIAL, where it becomes true once an echo has been
        // stripped.
        ready = (Main.getState() == Main.COMM_SERIAL) ? false : true;
        resendPending = false;
        awaitingReply = false;
        awaitingEcho = false;
        echoPending = false;

        // Built before any send, so the frame holds the current Main.pollCounter and Main.dataLow.
        buildWakeupFrame();
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        usbFilter = new IntentFilter();
        usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // The receiver hears attach and detach events at priority 500; receiverRegistered lets
        // closePort unregister it exactly once.
        usbFilter.setPriority(500);
        context.registerReceiver(usbReceiver, usbFilter);
        receiverRegistered = true;
        initRetries = 3;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Same setup as the no-argument constructor, but hands context and handler to ChatService and
     * sets link state 0 first; slowInitRunning keeps its default false.
     */
    public KCanChatService(Context context, Handler messageHandler) {
        super(context, messageHandler);
        setLinkState(0);
        ecuInitialized = false;
        responseReceived = false;
        retryCount = 0;
        receiverRegistered = false;
        usbManager = null;
        port = null;
        connection = null;
        receiveLength = 0;
        ready = (Main.getState() == Main.COMM_SERIAL) ? false : true;
        resendPending = false;
        awaitingReply = false;
        awaitingEcho = false;
        echoPending = false;

        buildWakeupFrame();
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        usbFilter = new IntentFilter();
        usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        usbFilter.setPriority(500);
        context.registerReceiver(usbReceiver, usbFilter);
        receiverRegistered = true;
        initRetries = 3;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Wakes the ECU before traffic and blocks the calling thread with sleeps while doing so. State
     * 4 runs the slow init and returns; any other state makes one fast-init attempt whose timing
     * grows after three tries and which gives up once Main.lastLength passes 35.
     */
    final void runInitSequence() {
        // Needs an open device. Otherwise the link state is set to 0 and nothing is sent.
        if (connection == null) {
            Log.e("KCanChatService", "SendMessage: device not open");
            setLinkState(0);
            return;
        }

        byte[] message;
        if (Main.getInterfaceState() == 4) {
            int bitCount = 1;
            int previousBit = 0;
            // The byte clocked out is Main.pollCounter, and handleInitResponse later compares
            // replies with its complement.
            echoCheckByte[0] = (byte) Main.pollCounter;

            try {
                Main.writeLog2("Slow Init: Start\n");
                slowInitRunning = true;
                Thread.sleep(300);

                // Bits go out least significant first at 200 ms each. Runs of equal bits merge
                // into one break call held bitCount times 200 ms, and the starting previousBit 0
                // with bitCount 1 acts as a leading 0 bit. Example: 0x33 (bits 1,1,0,0,1,1,0,0)
                // gives sendBreak(1) 200 ms, sendBreak(0) 400, sendBreak(1) 400, sendBreak(0) 400
                // in the loop, then sendBreak(1) 400 after it.
                for (int bitPos = 0; bitPos < 8; bitPos++) {
                    int bit = ((echoCheckByte[0] & (1 << bitPos)) == 0) ? 0 : 1;

                    if ((previousBit ^ bit) == 0) {
                        bitCount++;
                        continue;
                    }

                    sendBreak(previousBit != 0 ? 0 : 1);
                    Thread.sleep((long)(bitCount * 200));

                    previousBit = bit;
                    bitCount = 1;
                }

                // Emits the last run, which the loop always leaves pending.
                sendBreak(previousBit != 0 ? 0 : 1);
                Thread.sleep((long)(bitCount * 200));

                // Whatever the last bit, the line ends with a sendBreak(0) call before the 200 ms
                // pause: either the one just made or this one.
                if (previousBit == 0) {
                    sendBreak(0);
                }

                Thread.sleep(200);
                UsbSerialPort serialPort = port;
                // Back to the working speed for the exchange that handleInitResponse continues.
                serialPort.setParameters(Main.baseSpeedB, 8, 1, 0);
                slowInitRunning = false;
                Main.writeLog2("Slow Init: Stop\n");
                // Reached only when nothing above threw; after an exception slowInitRunning stays
                // true and slowInitTask is not posted.
                mainHandler.postDelayed(slowInitTask, 300);
            } catch (InterruptedException | NullPointerException exception) {
                Main.writeLog2("Slow Init Expection: " + exception + "\n");
                exception.printStackTrace();
            } catch (IOException exception) {
                Main.writeLog2("Slow Init Expection: " + exception + "\n");
                exception.printStackTrace();
            }
            return;
        }

        sendMessage(16, 7, -1, null);

        // Give-up check. Starting from Main.lastLength 25 and initRetries 3, calls 1 to 3 only
        // count initRetries down and each later call adds 1, so call 14 raises it to 36 and call
        // 15 lands here, resets the counters and reports Main.busErrorText.
        if (Main.lastLength > 35) {
            Main.lastLength = 25;
            initRetries = 3;
            ecuInitialized = false;
            responseReceived = false;
            retryCount = 0;

            sendMessage(16, 6, -1, null);
            message = Main.busErrorText.getBytes();
            sendMessage(21, message.length, -1, message);
            return;
        }

        try {
            // The wake byte goes out at 200 baud; this method does not restore the speed
            // afterwards.
            port.setParameters(200, 8, 1, 0);
        } catch (IOException | NullPointerException exception2) {
            exception2.printStackTrace();
        }

        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            // Pass through
        }

        // Posted before the write, so its delay of Main.counter plus Main.lastLength ms runs from
        // here; that delay grows by 1 ms per attempt once initRetries is spent.
        mainHandler.postDelayed(keepAliveTask, Main.counter + Main.lastLength);

        try {
            port.write(wakeByte, 0);
        } catch (IOException exception2) {
            exception2.printStackTrace();
        }

        if (initRetries > 0) {
            initRetries--;
        } else {
            Main.lastLength++;
        }
    }

    /**
     * Drops the port and the USB receiver together. needsReopen makes the next connectPort start a
     * read thread again; the port is closed only when both port and connection are set.
     */
    private void closePort() {
        needsReopen = true;
        receiveLength = 0;
        ecuInitialized = false;
        responseReceived = false;
        if (port != null && connection != null) {
            try {
                port.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            port = null;
            connection = null;
        }
        if (receiverRegistered) {
            context.unregisterReceiver(usbReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Uppercase hex, two characters per byte with no separators, for the first count bytes; count
     * must not exceed the array length and a null array gives null. Example: {0x0A, (byte) 0xF3}
     * with count 2 gives 0AF3.
     */
    public static String toHex(byte[] bytes, int count) {
        if (bytes == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(count * 2);
        for (int i = 0; i < count; i++) {
            builder.append("0123456789ABCDEF".charAt((bytes[i] & 240) >> 4));
            builder.append("0123456789ABCDEF".charAt(bytes[i] & 15));
        }
        return builder.toString();
    }

    /**
     * Like toHex but for bytes offset to offset + length - 1; withSpaces adds a space after every
     * byte, the last one included, so 0x12, 0x34 gives "12 34 ".
     */
    public static String toHexRange(byte[] bytes, int offset, int length, boolean withSpaces) {
        if (bytes == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(length * 2 + (withSpaces ? 1 : 0) * length);
        for (int i = offset; i < offset + length; i++) {
            builder.append("0123456789ABCDEF".charAt((bytes[i] & 240) >> 4));
            builder.append("0123456789ABCDEF".charAt(bytes[i] & 15));
            if (withSpaces) {
                builder.append(" ");
            }
        }
        return builder.toString();
    }

    /**
     * With no open port, state is reset through onDisconnected and a port opened. With an open
     * port, the wakeup frame is rebuilt and the adapter reconfigured only when needsReopen is
     * false; an open port with needsReopen true is left alone.
     */
    @Override
    public synchronized void onConnected() {
        if (port == null || connection == null) {
            onDisconnected();
            connectPort();
        } else if (!needsReopen) {
            buildWakeupFrame();
            configureAdapter();
        }
    }

    /**
     * Opens the first driver if needed. The read thread, adapter setup, device-name message and
     * link state 2 follow only when needsReopen is true, and after openDriver only if a connection
     * was obtained.
     */
    private void connectPort() {
        ecuInitialized = false;
        responseReceived = false;
        retryCount = 0;
        if (port == null || connection == null) {
            openDriver();
            if (connection != null && needsReopen) {
                new Thread(readLoopTask).start();
                configureAdapter();
                sendDeviceName(port.getDriver().getClass().getSimpleName());
                setLinkState(2);
            }
        } else if (needsReopen) {
            new Thread(readLoopTask).start();
            configureAdapter();
            sendDeviceName(port.getDriver().getClass().getSimpleName());
            setLinkState(2);
        }
    }

    @Override
    public void onConnecting() {
        responseReceived = false;
    }

    /**
     * Returns every transfer flag and the fast-init timing to its start values and rebuilds the
     * wakeup frame, so the next init starts from Main.lastLength 25 with three retries;
     * usbReceiver is registered again if closePort removed it.
     */
    @Override
    public synchronized void onDisconnected() {
        setLinkState(0);
        receiveLength = 0;
        awaitingReply = false;
        awaitingEcho = false;
        ecuInitialized = false;
        responseReceived = false;
        retryCount = 0;
        resendPending = false;
        echoPending = false;
        Main.lastLength = 25;
        initRetries = 3;
        buildWakeupFrame();
        if (!receiverRegistered) {
            context.registerReceiver(usbReceiver, usbFilter);
            receiverRegistered = true;
        }
        // In Main.COMM_SERIAL ready keeps its current value.
        if (Main.getState() != Main.COMM_SERIAL) {
            ready = true;
        }
    }

    /**
     * Unlike onDisconnected this closes the port and unregisters the receiver, so a later
     * onConnected finds no port and opens one again.
     */
    @Override
    public synchronized void onConnectionLost() {
        awaitingReply = false;
        receiveLength = 0;
        closePort();
        setLinkState(0);
    }

    /**
     * Opens the first probed driver's first port and configures it; each failure path shows a
     * toast, logs the message and returns early.
     */
    private void openDriver() {
        List<UsbSerialDriver> drivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
        if (drivers.isEmpty()) {
            String message = "Serial port " + context.getString(R.string.not_found);
            showToast(message);
            Main.writeLog2(message + "\n");
            return;
        }

        UsbSerialDriver driver = drivers.get(0);
        // From API 31 a PendingIntent has to state its mutability; an implicit one must be
        // immutable.
        int flags = SdkChecks.atLeastApi31Ext() ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent permissionIntent = PendingIntent.getBroadcast(
                context, 0, new Intent("ru.norvolin.OpenDiag.USB_PERMISSION"), flags);

        // requestPermission does not wait for the answer, so without permission this call leaves
        // connection unset unless one was already held, and the failure branch below runs.
        if (usbManager.hasPermission(driver.getDevice())) {
            connection = usbManager.openDevice(driver.getDevice());
        } else {
            usbManager.requestPermission(driver.getDevice(), permissionIntent);
        }

        if (connection == null) {
            String message = context.getString(R.string.connect_failed) + " Serial UART!";
            showToast(message);
            Main.writeLog2(message + "\n");
            return;
        }

        port = driver.getPorts().get(0);
        try {
            port.open(connection);
        } catch (IOException exception) {
            String message = "Error opening device: " + exception.getMessage();
            Log.e("KCanChatService", "Error setting up device: " + exception.getMessage(), exception);
            showToast(message);
            Main.writeLog2(message + "\n");

            // The half-opened port is closed and both statics cleared, so the next connectPort
            // probes again from the start.
            try {
                port.close();
            } catch (IOException e) {
                // Pass through
            }

            port = null;
            connection = null;
            return;
        }

        // Sets speed and lines and, in Main.BUS_CAN, sends the CAN filter.
        configureAdapter();
        showToast("Serial device: " + port.getDriver().getClass().getSimpleName());
        Main.writeLog2("Device: " + port.getDriver().getClass().getSimpleName() + "\n");
        Main.writeLog2("VID: " + port.getDriver().getDevice().getVendorId()
                     + " PID: " + port.getDriver().getDevice().getProductId() + "\n");
    }

    /**
     * Frames one hex string by Main.getInterfaceState() and writes it. A message of odd length
     * returns after the purge below without sending, and a non-hex pair makes Integer.decode throw
     * NumberFormatException, which is not caught here.
     */
    @Override
    public void onMessage(String message) {
        int bytesWritten = 0;
        if (connection == null) {
            Log.e("KCanChatService", "SendMessage: device not open");
            setLinkState(0);
            return;
        }
        try {
            // Purging and zeroing receiveLength discard bytes left from an earlier exchange, so
            // the next bytes read begin with this frame's echo.
            port.purgeHwBuffers(true, true);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        receiveLength = 0;
        // A scheduled clearEchoTask belongs to the previous frame and is cancelled.
        if (echoPending) {
            mainHandler.removeCallbacks(clearEchoTask);
            echoPending = false;
        }
        int interfaceState = Main.getInterfaceState();
        int packetLength = 0;
        int segmentCount = 0;
        int segmentLength = 0;
        switch (interfaceState) {
            case 0:
            case 2:
            case 4: {
                expectedEcho.clear();
                if (message.length() % 2 > 0) {
                    return;
                }

                // Up to 63 data bytes use a first byte of 128 plus the length; more use 128 with a
                // separate length byte after the Main.pollCounter and Main.dataLow bytes. Example:
                // "1089" with 0x10 and 0xF1 gives 82 10 F1 10 89 1C, since 0x82 + 0x10 + 0xF1 +
                // 0x10 + 0x89 = 540 and 540 mod 256 = 0x1C.
                segmentLength = message.length() / 2;
                // Locks the same object as parseReceived, so expectedEcho is not read there while
                // it is rebuilt.
                synchronized (this) {
                    if (segmentLength > 63) {
                        expectedEcho.add(Integer.valueOf(128));
                        expectedEcho.add(Integer.valueOf(Main.pollCounter & 255));
                        expectedEcho.add(Integer.valueOf(Main.dataLow & 255));
                        expectedEcho.add(Integer.valueOf(segmentLength));
                    } else if (segmentLength > 0) {
                        expectedEcho.add(Integer.valueOf(128 + segmentLength));
                        expectedEcho.add(Integer.valueOf(Main.pollCounter & 255));
                        expectedEcho.add(Integer.valueOf(Main.dataLow & 255));
                    } else {
                        return;
                    }

                    for (int i = 0; i < message.length(); i += 2) {
                        expectedEcho.add(Integer.decode("0x" + message.charAt(i) + message.charAt(i + 1)));
                    }

                    segmentCount = 0;
                    // The sum is not masked; byteValue below keeps only its low 8 bits.
                    for (int i2 = 0; i2 < expectedEcho.size(); i2++) {
                        segmentCount += ((Integer) expectedEcho.get(i2)).intValue();
                    }
                    expectedEcho.add(Integer.valueOf(segmentCount));
                }

                // sendBuffer keeps the same bytes for matchPrefix to compare with the echo.
                for (int i3 = 0; i3 < expectedEcho.size(); i3++) {
                    sendBuffer[i3] = ((Integer) expectedEcho.get(i3)).byteValue();
                }

                Main.writeLog2("Send service: " + toHex(sendBuffer, expectedEcho.size()) + "\n");
                if (ecuInitialized) {
                    Main.writeLog("Send:\t81\n");
                }

                int bytesToSend = expectedEcho.size();
                byte[] bytesToSendArray = new byte[bytesToSend];
                for (int i4 = 0; i4 < expectedEcho.size(); i4++) {
                    bytesToSendArray[i4] = ((Integer) expectedEcho.get(i4)).byteValue();
                }

                try {
                    awaitingEcho = true;
                    // awaitingEcho is raised before the write, while awaitingReply below is set
                    // only when the write returns without IOException.
                    bytesWritten = port.write(bytesToSendArray, 250);
                    if (Main.connectionState2 > 9 || Main.connectionState2 == 1) {
                        // activeDelay is the rate configureAdapter passes to setParameters, so
                        // this is ten bit times per byte in ms plus 60, with 250 as the minimum.
                        // Example: 6 bytes at 10400 baud give 5 + 60 = 65, raised to 250.
                        int timeoutMs = (bytesToSend * 10000) / Main.activeDelay + 60;
                        if (timeoutMs < 250) {
                            timeoutMs = 250;
                        }
                        mainHandler.postDelayed(sendTimeoutTask, timeoutMs);
                    }
                    awaitingReply = true;
                } catch (IOException exception2) {
                    exception2.printStackTrace();
                }

                // A short write is only logged; the flags stay set and any timeout stays posted.
                if (bytesWritten < bytesToSend) {
                    Main.writeLog2("Serial: driver write error!\n");
                }
                return;
            }
            case 1: {
                // State 1 frame: the escaped data bytes, a checksum that makes the escaped bytes
                // sum to 0 mod 256, then 0x0D.
                if (message.length() % 2 > 0) {
                    return;
                }
                synchronized (this) {
                    expectedEcho.clear();
                    for (int i = 0; i < message.length(); i += 2) {
                        expectedEcho.add(Integer.decode("0x" + message.charAt(i) + message.charAt(i + 1)));
                    }
                }

                // 0x0D and 0x40 are escaped as 0x40 followed by (value - 0x40)
                int escapedLength = 0;
                for (int i = 0; i < expectedEcho.size(); i++) {
                    byte byteValue = ((Integer) expectedEcho.get(i)).byteValue();
                    if (byteValue == 13) {
                        sendBuffer[escapedLength] = 64;
                        escapedLength++;
                        sendBuffer[escapedLength] = (byte) -51;
                    } else if (byteValue == 64) {
                        sendBuffer[escapedLength] = 64;
                        escapedLength++;
                        sendBuffer[escapedLength] = 0;
                    } else {
                        sendBuffer[escapedLength] = byteValue;
                    }
                    escapedLength++;
                }

                // Sums signed bytes; masking with 255 gives the same low byte as an unsigned sum.
                // Example: escaped bytes 01 02 sum to 3 and (~3 + 1) & 255 = 0xFD, so the frame is
                // 01 02 FD 0D.
                int checksum = 0;
                for (int i = 0; i < escapedLength; i++) {
                    checksum += sendBuffer[i];
                }
                sendBuffer[escapedLength] = (byte) ((~(checksum & 255) + 1) & 255);
                sendBuffer[escapedLength + 1] = 13;
                int frameLength = escapedLength + 2;

                // expectedEcho is rebuilt as the whole escaped frame, so its size equals the echo
                // length parseKwpFrames strips.
                synchronized (this) {
                    expectedEcho.clear();
                    for (int i = 0; i < frameLength; i++) {
                        expectedEcho.add(Integer.valueOf(sendBuffer[i]));
                    }
                }

                byte[] frame = new byte[frameLength];
                System.arraycopy(sendBuffer, 0, frame, 0, frameLength);
                Main.writeLog2("Send service: " + toHex(frame, frameLength) + "\n");
                try {
                    // Set before the write, so a reply arriving during it is not dropped.
                    awaitingReply = true;
                    bytesWritten = port.write(frame, 250);
                    if (Main.connectionState2 > 9 || Main.connectionState2 == 1) {
                        // parseKwpFrames cancels this once a frame ending in 0x0D arrives.
                        mainHandler.postDelayed(receiveTimeoutTask, 1500);
                    }
                } catch (IOException exception) {
                    exception.printStackTrace();
                }

                if (bytesWritten < frameLength) {
                    Main.writeLog2("Serial: driver write error!\n");
                }
                return;
            }
            case 8: {
                expectedEcho.clear();
                if (message.length() % 2 > 0) {
                    return;
                }

                // Header bytes 96 and 12, then the four canFilterId bytes.
                byte[] value = txFrame;
                value[0] = (byte) 96;
                value = txFrame;
                value[1] = (byte) 12;
                value = txFrame;
                value[2] = canFilterId[0];
                value = txFrame;
                value[3] = canFilterId[1];
                value = txFrame;
                value[4] = canFilterId[2];
                value = txFrame;
                value[5] = canFilterId[3];

                packetLength = message.length() / 2;
                // Up to 7 data bytes fit one frame: byte 6 holds the length and unused data bytes
                // are zeroed. Example: "1A2B" gives byte 6 = 2, bytes 7 and 8 = 1A 2B, bytes 9 to
                // 13 = 0.
                if (packetLength < 8) {
                    txFrame[6] = (byte) packetLength;
                    for (int j = 0; j < message.length(); j += 2) {
                        expectedEcho.add(Integer.decode("0x" + message.charAt(j) + message.charAt(j + 1)));
                    }

                    for (int j2 = 0; j2 < expectedEcho.size(); j2++) {
                        txFrame[j2 + 7] = ((Integer) expectedEcho.get(j2)).byteValue();
                    }

                    for (int j3 = expectedEcho.size() + 7; j3 < 14; j3++) {
                        txFrame[j3] = (byte) 0;
                    }
                } else {
                    // Longer messages: byte 6 is 0x10 with bits 8 to 11 of the length, byte 7 the
                    // low length byte, bytes 8 to 13 the first 6 data bytes; the rest waits in
                    // pendingHex for a type-3 flow record in parseCanFrames. Example: 20 bytes
                    // give 10 14 and txFrameTotal = ceil(14 / 7) = 2.
                    pendingHex = message;
                    // Only 12 bits of the length fit, so lengths above 4095 lose their top bits
                    // here.
                    txFrame[6] = (byte) ((packetLength & 3840) >> 8 | 16);
                    txFrame[7] = (byte) (packetLength & 255);
                    for (int k = 0; k < 6; k++) {
                        txFrame[k + 8] = Integer.decode("0x" + pendingHex.charAt(k * 2)
                                + pendingHex.charAt((k * 2) + 1)).byteValue();
                    }
                    txFrameIndex = 0;
                    segmentCount = packetLength - 6;
                    txFrameTotal = (segmentCount / 7) + (segmentCount % 7 > 0 ? 1 : 0);
                }

                try {
                    // Set before the write, so a reply arriving during it is not dropped.
                    awaitingReply = true;
                    bytesWritten = port.write(txFrame, 250);
                    Main.writeLog2("Send service: " + toHex(txFrame, txFrame.length) + "\n");
                } catch (IOException exception3) {
                    exception3.printStackTrace();
                }

                if (bytesWritten < txFrame.length) {
                    Main.writeLog2("Serial: driver write error!\n");
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Reads frames in the state 1 format onMessage writes. Chunks pile up until the buffer ends in
     * 0x0D; then the echo is removed, the checksum checked, the escapes undone and the payload
     * sent as hex. A negative count only logs and keeps the buffer, and while no reply is awaited
     * each chunk is discarded.
     */
    final void parseKwpFrames(byte[] bytes, int count) {
        if (count < 0) {
            Main.writeLog2("RBuffer: read -1. Reconnect!\n");
            return;
        }
        System.arraycopy(bytes, 0, receiveBuffer, receiveLength, count);
        receiveLength += count;
        if (awaitingReply) {
            if (receiveLength <= 0) {
                return;
            }

            Main.writeLog2("Receive thread: " + toHex(bytes, count) + "\n");
            Main.writeLog2("Receive read: " + toHex(receiveBuffer, receiveLength) + "\n");
            // Exactly the echo length with a match means only the echo has come, so it is dropped
            // and ready set; a longer matching buffer has the echo shifted off; a shorter one
            // waits unless ready is already true. A non-matching buffer of equal or greater length
            // is processed as it stands.
            if (receiveLength == expectedEcho.size()) {
                if (matchPrefix(receiveBuffer, sendBuffer, expectedEcho.size())) {
                    receiveLength = 0;
                    ready = true;
                    return;
                }
            } else if (receiveLength > expectedEcho.size()) {
                if (matchPrefix(receiveBuffer, sendBuffer, expectedEcho.size())) {
                    int bytesToSkip = expectedEcho.size();
                    for (int prevIndex = 0; prevIndex < receiveLength; prevIndex++) {
                        int checkIndex = prevIndex - bytesToSkip;
                        if (checkIndex > -1) {
                            receiveBuffer[checkIndex] = receiveBuffer[prevIndex];
                        }
                    }
                    receiveLength -= bytesToSkip;
                    ready = true;
                }
            } else if (!ready) {
                return;
            }
            // A frame is complete only when the buffer ends with 0x0D; otherwise wait for more
            // bytes.
            if (receiveBuffer[receiveLength - 1] != 13) {
                return;
            }
            mainHandler.removeCallbacks(receiveTimeoutTask);
            // While ready is still false, everything up to and including the first 0x0D before the
            // last byte is taken as the echo and dropped; if there is none the whole buffer is
            // processed.
            if (!ready) {
                int i = -1;
                for (int checksumIndex = 0; checksumIndex < receiveLength - 1; checksumIndex++) {
                    if (receiveBuffer[checksumIndex] == 13) {
                        i = checksumIndex;
                        break;
                    }
                }
                if (i > -1) {
                    int skip = i + 1;
                    for (int idx = 0; idx < receiveLength; idx++) {
                        int target = idx - skip;
                        if (target > -1) {
                            receiveBuffer[target] = receiveBuffer[idx];
                        }
                    }
                    receiveLength -= skip;
                    ready = true;
                }
            }
            // Two bytes or fewer leave no payload before checksum and 0x0D, so Main.lastError is
            // reported and the wait ends.
            if (receiveLength <= 2) {
                awaitingReply = false;
                receiveLength = 0;
                String errorMessage = Main.lastError;
                sendMessage(21, errorMessage.getBytes().length, -1, errorMessage.getBytes());
                return;
            }
            // receiveLength now excludes checksum and 0x0D, and receiveBuffer[receiveLength] is
            // the checksum. A mismatch is only logged and the payload is still delivered.
            receiveLength -= 2;
            int computedChecksum = 0;
            for (int x = 0; x < receiveLength; x++) {
                computedChecksum += receiveBuffer[x];
            }
            if (((~(computedChecksum & 255) + 1) & 255) != (receiveBuffer[receiveLength] & 255)) {
                Main.writeLog2("RBuffer: Checksum error\n");
            }
            // Undoes the escaping in place: 0x40 followed by x becomes (x + 0x40) & 255, so 40 CD
            // gives 0x0D and 40 00 gives 0x40.
            int unescaped = 0;
            for (int f = 0; f < receiveLength; f++) {
                int i3 = receiveBuffer[f];
                if (i3 == 64) {
                    f++;
                    receiveBuffer[unescaped] = (byte) ((receiveBuffer[f] + i3) & 255);
                } else if (unescaped < f) {
                    receiveBuffer[unescaped] = receiveBuffer[f];
                }
                unescaped++;
            }
            String hexString = toHex(receiveBuffer, unescaped);
            Main.writeLog2("Receive service: " + hexString + "\n");
            sendMessage(21, hexString.getBytes().length, -1, hexString.getBytes());
            ready = false;
            awaitingReply = false;
        }
        // Reached after a delivered reply or when no reply is awaited; both leave the buffer
        // empty.
        receiveLength = 0;
    }

    /**
     * Reads frames in the state 0, 2 and 4 format. With isInitResponse true the bytes are already
     * in receiveBuffer from handleInitResponse, so they are not appended again and the echo checks
     * are skipped. A complete frame has its checksum checked and header stripped, and the payload
     * is sent as hex unless it asks to wait or to be resent.
     */
    final void parseReceived(byte[] bytes, int count, boolean isInitResponse) {
        Main.writeLog2("Receive thread: " + toHex(bytes, count) + "\n");

        if (!isInitResponse) {
            if (!awaitingReply && !awaitingEcho) {
                receiveLength = 0;
                Main.writeLog2("Receive thread: do not wait for an answer: ignored\n");
                return;
            }
            System.arraycopy(bytes, 0, receiveBuffer, receiveLength, count);
            receiveLength += count;
            // Same lock as the block in onMessage that builds expectedEcho.
            synchronized (this) {
                // A buffer holding exactly the echo has no reply bytes yet; resendTask is posted
                // for 450 ms and the bytes are kept.
                if (receiveLength == expectedEcho.size()) {
                    if (matchPrefix(receiveBuffer, sendBuffer, expectedEcho.size())) {
                        mainHandler.removeCallbacks(sendTimeoutTask);
                        resendPending = true;
                        mainHandler.postDelayed(resendTask, 450);
                        return;
                    }
                } else if (receiveLength > expectedEcho.size()) {
                    // Echo plus reply bytes: the echo is shifted off and a 1500 ms
                    // receiveTimeoutTask started.
                    if (matchPrefix(receiveBuffer, sendBuffer, expectedEcho.size())) {
                        awaitingEcho = false;
                        mainHandler.removeCallbacks(sendTimeoutTask);
                        int bytesToSkip = expectedEcho.size();
                        for (int prevIndex = 0; prevIndex < receiveLength; prevIndex++) {
                            int checkIndex = prevIndex - bytesToSkip;
                            if (checkIndex > -1) {
                                receiveBuffer[checkIndex] = receiveBuffer[prevIndex];
                            }
                        }
                        receiveLength -= bytesToSkip;
                        ready = true;
                        mainHandler.postDelayed(receiveTimeoutTask, 1500);
                    }
                } else {
                    // Fewer bytes than the echo: before ready only more bytes can help; after it,
                    // a 128 header or a 129 to 191 header whose checksum has not come yet waits
                    // for more.
                    if (!ready) {
                        return;
                    }
                    if ((receiveBuffer[0] & 255) == 128) {
                        return;
                    }
                    if ((receiveBuffer[0] & 255) > 128 && (receiveBuffer[0] & 255) < 192 && receiveLength <= (receiveBuffer[0] & 255) - 125) {
                        return;
                    }
                }
            }
        }
        Main.writeLog2("Receive read: " + toHex(receiveBuffer, receiveLength) + "\n");

        // Header 128, two more header bytes, then the data length in byte 3: the frame is length +
        // 4 bytes followed by the checksum, so more than frameLength bytes are needed, and bytes
        // after the checksum are dropped.
        if ((receiveBuffer[0] & 255) == 128) {
            if (receiveLength < 4) {
                return;
            }
            int frameLength = (receiveBuffer[3] & 255) + 4;
            if (receiveLength < frameLength) {
                return;
            }
            if (receiveLength == frameLength) {
                return;
            }
            if (receiveLength > frameLength) {
                int checksum = 0;
                for (int i3 = 0; i3 < frameLength; i3++) {
                    checksum += receiveBuffer[i3] & 255;
                }
                // The checksum is the plain byte sum mod 256, not negated as in state 1. A
                // mismatch ends the wait and reports Main.dataErrorReply.
                if ((receiveBuffer[frameLength] & 255) != (checksum & 255)) {
                    receiveLength = 0;
                    awaitingReply = false;
                    String ackMessage = Main.dataErrorReply;
                    sendMessage(21, ackMessage.getBytes().length, -1, ackMessage.getBytes());
                    return;
                }
                receiveLength = frameLength;
            }
            shortFrame = false;
        } else if ((receiveBuffer[0] & 255) <= 128 || (receiveBuffer[0] & 255) >= 192) {
            if (!awaitingReply) {
                receiveLength = 0;
                return;
            } else {
                if (!echoPending) {
                    echoPending = true;
                    mainHandler.postDelayed(clearEchoTask, 500);
                }
                return;
            }
        } else {
            // The data length is byte 0 minus 128, plus three header bytes, so frameLength = byte
            // 0 - 125. Example: 82 F1 10 50 81 cs has frameLength 5 and needs 6 bytes.
            int frameLength = (receiveBuffer[0] & 255) - 125;
            if (receiveLength < frameLength) {
                return;
            }
            if (receiveLength == frameLength) {
                return;
            }
            if (receiveLength > frameLength) {
                int checksum = 0;
                for (int i4 = 0; i4 < frameLength; i4++) {
                    checksum += receiveBuffer[i4] & 255;
                }
                if ((receiveBuffer[frameLength] & 255) != (checksum & 255)) {
                    receiveLength = 0;
                    awaitingReply = false;
                    String ackMessage2 = Main.dataErrorReply;
                    sendMessage(21, ackMessage2.getBytes().length, -1, ackMessage2.getBytes());
                    return;
                }
                receiveLength = frameLength;
            }
            shortFrame = true;
        }

        // The header, 3 or 4 bytes, is shifted off; the checksum already lies past receiveLength,
        // so only data bytes remain.
        mainHandler.removeCallbacks(receiveTimeoutTask);
        for (int idx = 0; idx < receiveLength; idx++) {
            int target = idx - (shortFrame ? 3 : 4);
            if (target > -1) {
                receiveBuffer[target] = receiveBuffer[idx];
            }
        }
        // Data of 127, any byte, 120 is treated as a wait: a toast is shown, the buffer cleared
        // and the receive timeout set to 5000 ms.
        if ((receiveLength -= (shortFrame ? 3 : 4)) >= 3
                && (receiveBuffer[0] & 255) == 127
                && (receiveBuffer[2] & 255) == 120) {
            receiveLength = 0;
            sendData(15, "toast", context.getString(R.string.wait_78));
            mainHandler.postDelayed(receiveTimeoutTask, 5000);
            return;
        }
        awaitingReply = false;
        retryCount = 0;
        receivedBytes.clear();
        for (int i6 = 0; i6 < receiveLength; i6++) {
            receivedBytes.add(Integer.valueOf(receiveBuffer[i6] & 255));
        }
        receiveLength = 0;
        int frameLength = receivedBytes.size();
        byte[] frameBytes = new byte[frameLength];
        for (int i7 = 0; i7 < receivedBytes.size(); i7++) {
            frameBytes[i7] = ((Integer) receivedBytes.get(i7)).byteValue();
        }
        ready = false;
        Main.writeLog2("Receive service: " + toHex(frameBytes, frameLength) + "\n");
        // A three-byte reply of 127 followed by 129 or 130 is not passed on; resendTask resends
        // after 450 ms.
        if (frameLength == 3 && (frameBytes[0] & 255) == 127) {
            if ((frameBytes[1] & 255) == 129 || (frameBytes[1] & 255) == 130) {
                resendPending = true;
                responseReceived = false;
                mainHandler.postDelayed(resendTask, 450);
                return;
            }
        }
        responseReceived = true;
        String receivedHex = toHex(frameBytes, frameLength);
        sendMessage(21, receivedHex.getBytes().length, -1, receivedHex.getBytes());
    }

    /**
     * Reads adapter records, each a type byte, a length byte and that many bytes. Leading 96, 0
     * pairs are skipped, records of types 83, 84 and 112 are handled, complete records consumed
     * and a partial one kept for the next call. The second parameter is the byte count, and a
     * negative value only logs.
     */
    final void parseCanFrames(byte[] bytes, int offset) {
        if (offset < 0) {
            Main.writeLog2("RBuffer: read -1. Reconnect!\n");
            return;
        }
        // Any new bytes cancel the part timeout; it is posted again below when a wait is still
        // due.
        mainHandler.removeCallbacks(multiFrameTimeoutTask);
        Main.writeLog2("Receive thread: " + toHex(bytes, offset) + "\n");
        System.arraycopy(bytes, 0, receiveBuffer, receiveLength, offset);
        receiveLength += offset;
        Main.writeLog2("Receive read: " + toHex(receiveBuffer, receiveLength) + "\n");
        if (awaitingReply) {
            // Pairs 96, 0 are skipped up to the last one before other data, which is then dropped
            // too: 60 00 60 00 70 .. leaves 70 ... A lone remaining pair posts a 1000 ms
            // multiFrameTimeoutTask and clears the buffer, and 96 followed by anything but 0 ends
            // the wait.
            if (receiveLength > 0 && receiveBuffer[0] == (byte) 96) {
                if (receiveLength > 1 && receiveBuffer[1] == 0) {
                    int skipCount = 0;
                    while (true) {
                        int i = skipCount;
                        if (i >= receiveLength || i + 2 >= receiveLength || receiveBuffer[i + 2] != (byte) 96) {
                            break;
                        }
                        skipCount = i + 2;
                    }
                    System.arraycopy(receiveBuffer, skipCount, receiveBuffer, 0, receiveLength - skipCount);
                    int remaining = receiveLength - skipCount;
                    receiveLength = remaining;
                    if (remaining == 1) {
                        return;
                    } else if (remaining == 2) {
                        if (receiveBuffer[0] == (byte) 96) {
                            mainHandler.postDelayed(multiFrameTimeoutTask, 1000);
                            Main.writeLog2("Receive service: " + toHexRange(receiveBuffer, 0, 2, false) + "\n");
                            receiveLength = 0;
                            return;
                        }
                    } else if (receiveLength > 2 && receiveBuffer[0] == (byte) 96) {
                        System.arraycopy(receiveBuffer, 2, receiveBuffer, 0, receiveLength - 2);
                        receiveLength -= 2;
                    }
                } else if (receiveLength == 1) {
                    return;
                } else {
                    receiveLength = 0;
                    awaitingReply = false;
                    return;
                }
            }
            while (receiveLength > 1) {
                int frameLen = receiveBuffer[1];
                if (receiveLength >= frameLen + 2) {
                    byte frameType = receiveBuffer[0];
                    // 83 is also the first byte of canFilterFrame; a zero-length record of this
                    // type is logged as the filter confirmation.
                    if (frameType == 83) {
                        if (frameLen == 0) {
                            Main.writeLog2("Receive service: set filter OK\n");
                        }
                    } else if (frameType == 84) {
                        if (frameLen == 2 && receiveLength > 3) {
                            // Bit 0x10 of the first status byte marks an error. The answer is "CAN
                            // ERROR", otherwise Main.canOkReply.
                            canStatus = (receiveBuffer[2] & 255) * 256 + (receiveBuffer[3] & 255);
                            boolean isError = (receiveBuffer[2] & 16) > 0;
                            Main.writeLog2("Receive service: CAN " + (isError ? "ERROR" : "OK") + "\n");
                            awaitingReply = false;
                            String canMessage = isError ? "CAN ERROR" : Main.canOkReply;
                            sendMessage(21, canMessage.getBytes().length, -1, canMessage.getBytes());
                        }
                    } else if (frameType == 112) {
                        // Type 112: bytes 2 and 3 must equal the first two canFilterMask bytes, or
                        // the answer is <DATA ERROR. The high nibble of byte 6 selects: 0 a whole
                        // reply, 1 the first record of a longer one, 2 a numbered part, 3 a flow
                        // record for a segmented send.
                        if (receiveBuffer[2] != canFilterMask[0] || receiveBuffer[3] != canFilterMask[1]) {
                            sendMessage(21, "<DATA ERROR".getBytes().length, -1, "<DATA ERROR".getBytes());
                            awaitingReply = false;
                        } else if (((receiveBuffer[6] & 240) >> 4) == 0) {
                            if (receiveBuffer[7] == (byte) 127 && receiveBuffer[9] == (byte) 120) {
                                // response pending: keep waiting for the final answer
                                if (receiveLength == frameLen + 2) {
                                    mainHandler.postDelayed(multiFrameTimeoutTask, 5000);
                                }
                            } else {
                                // Byte 6 is the data length here, so bytes 7 to 6 + length are
                                // sent as hex without spaces.
                                String hexRange = toHexRange(receiveBuffer, 7, receiveBuffer[6], false);
                                Main.writeLog2("Receive service: " + hexRange + "\n");
                                sendMessage(21, hexRange.getBytes().length, -1, hexRange.getBytes());
                                awaitingReply = false;
                            }
                        } else if (((receiveBuffer[6] & 240) >> 4) == 1) {
                            // 12-bit length from the low nibble of byte 6 and byte 7; 6 bytes come
                            // in this record and the rest in 7-byte parts. Example: 10 14 gives 20
                            // bytes, 14 left and 2 parts, and the text starts 014 followed by "
                            // \r0: " and the six bytes.
                            int totalLen = ((receiveBuffer[6] & 15) * 256) + (receiveBuffer[7] & 255) - 6;
                            multiFrameTotal = (totalLen / 7) + (totalLen % 7 > 0 ? 1 : 0);
                            multiFrameCount = 0;
                            multiFrameText.setLength(0);
                            multiFrameText.append("0123456789ABCDEF".charAt(receiveBuffer[6] & 15))
                                    .append("0123456789ABCDEF".charAt((receiveBuffer[7] & 240) >> 4))
                                    .append("0123456789ABCDEF".charAt(receiveBuffer[7] & 15));
                            multiFrameText.append(" \r0: ").append(toHexRange(receiveBuffer, 8, 6, true)).append("\r");
                            // Asks the other side for the remaining parts.
                            sendFlowControl();
                        } else if (((receiveBuffer[6] & 240) >> 4) != 2) {
                            if (((receiveBuffer[6] & 240) >> 4) == 3) {
                                switch (receiveBuffer[6] & 15) {
                                    case 0:
                                        // Byte 7 is how many parts to send, where 0 or more than
                                        // remain means all remaining, and byte 8 the pause in ms
                                        // before each part.
                                        int blockSize = receiveBuffer[7] & 255;
                                        int frameDelay = receiveBuffer[8] & 255;
                                        if (blockSize == 0 || blockSize > txFrameTotal - txFrameIndex) {
                                            blockSize = txFrameTotal - txFrameIndex;
                                        }
                                        int firstFrame = txFrameIndex;
                                        for (int seq = firstFrame; seq < firstFrame + blockSize; seq++) {
                                            // Each part gets sequence nibble (index + 1) & 15 with
                                            // 0x20 and the next 7 bytes of pendingHex after its
                                            // first 12 characters; bytes past the end become 0
                                            // through the IndexOutOfBoundsException catch.
                                            // Example: an 18-byte message leaves 12 bytes, so part
                                            // 2 carries 5 bytes and two zeros.
                                            txFrame[6] = (byte) (((seq + 1) & 15) | 32);
                                            for (int b = 0; b < 7; b++) {
                                                try {
                                                    txFrame[b + 7] = Integer.decode("0x" + pendingHex.charAt((seq * 14) + 12 + (b * 2))
                                                            + pendingHex.charAt((seq * 14) + 13 + (b * 2))).byteValue();
                                                } catch (IndexOutOfBoundsException e) {
                                                    txFrame[b + 7] = (byte) 0;
                                                }
                                            }
                                            try {
                                                // The pause blocks the calling thread; txFrameIndex
                                                // advances only after a write that throws no
                                                // exception.
                                                Thread.sleep(frameDelay);
                                                port.write(txFrame, 250);
                                                txFrameIndex++;
                                                Main.writeLog2("Send service: " + toHex(txFrame, txFrame.length) + "\n");
                                            } catch (InterruptedException | IOException exception) {
                                                exception.printStackTrace();
                                            }
                                        }
                                        break;
                                    // Flow value 2 reports <DATA ERROR; other flow values are
                                    // ignored.
                                    case 2:
                                        sendMessage(21, "<DATA ERROR".getBytes().length, -1, "<DATA ERROR".getBytes());
                                        break;
                                }
                            }
                        } else {
                            // Numbered part: its sequence digit, then record length minus 5 data
                            // bytes (bytes 2 to 6 are not data), joined by \r with none after the
                            // last; when multiFrameCount reaches multiFrameTotal the whole text is
                            // sent.
                            StringBuilder append = multiFrameText.append("0123456789ABCDEF".charAt(receiveBuffer[6] & 15)).append(": ");
                            append.append(toHexRange(receiveBuffer, 7, receiveBuffer[1] - 5, true));
                            if (multiFrameCount < multiFrameTotal - 1) {
                                multiFrameText.append("\r");
                            }
                            multiFrameCount++;
                            if (multiFrameCount == multiFrameTotal) {
                                String fullText = multiFrameText.toString();
                                Main.writeLog2("Receive service: " + fullText + "\n");
                                sendMessage(21, fullText.getBytes().length, -1, fullText.getBytes());
                                awaitingReply = false;
                            }
                        }
                    } else {
                        // An unknown record type ends the wait, but the record is still consumed
                        // below.
                        awaitingReply = false;
                    }
                    // Shifts the consumed record off so the next one starts at index 0.
                    int consumed = receiveBuffer[1] + 2;
                    System.arraycopy(receiveBuffer, consumed, receiveBuffer, 0, receiveLength - consumed);
                    receiveLength -= consumed;
                } else {
                    return;
                }
            }
            return;
        }
        // With no reply pending only a filter confirmation is logged, and everything read is
        // discarded.
        if (receiveLength > 0 && receiveBuffer[0] == 83 && receiveLength > 1 && receiveBuffer[1] == 0) {
            Main.writeLog2("Receive service: set filter OK\n");
        }
        receiveLength = 0;
    }

    /**
     * Handles bytes arriving during ECU initialisation. Once the byte at the expected header
     * position looks like a header, the wake echoes are stripped, the init is marked done and the
     * rest goes to parseReceived. Before that, state 4 answers the slow-init handshake and other
     * states schedule a resend.
     */
    final void handleInitResponse(byte[] bytes, int count) {
        int minResponseLength;

        if (Main.getInterfaceState() == 4) {
            Main.writeLog2("Receive SI thread: " + toHex(bytes, count) + "\n");
        } else {
            Main.writeLog2("Receive FI thread: " + toHex(bytes, count) + "\n");
        }

        System.arraycopy(bytes, 0, receiveBuffer, receiveLength, count);
        receiveLength += count;
        if (Main.getInterfaceState() == 4) {
            Main.writeLog2("Receive SI service: " + toHex(receiveBuffer, receiveLength) + "\n");
        } else {
            Main.writeLog2("Receive FI service: " + toHex(receiveBuffer, receiveLength) + "\n");
        }

        // Index where the reply header is expected: 6 when the buffer starts with the wake byte, 5
        // otherwise and always in state 4; the wakeupFrame is 5 bytes long.
        if (Main.getInterfaceState() == 4 || receiveBuffer[0] != wakeByte[0]) {
            minResponseLength = 5;
        } else {
            minResponseLength = 6;
        }

        if (receiveLength > minResponseLength) {
            // A byte of 128 to 191 at that index counts as a header.
            if (receiveBuffer[minResponseLength] == (byte) 128 || ((receiveBuffer[minResponseLength] & 255) > 128
                    && (receiveBuffer[minResponseLength] & 255) < 192)) {
                if (receiveBuffer[0] == wakeByte[0]) {
                    System.arraycopy(receiveBuffer, 1, receiveBuffer, 0, receiveLength - 1);
                    receiveLength--;
                }
                if (matchPrefix(receiveBuffer, wakeupFrame, wakeupFrame.length)) {
                    for (int i3 = 0; i3 < receiveLength; i3++) {
                        int checkIndex = i3 - wakeupFrame.length;
                        if (checkIndex > -1) {
                            receiveBuffer[checkIndex] = receiveBuffer[i3];
                        }
                    }
                    receiveLength -= wakeupFrame.length;
                }
                responseReceived = true;
                retryCount = 0;
                ecuInitialized = false;
                awaitingReply = true;
                if (Main.getInterfaceState() == 4) {
                    Main.writeLog2("Slow Init ECU: OK\n");
                    Main.writeLog("Slow Init ECU: OK\n");
                } else {
                    Main.writeLog2("TiniL/TiniH: " + Main.counter + "/" + Main.lastLength + "\n");
                    Main.writeLog("Init ECU: OK\n");
                    sendMessage(16, 6, -1, null);
                }
                Main.lastLength = 25;
                initRetries = 3;
                // isInitResponse true makes parseReceived parse what remains in receiveBuffer
                // without appending the bytes again.
                parseReceived(bytes, count, true);
                return;
            }
        }
        // State 4 handshake: a single byte, or the second of two, whose complement equals
        // echoCheckByte leads to clearing the buffer and sending the wakeupFrame after 300 ms. A
        // first byte of 85 cancels slowInitTask, and with exactly three bytes in, the complement
        // of the third is written back. Outside state 4 a chunk without a header there posts
        // resendTask.
        if (Main.getInterfaceState() != 4
                || receiveLength != 1 || ((~receiveBuffer[0]) & 255) != echoCheckByte[0]) {
            if (Main.getInterfaceState() != 4
                    || ((receiveLength != 2 || (((~receiveBuffer[1]) & 255) != echoCheckByte[0])))) {
                if (Main.getInterfaceState() != 4 || receiveLength < 1 || receiveBuffer[0] != 85) {
                    if (Main.getInterfaceState() != 4) {
                        resendPending = true;
                        mainHandler.postDelayed(resendTask, 450);
                    }
                } else {
                    mainHandler.removeCallbacks(slowInitTask);
                    if (receiveLength == 3) {
                        receiveLength = 0;
                        // Example: a third byte 0x08 gives 0xF7.
                        byte[] response = {(byte) (((~receiveBuffer[2]) & 255) & 255)};
                        try {
                            port.write(response, 25);
                        } catch (IOException exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            } else {
                receiveLength = 0;
                try {
                    Main.writeLog2("Send service: " + toHex(wakeupFrame, wakeupFrame.length) + "\n");
                    Thread.sleep(300);
                    port.write(wakeupFrame, 250);
                } catch (IOException | InterruptedException exception) {
                    exception.printStackTrace();
                }
            }
        } else {
            receiveLength = 0;
            try {
                Main.writeLog2("Send service: " + toHex(wakeupFrame, wakeupFrame.length) + "\n");
                Thread.sleep(300);
                port.write(wakeupFrame, 250);
            } catch (IOException | InterruptedException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Sets speed and lines for the current interface state and purges both buffers, then in
     * Main.BUS_CAN sends the filter. An IOException or a null port logs an error and skips the
     * filter; an interrupted sleep skips the rest of the try block but still logs the rate and
     * sends the filter.
     */
    private void configureAdapter() {
        int selectedBaudRate = 0;
        
        try {
            // Interface state BUS_CAN uses Main.canBaud with RTS high and a 100 ms DTR pulse. Other states use
            // Main.activeDelay with both lines low.
            if (Main.getInterfaceState() == Main.BUS_CAN) {
                selectedBaudRate = Main.canBaud;
                port.setRTS(true);
                port.setDTR(true);
                Thread.sleep(100);
                port.setDTR(false);
            } else {
                selectedBaudRate = Main.activeDelay;
                port.setDTR(false);
                port.setRTS(false);
            }
            port.setParameters(selectedBaudRate, 8, 1, 0);
            port.purgeHwBuffers(true, true);
        } catch (IOException | NullPointerException exception) {
            exception.printStackTrace();
            Main.writeLog2("Set Up Adapter: ERROR\n");
            return;
        } catch (InterruptedException exception2) {
            exception2.printStackTrace();
        }
        Main.writeLog2("BaudRate: " + String.valueOf(selectedBaudRate) + "\n");
        if (Main.getInterfaceState() == Main.BUS_CAN) {
            sendCanFilter();
        }
    }

    /**
     * Packs two 11-bit values: bits 10 to 3 into the first byte and bits 2 to 0 shifted left by 2
     * into the second, the last two bytes zero. Example: 0x123 gives 24 0C. Only the mask bytes go
     * into canFilterFrame; canFilterId is used by onMessage.
     */
    private void sendCanFilter() {
        int bytesWritten = 0;

        canFilterId[0] = (byte) ((Main.blockStart & 2040) >>> 3);
        canFilterId[1] = (byte) ((Main.blockStart & 7) << 2);
        canFilterId[2] = 0;
        canFilterId[3] = 0;
        canFilterMask[0] = (byte) ((Main.selectedGroup & 2040) >>> 3);
        canFilterMask[1] = (byte) ((Main.selectedGroup & 7) << 2);
        canFilterMask[2] = 0;
        canFilterMask[3] = 0;
        canFilterFrame[2] = canFilterMask[0];
        canFilterFrame[3] = canFilterMask[1];
        canStatus = 0;
        try {
            bytesWritten = port.write(canFilterFrame, 250);
            Main.writeLog2("Send CAN filter: " + toHex(canFilterFrame, canFilterFrame.length) + "\n");
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        if (bytesWritten < canFilterFrame.length) {
            Main.writeLog2("Serial: driver write error!\n");
        }
    }

    /**
     * Builds 81, Main.pollCounter, Main.dataLow, 81 and their byte sum, a one-data-byte frame in
     * onMessage's header format. Example: 0x10 and 0xF1 give 81 10 F1 81 03, since 0x81 + 0x10 +
     * 0xF1 + 0x81 = 515 and 515 mod 256 = 3.
     */
    private void buildWakeupFrame() {
        wakeupFrame = new byte[5];
        wakeupFrame[0] = (byte) -127;
        wakeupFrame[1] = (byte) Main.pollCounter;
        wakeupFrame[2] = (byte) Main.dataLow;
        wakeupFrame[3] = (byte) -127;
        wakeupFrame[4] = 0;
        for (int i = 0; i < wakeupFrame.length - 1; i++) {
            byte[] bArr = wakeupFrame;
            bArr[4] = (byte) (bArr[4] + wakeupFrame[i]);
        }
    }

    private void sendDeviceName(String name) {
        sendData(14, "device_name", name);
    }

    final void showToast(String str) {
        sendData(15, "toast", str);
    }

    /**
     * True when the first length bytes are equal; length 0 gives true, and both arrays need at
     * least length elements.
     */
    public boolean matchPrefix(byte[] array1, byte[] array2, int length) {
        for (int i = 0; i < length; i++) {
            if (array1[i] != array2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Puts 30 00 00 in bytes 6 to 8, which parseCanFrames reads as all remaining parts with no
     * pause, zeroes bytes 9 to 13 and keeps the header from the last onMessage. awaitingReply is
     * set only if the write throws no IOException.
     */
    void sendFlowControl() {
        int bytesWritten = 0;
        txFrame[6] = (byte) 48;
        txFrame[7] = (byte) 0;
        txFrame[8] = (byte) 0;
        for (int i = 9; i < 14; i++) {
            txFrame[i] = (byte) 0;
        }
        try {
            bytesWritten = port.write(txFrame, 250);
            awaitingReply = true;
            Main.writeLog2("Send service: " + toHex(txFrame, txFrame.length) + "\n");
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        if (bytesWritten < txFrame.length) {
            Main.writeLog2("Serial: driver write error!\n");
        }
    }

    /**
     * Passes 200, 8 and state to the port's setBRK, then purges both hardware buffers; an
     * IOException is only logged, so the slow-init sequence carries on.
     */
    public void sendBreak(int state) {
        try {
            port.setBRK(200, 8, state);
            port.purgeHwBuffers(true, true);
        } catch (IOException exception) {
            Main.writeLog2("setBREAK() Expection: " + exception + "\n");
            exception.printStackTrace();
        }
    }
}
