/*
 * Drives a USB serial adapter for ECU diagnostics in three modes chosen from Main's state: binary
 * K-line frames with echo checking, an FT232 mode with 0x40-escaped frames ending in 0x0D, and
 * text commands whose replies end at a '>' prompt. onMessage builds and writes each request, keeps
 * the sent frame in txList and txBuffer for echo comparison, and arms a timeout on handler2.
 * Incoming chunks are gathered in rxBuffer by onReceiveBytes, processResponse or onSlowInitReply,
 * which strip the echo, check the frame and hand a hex string or text back through sendMessage
 * with code 21. startInit wakes the ECU either by a 5-baud address clocked out with break toggling
 * or by a wake byte followed by initPacket, and onSlowInitReply completes that exchange. The port,
 * the connection and the receiver flag are static and shared by all instances, and firstConnect
 * tells whether a read loop still has to be started.
 */
package ru.norvolin.OpenDiag;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Overrides ChatService's connection callbacks and onMessage, and reports through the inherited
 * sendMessage, sendData and setLinkState.
 */
public class SerialChatService extends ChatService {
    /**
     * Count of valid bytes in rxBuffer; the handlers reset it to 0 whenever a frame is delivered
     * or dropped, and appendToRxBuffer keeps it within the 2048-byte array.
     */
    int rxLength;
    byte rxBuffer[] = new byte[2048];
    /**
     * The frame last written, whose size is the echo length that the receive code compares against
     * txBuffer; in FT232 mode it holds the escaped frame, including checksum and the closing 0x0D.
     */
    ArrayList<Integer> txList = new ArrayList<>();
    byte txBuffer[] = new byte[2048];
    /**
     * needsRetry is set once the echo of the sent frame has been seen or stripped; waitingResponse
     * marks that a reply is expected; sentPending marks a K-line frame whose echo has not yet been
     * stripped; slowInitRunning is true while the address bits are being clocked out.
     */
    boolean needsRetry, ackPending, waitingResponse, slowInitRunning, sentPending;

    boolean ready = false;
    boolean responseValid = false;
    int errorCount = 0;

    /**
     * Interface state value that selects the escaped-frame mode in onMessage and onReceiveBytes.
     */
    private final static int FT232 = 1;

    private static final String TAG = "SerialChatService";
    private static boolean receiverRegistered = false;
    private UsbManager usbManager = null;
    /**
     * Static, so these are shared with usbReceiver and every instance; both constructors set them
     * to null, so each new instance searches for the device again.
     */
    static UsbSerialPort serialPort = null;
    private static UsbDeviceConnection usbConnection = null;
    IntentFilter permissionFilter;
    /**
     * Bound to the main looper, so every timeout task runs on the main thread, while reads run on
     * the thread started with readLoopTask.
     */
    Handler handler2;

    /**
     * True while no read loop is running; releasePort and a detach set it back so the next connect
     * starts a loop again.
     */
    static boolean firstConnect = true;
    /**
     * Rebuilt from Main.pollCounter and Main.dataLow by buildInitPacket, which runs again in
     * onConnected and onDisconnected.
     */
    byte[] initPacket;
    /**
     * True for a frame whose length is in the format byte (3-byte header), false for a 0x80 frame
     * with a separate length byte (4-byte header); it decides how many header bytes
     * processResponse strips.
     */
    boolean extendedFrame;

    /**
     * Posted by a fast init for the time of the wake byte: it sends initPacket at Main.baseSpeedB.
     */
    private Runnable initPacketTask = new SerialWriteTask(this);

    int retryCounter = 0;
    /**
     * Written at 200 baud by a fast init; onSlowInitReply recognises its echo at the start of
     * rxBuffer and shifts it out.
     */
    byte[] wakeByte = new byte[]{(byte) 0xF0};
    byte[] keyByte = new byte[]{0x33};
    long lastSendTime = 0;
    /**
     * Payload of the last K-line reply, after the header has been stripped.
     */
    ArrayList<Integer> responseBytes = new ArrayList<>();

    /**
     * Posted 450 ms ahead after a bare echo or init bytes; data arriving first cancels it. Without
     * a valid reply so far it starts an init, else it delivers Main.canOkReply.
     */
    Runnable fastInitDoneTask = new ResponseCheckTask(this);

    /** An unknown first byte while a reply is awaited: the wait ends with Main.elmVersion. */
    private Runnable echoTimeoutTask = new SerialResetRunnable(this);

    /** No sync byte after the 5-baud address: the init ends with Main.busErrorText. */
    private Runnable slowInitTimeoutTask = new ServiceResetRunnable(this);

    /** No echo of a sent frame in time: Main.noEchoReply is delivered. */
    private Runnable sendTimeoutTask = new SerialSendRunnable(this);

    /**
     * A reply not complete in time: Main.noResponseReply (the echo came) or Main.noEchoReply is
     * delivered.
     */
    Runnable responseTimeoutTask = new SerialSendRunnable2(this);

    public SerialChatService() {
        super();
        receiverRegistered = false;
        serialPort = null;
        usbConnection = null;
        // needsRetry starts true unless Main is already in COMM_SERIAL; onDisconnected applies the
        // same rule.
        needsRetry = Main.getState() != Main.COMM_SERIAL;
        buildInitPacket();
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        permissionFilter = new IntentFilter();
        permissionFilter.addAction("ru.norvolin.OpenDiag.USB_PERMISSION");
        permissionFilter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        permissionFilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        permissionFilter.setPriority(500);
        registerUsbReceiver();
        initRetries = 3;
        handler2 = new Handler(Looper.getMainLooper());
    }

    /**
     * Same setup as the no-argument constructor, with the link state first set to 0.
     */
    public SerialChatService(Context context, Handler handler) {
        super(context, handler);
        setLinkState(0);
        receiverRegistered = false;
        serialPort = null;
        usbConnection = null;
        needsRetry = Main.getState() != Main.COMM_SERIAL;
        buildInitPacket();
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        permissionFilter = new IntentFilter();
        permissionFilter.addAction("ru.norvolin.OpenDiag.USB_PERMISSION");
        permissionFilter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        permissionFilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        permissionFilter.setPriority(500);
        registerUsbReceiver();
        initRetries = 3;
        handler2 = new Handler(Looper.getMainLooper());
    }

    /**
     * The app's own permission action is no system broadcast: from API 33 the export flag is
     * given (required from API 34).
     */
    private void registerUsbReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            context.registerReceiver(usbReceiver, permissionFilter, Context.RECEIVER_EXPORTED);
        else
            context.registerReceiver(usbReceiver, permissionFilter);
        // Lets releasePort unregister just once, and lets onDisconnected register again only after
        // a release.
        receiverRegistered = true;
    }

    /**
     * Interface state 4 performs a slow init by toggling break on TX. Any other state sends one
     * fast-init wake byte and schedules initPacketTask to follow it.
     */
    final void startInit() {
        // Every path below writes to serialPort, so an init without an open connection only drops
        // the link state to 0.
        if (usbConnection == null) {
            Log.e(TAG, "SendMessage: device not open");
            setLinkState(0);
            return;
        }
        if (Main.getInterfaceState() == 4) {
            // The key byte sent is Main.pollCounter, so the initial keyByte value is never sent by
            // slow init.
            keyByte[0] = (byte) Main.pollCounter;
            try {
                Main.writeLog2("Slow Init: Start\n");
                slowInitRunning = true;
                // The line stays idle for 300 ms before the first address bit.
                Thread.sleep(300L);
                // key byte sequence
                boolean previousLevel = false;

                // bitStart counts the 200 ms periods the current level has lasted, so runs of
                // equal bits become one long pulse, and its initial value of 1 is the start period
                // held at level 0. For a key of 0x33 (bits 1,1,0,0,1,1,0,0 from bit 0) the calls
                // are setBreak(1) for 200 ms, setBreak(0) 400 ms, setBreak(1) 400 ms, setBreak(0)
                // 400 ms, then the final run below.
                int bitStart = 1;
                int i = 0;
                for (; i < 8; ++i) {

                    boolean bitLevel = (keyByte[0] & (1 << i)) != 0;
                    if (bitLevel ^ previousLevel) {
                        setBreak(previousLevel ? 0 : 1);
                        Thread.sleep(200L * bitStart);
                        bitStart = 1;
                        previousLevel = bitLevel;
                    } else ++bitStart;
                }
                // final bit
                setBreak(previousLevel ? 0 : 1);
                Thread.sleep(200L * bitStart);
                // The line is released if the last bit was 0, and then held released for one more
                // 200 ms period.
                if (!previousLevel) setBreak(0);
                Thread.sleep(200);
                // After the address, the port switches to Main.baseSpeedB at 8 data bits, 1 stop
                // bit and no parity so the ECU's reply can be read.
                serialPort.setParameters(Main.baseSpeedB, 8, 1, 0);
                slowInitRunning = false;
                Main.writeLog2("Slow Init: Stop\n");
                // onSlowInitReply removes this task as soon as a reply starting with 0x55 arrives.
                handler2.postDelayed(slowInitTimeoutTask, 300);
            } catch (InterruptedException | NullPointerException e3) {
                Main.writeLog2("Slow Init Expection: " + e3 + "\n");
                e3.printStackTrace();
            } catch (IOException e4) {
                Main.writeLog2("Slow Init Expection: " + e4 + "\n");
                e4.printStackTrace();
            }
        } else {
            //Начать цикл адаптации скорости БУС
            sendMessage(16, 7, -1, null);

            // Gives up once lastLength has grown past 35: state is reset to the starting values
            // and busErrorText is shown instead of another attempt.
            if (Main.lastLength > 35) {
                Main.lastLength = 25;
                initRetries = 3;
                ready = false;
                responseValid = false;
                errorCount = 0;

                sendMessage(16, 6, -1, null);

                // подсказка
                sendMessage(21, Main.busErrorText.getBytes().length, -1, Main.busErrorText.getBytes());
                return;
            }

            try {
                // The wake byte is written at 200 baud, so its bits last long enough to act as the
                // wake pulse the init timing is built on.
                serialPort.setParameters(200, 8, 1, 0);
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
            }

            try {
                Thread.sleep(350L);
            } catch (InterruptedException ignored) {
            }

            // обучалка запущена в любом случае
            handler2.postDelayed(initPacketTask, Main.counter + Main.lastLength);

            // начинаем подбор скорости
            try {
                // Written right after posting, so the delay above is measured from just before the
                // wake byte goes out.
                serialPort.write(wakeByte, 0);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The first three calls after a reset only use up initRetries; after that every call
            // adds 1 ms to lastLength, so from 25 it takes eleven more calls before the check
            // above gives up at 36.
            if (initRetries > 0) initRetries -= 1;
            else Main.lastLength += 1;
        }
    }

    /**
     * Strips leading lines of the form 0x37 0x46, a two-byte field, 0x37 0x38 from a text reply,
     * each optionally separated by 0x20; if nothing but such lines comes before the 0x3E prompt,
     * rxBuffer ends up empty.
     */
    private void trimEcho() {
        if (Main.selectedUnit == 53) return;

        int pos = 0;
        int dst = 0;

        // Each pass starts at a line beginning 0x37 0x46; any other first byte ends the trimming.
        while (pos < rxLength &&
                rxBuffer[pos] == (byte) 0x37 &&
                rxBuffer[pos + 1] == (byte) 0x46) {
            int lineStart = pos;
            pos += 2;
            // With a 0x20 after the first two bytes, the line reads 0x37 0x46 0x20 XX XX 0x20
            // before 0x37 0x38, which is four bytes longer than the leading pair; without it, XX
            // XX directly follows.
            pos += rxBuffer[pos] == (byte) 0x20 ? 4 : 2;
            if (pos + 1 >= rxLength ||
                    rxBuffer[pos++] != (byte) 0x37 ||
                    rxBuffer[pos++] != (byte) 0x38) {
                // A line that does not end in 0x37 0x38 is kept; pos returns to its start, so the
                // bytes from there on stay in place.
                pos = lineStart;
                break;
            }
            while (rxBuffer[pos] == 0x20 || rxBuffer[pos] == 0xD || rxBuffer[pos] == 0xA) pos++;
            // Only these lines followed by the prompt remain: rxLength becomes 0, which the caller
            // treats as a wait and answers with the wait_78 toast and a new 5 s timeout.
            if (rxBuffer[pos] == (byte) 0x3E) {
                rxLength = pos = 0;
            }
        }

        // Moves the rest of the reply to the front of rxBuffer, so the caller still finds the
        // prompt at rxLength - 1.
        if (pos > 0 && pos < rxLength) {
            int newLen = rxLength - pos;
            while (pos < rxLength) rxBuffer[dst++] = rxBuffer[pos++];
            rxLength = newLen;
        }
    }

    /**
     * Setting firstConnect stops the read loop and lets the next connect start a new one; the
     * receiver is unregistered as well, so onDisconnected registers it again.
     */
    private void releasePort() {
        firstConnect = true;
        rxLength = 0;
        ready = false;
        responseValid = false;
        if (serialPort != null && usbConnection != null) {
            try {
                serialPort.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            serialPort = null;
            usbConnection = null;
        }
        if (receiverRegistered) {
            context.unregisterReceiver(usbReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Upper-case digits, so toHex yields for example "0AFF" for the bytes 0x0A and 0xFF.
     */
    private final static char DIGITS[] = "0123456789ABCDEF".toCharArray();

    /**
     * Convert bytes to Hex string
     *
     * @param data  Binary data
     * @param count Count of valid bytes in data array
     * @return String data presentation
     */
    public static String toHex(byte[] data, int count) {
        if (data == null)
            return null;

        // Two characters for each byte; count must not exceed data.length.
        StringBuilder hexString = new StringBuilder(count * 2);
        for (int i = 0; i < count; i++) {
            hexString.append(DIGITS[(data[i] & 0xF0) >> 4]);
            hexString.append(DIGITS[data[i] & 0xF]);
        }

        return hexString.toString();
    }

    /**
     * Starts the read loop only when firstConnect is set (no loop runs). While it runs, a reconnect
     * reuses the port as it is.
     */
    private void startConnection() {
        // The reply state is cleared on every call, even when a read loop already runs and the
        // port is reused untouched.
        ready = false;
        responseValid = false;
        errorCount = 0;

        // если уже присоединено - инициализируем подключение
        if (serialPort != null && usbConnection != null) {
            if (firstConnect) {
                setBaudRate(Main.activeDelay);
                new Thread(readLoopTask).start();
                sendDeviceName(serialPort.getDriver().getClass().getSimpleName());
                setLinkState(2);
            }
        } else {
            // findAndOpenDevice may only request permission and leave usbConnection null; the loop
            // then starts from usbReceiver once the permission broadcast arrives.
            findAndOpenDevice();
            if (usbConnection != null && firstConnect) {
                setBaudRate(Main.activeDelay);
                new Thread(readLoopTask).start();
                sendDeviceName(serialPort.getDriver().getClass().getSimpleName());
                setLinkState(2);
            }
        }
    }

    /**
     * Открывает порт и делает первоночальную конфигурацию
     */
    private void findAndOpenDevice() {

        // 1. Find device and connect to it
        // Find all available drivers from attached devices.
        UsbSerialProber prober = UsbSerialProber.getDefaultProber();
        // Only attached devices that the default prober matches to a driver are listed.
        List<UsbSerialDriver> availableDrivers = prober.findAllDrivers(usbManager);
        if (availableDrivers.isEmpty()) {
            String str = "Serial port " + context.getString(R.string.not_found);
            sendToast(str);
            Main.writeLog2(str + "\n");
            return;
        }

        // Open a connection to first available driver
        UsbSerialDriver driver = availableDrivers.get(0);
        PendingIntent permissionIntent;

        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is given
        // there.
        if (SdkChecks.atLeastApi31Ext()) {
            permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(
                    "ru.norvolin.OpenDiag.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);
        } else {
            permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(
                    "ru.norvolin.OpenDiag.USB_PERMISSION"), 0);
        }

        // Without permission, the request is only sent and usbConnection stays null, so the
        // failure toast below is shown as well; the grant arrives as the permission broadcast, and
        // usbReceiver calls this method again.
        if (usbManager.hasPermission(driver.getDevice())) {
            usbConnection = usbManager.openDevice(driver.getDevice());
        } else {
            // Request permission to access the device
            usbManager.requestPermission(driver.getDevice(), permissionIntent);
        }
        if (usbConnection == null) {
            String str = context.getString(R.string.connect_failed) + " Serial UART!";
            sendToast(str);
            Main.writeLog2(str + "\n");
            return;
        }

        // 2. Setup and setParameters of connect to device
        serialPort = driver.getPorts().get(0);
        try {
            serialPort.open(usbConnection);
            // DTR and RTS are driven low right after opening, before the speed is set.
            serialPort.setDTR(false);
            serialPort.setRTS(false);
            setBaudRate(Main.activeDelay);
        } catch (IOException e) {
            String str = "Error opening device: " + e.getMessage();
            Log.e(TAG, "Error setting up device: " + e.getMessage(), e);
            sendToast(str);
            Main.writeLog2(str + "\n");
            // A port that fails to configure is closed and both references are cleared, so the
            // next attempt opens it from scratch.
            try {
                serialPort.close();
            } catch (IOException e2) {
                // Ignore.
            }
            serialPort = null;
            usbConnection = null;
            return;
        }
        sendToast("Serial device: " + serialPort.getDriver().getClass().getSimpleName());
        Main.writeLog2("Device: " + serialPort.getDriver().getClass().getSimpleName() + "\n");
        Main.writeLog2("VID: " + serialPort.getDriver().getDevice().getVendorId() + " PID: " + serialPort.getDriver().getDevice().getProductId() + "\n");
    }

    /**
     * Gathers FT232 and text-mode replies: bytes are appended to rxBuffer until a whole reply is
     * present, then delivered with code 21; a negative count is only logged.
     */
    final void onReceiveBytes(byte buffer[], int count) {
        int pos = 0;
        if (count >= 0) {
            if (!appendToRxBuffer(buffer, count)) return;
            if (Main.getInterfaceState() == FT232) {
                if (waitingResponse){

                    if (rxLength <= 0) return;
                    Main.writeLog2("Receive thread: " + toHex(buffer, count) + "\n");
                    Main.writeLog2("Receive read: " + toHex(rxBuffer, rxLength) + "\n");

                    // The FT232 echo includes the closing 0x0D, so an exact echo would otherwise
                    // pass the terminator check below; it is cleared here and needsRetry marks
                    // that the echo was seen.
                    if (rxLength == txList.size()) {
                        if (bytesMatch(rxBuffer, txBuffer, txList.size())) {
                            rxLength = 0;
                            needsRetry = true;
                            return;
                        }
                    } else if (rxLength > txList.size()) {
                        if (bytesMatch(rxBuffer, txBuffer, txList.size())) {
                            int discard = txList.size();
                            pos = 0;
                            while (pos < rxLength) {
                                if (pos - discard > -1)
                                    rxBuffer[pos - discard] = rxBuffer[pos];

                                pos++;
                            }
                            rxLength -= discard;
                            needsRetry = true;
                        }
                    } else if (!needsRetry) return;

                    // A reply is complete only when its last byte is 0x0D; until then bytes keep
                    // accumulating in rxBuffer.
                    if (rxBuffer[rxLength - 1] != (byte) 0xD) return;

                    handler2.removeCallbacks(responseTimeoutTask);

                    // No echo matched: everything up to and including the first 0x0D before the
                    // terminator is dropped. For 12 0D 34 56 CC 0D this leaves 34 56 CC 0D.
                    if (!needsRetry) {
                        //ищем и обрезаем (byte) 0xD - позиция первого
                        int pos_found = -1;
                        for (int i = 0; i < rxLength - 1; i++) {
                            if (rxBuffer[i] == (byte) 0xD) {
                                pos_found = i;
                                break;
                            }
                        }

                        if (pos_found > -1) {
                            int discard = pos_found + 1;
                            pos = 0;
                            while (pos < rxLength) {
                                if (pos - discard > -1)
                                    rxBuffer[pos - discard] = rxBuffer[pos];

                                pos++;
                            }
                            rxLength -= discard;
                            needsRetry = true;
                        }
                    }

                    // At most the checksum and the 0x0D remain, so there is no data to deliver.
                    if (rxLength <= 2) {
                        waitingResponse = false;
                        rxLength = 0;
                        sendMessage(21, Main.noDataReply.getBytes().length, -1, Main.noDataReply.getBytes());
                        return;
                    }

                    //read checksum
                    rxLength -= 2;
                    int checksum = 0;
                    for (int i = 0; i < rxLength; i++) checksum += rxBuffer[i];
                    // + binds tighter than &, so this is the two's complement of the sum's low
                    // byte: for 0x10 0x20 the sum is 0x30 and the checksum 0xD0. The sum covers
                    // the escaped bytes, as on the send side.
                    checksum = 0xFF & ~(checksum & 0xFF) + 1;
                    // A wrong checksum is only logged; the reply is still delivered.
                    if (checksum != (rxBuffer[rxLength] & 0xFF))
                        Main.writeLog2("RBuffer: Checksum error\n");

                    // 0x40 - префикс экранированного байта
                    int readIdx = 0;
                    int writeIdx = 0;

                    // Undoes the send-side escaping: 0x40 plus the next byte gives their sum, so
                    // 0x40 0xCD becomes 0x0D and 0x40 0x00 becomes 0x40. Until the first escape,
                    // writeIdx equals readIdx and nothing needs copying.
                    while (readIdx < rxLength) {
                        if (rxBuffer[readIdx] == (byte) 0x40) {
                            rxBuffer[writeIdx++] = (byte) (0xFF & rxBuffer[++readIdx] + rxBuffer[readIdx - 1]);
                        } else if (writeIdx < readIdx)
                            rxBuffer[writeIdx++] = rxBuffer[readIdx];
                        else ++writeIdx;
                        readIdx++;
                    }


                    String str = toHex(rxBuffer, writeIdx);
                    Main.writeLog2("Receive service: " + str + "\n");

                    // подтверждаем пакет данных
                    sendMessage(21, str.getBytes().length, -1, str.getBytes());
                    waitingResponse = false;
                    needsRetry = false;
                }
            }else if (!ChatService.monitoring) {
                Main.writeLog2("RBuffer: " + new String(rxBuffer, 0, rxLength) + "\n");
                // ответ завершается символом ">"
                if (waitingResponse) {
                    // Text replies end with the prompt; without it the bytes stay in rxBuffer and
                    // the next chunk is appended.
                    if (rxLength <= 0 || rxBuffer[rxLength - 1] != (byte) 0x3E) return;
                    handler2.removeCallbacks(responseTimeoutTask);

                    trimEcho();
                    if (rxLength == 0) {
                        sendData(15, "toast", context.getString(R.string.wait_78));
                        handler2.postDelayed(responseTimeoutTask, 5000);
                        return;
                    }

                    // rxLength - 1 leaves out the trailing '>'. A copy goes: the next read reuses
                    // rxBuffer.
                    sendMessage(21, rxLength - 1, -1, Arrays.copyOf(rxBuffer, rxLength - 1));
                    waitingResponse = false;
                }
            } else {
                // The chunk after the monitor-all command is not parsed; monitorReply is reported
                // instead and the flag is cleared.
                ChatService.monitoring = false;
                rxLength = 0;
                sendMessage(21, Main.monitorReply.getBytes().length, -1, Main.monitorReply.getBytes());
                return;
            }
            // Also reached when no reply is awaited, so such bytes are discarded.
            rxLength = 0;
        } else
            Main.writeLog2("RBuffer: read -1. Reconnect!\n");
    }

    /**
     * Parses a K-line reply: strips the echo of the sent frame, waits until the length from the
     * format byte plus the checksum has arrived, checks the sum, strips the header and delivers
     * the data as hex. With reconStart true, rxBuffer already holds the data, and buffer and count
     * are only logged.
     */
    final void processResponse(byte[] buffer, int count, boolean reconStart) {

        Main.writeLog2("Receive thread: " + toHex(buffer, count) + "\n");

        if (!reconStart) {
            // Nothing sent and nothing awaited: the chunk is dropped without being appended.
            if (!waitingResponse && !sentPending) {
                rxLength = 0;
                Main.writeLog2("Receive thread: do not wait for an answer: ignored\n");
                return;
            }
            if (!appendToRxBuffer(buffer, count)) return;

            synchronized (this) {
                // сравнить эхо пакета
                if (rxLength == txList.size()) {
                    if (bytesMatch(rxBuffer, txBuffer, txList.size())) {
                        handler2.removeCallbacks(sendTimeoutTask);

                        ackPending = true;
                        handler2.postDelayed(fastInitDoneTask, 450);

                        return;
                    }
                } else if (rxLength > txList.size()) {
                    // After stripping, parsing continues in this call with the reply bytes now at
                    // the front.
                    if (bytesMatch(rxBuffer, txBuffer, txList.size())) {
                        // обрезать эхо
                        // отключить контроль эхо ответа
                        sentPending = false;
                        handler2.removeCallbacks(sendTimeoutTask);
                        int discard = txList.size();
                        int pos = 0;
                        while (pos < rxLength) {
                            if (pos - discard > -1)
                                rxBuffer[pos - discard] = rxBuffer[pos];
                            pos++;
                        }
                        rxLength -= discard;
                        needsRetry = true;

                        // Установка ожидания ответа
                        handler2.postDelayed(responseTimeoutTask, 1500);
                    }
                } else {
                    if (!needsRetry)
                        return;
                    //--------------проверка длинны--------------
                    if ((rxBuffer[0] & 0xFF) == 0x80) return;
                    if ((rxBuffer[0] & 0xFF) > 0x80 && (rxBuffer[0] & 0xFF) < 0xC0) {
                        // For format byte 0x82 the frame is 5 bytes plus the checksum, so it
                        // returns while rxLength is 5 or less.
                        if (rxLength <= (rxBuffer[0] & 0xFF) - 0x7D) return;
                    }
                }
            }
        }
        Main.writeLog2("Receive read: " + toHex(rxBuffer, rxLength) + "\n");
        int sum = 0, pos;
        // A 0x80 frame gives its data length in the fourth byte, so at least 4 bytes are needed
        // before the size is known.
        if (rxBuffer[0] == (byte) 0x80) {
            if (rxLength < 4) return;

            // For 0x80 pc dl 0x02 d1 d2 the size is 6 and the checksum sits at index 6, so 7 bytes
            // are needed.
            int packetSize = 4 + (rxBuffer[3] & 0xFF);
            if (rxLength < packetSize) {
                return;
            } else if (rxLength == packetSize) {
                return;
            } else if (rxLength > packetSize) {

                for (pos = 0; pos < packetSize; pos++) sum += rxBuffer[pos] & 0xFF;
                // Checksum is the low byte of the plain sum of header and data. For 0x82 0x10 0x20
                // 0x01 0x02 the sum 0xB5 must follow. On a mismatch dataErrorReply is sent and the frame
                // dropped.
                if ((rxBuffer[packetSize] & 0xFF) != (sum & 0xFF)) {
                    rxLength = 0;
                    waitingResponse = false;
                    sendMessage(21, Main.dataErrorReply.getBytes().length, -1, Main.dataErrorReply.getBytes());
                    return;
                }
                // Cuts off the checksum and anything received after it.
                rxLength = packetSize;
            }
            extendedFrame = false;
        } else if ((rxBuffer[0] & 0xFF) > 0x80 && (rxBuffer[0] & 0xFF) < 0xC0) {
            // длина в первом байте
            int packetSize = (rxBuffer[0] & 0xFF) - 0x7D;
            if (rxLength < packetSize) {
                return;
            } else if (rxLength == packetSize) {
                return;
            } else {

                for (pos = 0; pos < packetSize; pos++) sum += rxBuffer[pos] & 0xFF;

                if ((rxBuffer[packetSize] & 0xFF) != (sum & 0xFF)) {
                    rxLength = 0;
                    waitingResponse = false;
                    sendMessage(21, Main.dataErrorReply.getBytes().length, -1, Main.dataErrorReply.getBytes());
                    return;
                }
                rxLength = packetSize;
            }
            extendedFrame = true;
        } else if (!waitingResponse) {
            rxLength = 0;
            return;
        } else {

            // The 500 ms task is posted only once for each unknown reply; onMessage removes it
            // when a new request goes out.
            if (!echoWaiting) {
                echoWaiting = true;
                handler2.postDelayed(echoTimeoutTask, 500);
            }
            return;
        }
        handler2.removeCallbacks(responseTimeoutTask);

        // отрезаем заголовок: 4 байта для 0x80, иначе 3
        pos = 0;
        // Shifts the header out; for 0x83 pc dl 0x41 0x42 0x43 this leaves 0x41 0x42 0x43.
        int dst = extendedFrame ? 3 : 4;
        while (pos < rxLength) {
            if (pos - dst > -1)
                rxBuffer[pos - dst] = rxBuffer[pos];
            pos++;
        }
        rxLength -= dst;

        // если ожидание 78h, тоссета
        if (rxLength >= 3 && (rxBuffer[0] & 0xFF) == 0x7F && (rxBuffer[2] & 0xFF) == 0x78) {
            rxLength = 0;
            sendData(15, "toast", context.getString(R.string.wait_78));
            handler2.postDelayed(responseTimeoutTask, 5000);
            return;
        }
        //--------конец разбора заголовков
        waitingResponse = false;
        errorCount = 0;
        responseBytes.clear();
        for (pos = 0; pos < rxLength; pos++)
            responseBytes.add(rxBuffer[pos] & 0xFF);
        rxLength = 0;
        needsRetry = false;

        // Вернуть на экран данные
        byte data[] = new byte[responseBytes.size()];
        for (pos = 0; pos < responseBytes.size(); pos++)
            data[pos] = responseBytes.get(pos).byteValue();
        Main.writeLog2("Receive service: " + toHex(data, data.length) + "\n");



        // Обучалка
        if (data.length == 3 && (data[0] & 0xFF) == 0x7F && ((data[1] & 0xFF) == 0x81 || (data[1] & 0xFF) == 0x82)) {
            // 7F 81, 7F 82 - обрабатываются особо
            // не надо слать OK
            ackPending = true;
            responseValid = false;

            handler2.postDelayed(fastInitDoneTask, 450);
            return;
        }
        responseValid = true;

        String str = toHex(data, data.length);
        sendMessage(21, str.getBytes().length, -1, str.getBytes());
    }

    /*
     * Обработчик реплики ЭБУ
     */
    boolean echoWaiting;
    /**
     * Attempts left at the current lastLength before startInit starts lengthening the delay; reset
     * to 3 whenever an init succeeds or the link drops.
     */
    int initRetries;

    /**
     * Handles bytes during an init: an ECU frame behind the init echo completes the init and is
     * parsed by processResponse; in slow init the 0x55 sync and the complemented address drive the
     * key exchange.
     */
    final void onSlowInitReply(byte[] buffer, int count) {

        if (Main.getInterfaceState() == 4)
            Main.writeLog2("Receive SI thread: " + toHex(buffer, count) + "\n");
        else
            Main.writeLog2("Receive FI thread: " + toHex(buffer, count) + "\n");

        if (!appendToRxBuffer(buffer, count)) return;

        if (Main.getInterfaceState() == 4) {
            Main.writeLog2("Receive SI service: " + toHex(rxBuffer, rxLength) + "\n");
        } else {
            Main.writeLog2("Receive FI service: " + toHex(rxBuffer, rxLength) + "\n");
        }
        // позиция первого байта ответа ЭБУ за эхом пакета инициализации
        int markerPos = Main.getInterfaceState() == 4 ? 5 : (rxBuffer[0] == wakeByte[0] ? 6 : 5);

        // A format byte (0x80 to 0xBF) at that position marks the start of the ECU's frame.
        if (rxLength > markerPos && (rxBuffer[markerPos] == (byte) 0x80 || (rxBuffer[markerPos] & (byte) 0xFF) > (byte) 0x80 && (rxBuffer[markerPos] & (byte) 0xFF) < (byte) 0xC0)) {

            // Сдвиг wakeByte
            if (rxBuffer[0] == wakeByte[0]) {
                System.arraycopy(rxBuffer, 1, rxBuffer, 0, rxLength - 1);
                --rxLength;
            }

            // rxLength is above markerPos here, so at least 5 bytes exist for the comparison and
            // the strip.
            if (bytesMatch(rxBuffer, initPacket, initPacket.length)) {
                int pos = 0;
                int discard = initPacket.length;
                while (pos < rxLength) {
                    if (pos - discard > -1)
                        rxBuffer[pos - discard] = rxBuffer[pos];

                    pos++;
                }
                rxLength -= discard;
            }

            responseValid = true;
            errorCount = 0;
            ready = false;
            waitingResponse = true;
            if (Main.getInterfaceState() == 4) {
                Main.writeLog2("Slow Init ECU: OK\n");
                Main.writeLog("Slow Init ECU: OK\n");
            } else {
                Main.writeLog2("TiniL/TiniH: " + Main.counter + "/" + Main.lastLength + "\n");
                Main.writeLog("Init ECU: OK\n");
                // 6. Сброс наблюдателя
                sendMessage(16, 6, -1, null);
            }
            // сброс скоростей
            Main.lastLength = 25;
            initRetries = 3;
            processResponse(buffer, count, true);
            return;
        }

        //Received keybyte inverted
        // FI только 1-байт, SI 2-байта

        if (Main.getInterfaceState() == 4 && (rxLength == 1 && (~rxBuffer[0] & 0xFF) == keyByte[0] || rxLength == 2 && (~rxBuffer[1] & 0xFF) == keyByte[0])) {
            rxLength = 0;
            try {
                Main.writeLog2("Send service: " + toHex(initPacket, initPacket.length) + "\n");
                // Waits 300 ms before the init request is written.
                Thread.sleep(300L);
                serialPort.write(initPacket, 250);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
        } else if (Main.getInterfaceState() == 4 && rxLength >= 1 && rxBuffer[0] == 0x55) {
            // обработчик 2 байта ключа
            handler2.removeCallbacks(slowInitTimeoutTask);
            // The bytes stay in rxBuffer until all three have arrived.
            if (rxLength != 3) return;
            rxLength = 0;
            // The complement of the third byte is sent back: for 0x55 0x12 0x34 that is 0xCB.
            byte[] invByte = new byte[]{(byte) (~rxBuffer[2] & 0xff)};
            try {
                serialPort.write(invByte, 25);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            // запуск обучалки
            if (Main.getInterfaceState() != 4) {
                ackPending = true;
                handler2.postDelayed(fastInitDoneTask, 450);
            }
        }
    }

    // Reads the port until firstConnect is set again (the port was released).
    private Runnable readLoopTask = new SerialReadTask(this);

    private void setBaudRate(int actDelay) {
        try {
            // Main.activeDelay is passed here as the baud rate, with 8 data bits, 1 stop bit and
            // no parity.
            serialPort.setParameters(actDelay, 8, 1, 0);
            //Обязательно очистить буфер!
            serialPort.purgeHwBuffers(true, true);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Builds the 5-byte init request: 0x81, pollCounter, dataLow, 0x81, sum. With 0x10 and 0xF1
     * the sum is 0x203, so the checksum byte is 0x03.
     */
    private void buildInitPacket() {
        byte byteMsg[] = new byte[5];
        byteMsg[0] = (byte) 0x81;
        byteMsg[1] = (byte) Main.pollCounter;
        byteMsg[2] = (byte) Main.dataLow;
        byteMsg[3] = (byte) 0x81;
        byteMsg[4] = 0;
        initPacket = byteMsg;
        // рассчитываем CS
        for (int i = 0; i < (initPacket.length - 1); i++) initPacket[4] += initPacket[i];
    }

    private void sendDeviceName(String ndev) {
        sendData(14, "device_name", ndev);
    }

    /**
     * Rejects a null or oversized chunk and drops what was gathered: with 2040 bytes held and 10
     * arriving, only 8 fit, so rxLength returns to 0.
     */
    private boolean appendToRxBuffer(byte[] buffer, int count) {
        if (buffer == null || count < 0 || count > buffer.length || count > rxBuffer.length - rxLength) {
            Main.writeLog2("RBuffer: overflow, data dropped\n");
            rxLength = 0;
            return false;
        }
        System.arraycopy(buffer, 0, rxBuffer, rxLength, count);
        rxLength += count;
        return true;
    }

    final void sendToast(String toast) {
        sendData(15, "toast", toast);
    }

    /**
     * Compares the first matchlen bytes; both arrays must hold that many, and a matchlen of 0
     * always matches.
     */
    public boolean bytesMatch(byte src[], byte dest[], int matchlen) {
        for (int i = 0; i < matchlen; i++) {
            if (src[i] != dest[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Установка состояния прерывания TX линии
     * <p>
     * enable Режим прерывания 1/0
     */
    public void setBreak(int enable) {
        // The port's hardware buffers are purged after each toggle.
        try {
            serialPort.setBRK(200, 8, enable);
            serialPort.purgeHwBuffers(true, true);
        } catch (IOException e) {
            Main.writeLog2("setBREAK() Expection: " + e + "\n");
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void onConnected() {
        // Without an open port, state is reset and a fresh connect is tried. While the read loop
        // runs, only the packet and speed are reapplied.
        if (serialPort == null || usbConnection == null) {
            onDisconnected();
            startConnection();
        } else if (!firstConnect) {
            // The packet is rebuilt, so a changed pollCounter or dataLow takes effect on the next
            // init.
            buildInitPacket();
            setBaudRate(Main.activeDelay);
            Main.writeLog2("BaudRate: " + Main.activeDelay + "\n");
        }
    }

    @Override
    public void onConnecting() {
        this.responseValid = false;
    }

    @Override
    public synchronized void onDisconnected() {
        // Returns all reply and init state to what a fresh init expects; lastLength 25 and
        // initRetries 3 are startInit's starting values.
        setLinkState(0);

        rxLength = 0;
        waitingResponse = false;
        sentPending = false;
        ready = false;
        responseValid = false;
        errorCount = 0;
        ackPending = false;
        echoWaiting = false;
        Main.lastLength = 25;
        initRetries = 3;

        buildInitPacket();

        if (!receiverRegistered) {
            registerUsbReceiver();
        }
        // Only outside COMM_SERIAL is needsRetry forced back to true.
        if (Main.getState() != Main.COMM_SERIAL) this.needsRetry = true;
    }

    @Override
    public synchronized void onConnectionLost() {
        waitingResponse = false;
        rxLength = 0;
        // releasePort sets firstConnect, which ends the read loop, and unregisters the receiver
        // until onDisconnected registers it again.
        releasePort();
        setLinkState(0);
    }

    @Override
    public void onMessage(String msgout) {

        if (usbConnection == null) {
            Log.e(TAG, "SendMessage: device not open");
            setLinkState(0);
            return;
        }
        try {
            // Anything left in the port buffers from an earlier exchange is discarded, so it
            // cannot be taken for this reply's echo.
            serialPort.purgeHwBuffers(true, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        rxLength = 0;

        if(echoWaiting){
            handler2.removeCallbacks(echoTimeoutTask);
            echoWaiting=false;
        }

        // K-line frame: format byte, pollCounter, dataLow, data bytes, then the low byte of the sum
        // of all of them.
        if (Main.getState() == Main.COMM_SERIAL && Main.getInterfaceState() != FT232) {

            //build packet
            txList.clear();
            // Odd-length hex is dropped without any write.
            if (msgout.length() % 2 > 0) return;

            int dataLen = msgout.length() / 2;
            synchronized (this) {
                // The format byte holds only 6 length bits, so longer data uses 0x80 plus a
                // separate length byte. "1081" gives 0x82, pollCounter, dataLow, 0x10, 0x81, sum.
                if (dataLen > 63) {
                    txList.add(0x80);
                    txList.add((Main.pollCounter & 0xFF));
                    txList.add(Main.dataLow & 0xFF);
                    txList.add(dataLen);
                } else if (dataLen > 0) {
                    txList.add(0x80 + dataLen);
                    txList.add((Main.pollCounter & 0xFF));
                    txList.add(Main.dataLow & 0xFF);
                } else return;

                // Integer.decode reads each pair as a hex number; a non-hex character throws
                // NumberFormatException.
                for (int i = 0; i < msgout.length(); i += 2)
                    txList.add(Integer.decode("0x" + (msgout.charAt(i)) + (msgout.charAt(i + 1))));

                // dataLen is reused for the sum of header and data; byteValue keeps its low byte.
                // With pollCounter 0x10 and dataLow 0xF1, "1081" sums to 0x214, so 0x14 is sent.
                dataLen = 0;
                for (int i = 0; i < txList.size(); i++) dataLen += txList.get(i);

                txList.add(dataLen);
            }

            // txBuffer keeps the frame for the echo comparison in processResponse.
            for (int i = 0; i < txList.size(); i++) txBuffer[i] = txList.get(i).byteValue();

            Main.writeLog2("Send service: " + toHex(txBuffer, txList.size()) + "\n");
            if (this.ready) Main.writeLog("Send:\t" + "81" + '\n');

            byte[] b = new byte[txList.size()];
            for (int i = 0; i < txList.size(); i++) b[i] = txList.get(i).byteValue();

            int writeLen = 0;
            try {
                // Set before the write, so the echo can be accepted even if it arrives during the
                // write.
                sentPending = true;
                writeLen = serialPort.write(b, 250);
                if(Main.connectionState2>9|| Main.connectionState2==1) {
                    // At 8N1 a byte takes 10 bits, so length * 10000 / baud is the transmit time
                    // in ms; 70 bytes at 2400 baud give 291 + 60 = 351 ms, while short frames are
                    // raised to 250 ms.
                    int readDelay = b.length * 10000 / Main.activeDelay + 60;
                    if (readDelay < 250) readDelay = 250;
                    handler2.postDelayed(sendTimeoutTask, readDelay);
                }
                waitingResponse =true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A short or failed write falls through to the error log at the end.
            if (writeLen >= b.length) return;

        }

        // FT232
        else if (Main.getInterfaceState() == FT232) {
            if (msgout.length() % 2 > 0) return;
            synchronized (this) {
                txList.clear();
                for (int i = 0; i < msgout.length(); i += 2)
                    txList.add(Integer.decode("0x" + (msgout.charAt(i)) + (msgout.charAt(i + 1))));
            }

            // 0x0D и 0x40 передаются с префиксом 0x40
            int destPos = 0;

            // 0x0D and 0x40 are escaped with a 0x40 prefix, so the only bare 0x0D in the data is
            // the terminator.
            for (int i = 0; i < txList.size(); ++i) {
                byte b = txList.get(i).byteValue();
                if (b == 0x0D) {
                    txBuffer[destPos++] = 0x40;
                    txBuffer[destPos] = (byte) 0xCD;
                } else if (b == 0x40) {
                    txBuffer[destPos++] = 0x40;
                    txBuffer[destPos] = 0x00;
                } else txBuffer[destPos] = b;
                ++destPos;
            }


            // For data "100D" the escaped bytes 10 40 CD sum to 0x11D, so the checksum is 0xE3 and
            // the wire frame is 10 40 CD E3 0D.
            int checkSum = 0;
            for (int i = 0; i < destPos; ++i)
                checkSum += txBuffer[i];

            txBuffer[destPos] = (byte) (0xFF & ~(checkSum & 0xFF) + 1);
            txBuffer[++destPos] = 0xD;
            ++destPos;


            // txList now holds the escaped frame; onReceiveBytes uses only its size as the echo
            // length and compares against txBuffer.
            synchronized (this) {
                txList.clear();
                for (int i = 0; i < destPos; i++) txList.add((int) txBuffer[i]);
            }

            byte[] b = new byte[destPos];
            System.arraycopy(txBuffer, 0, b, 0, destPos);
            Main.writeLog2("Send service: " + toHex(b, b.length) + "\n");

            int writeLen = 0;
            try {
                // Set before writing, so a reply arriving during the write is not ignored.
                waitingResponse =true;
                writeLen = serialPort.write(b, 250);
                // The response timeout is armed only when Main.connectionState2 is 1 or above 9.
                if(Main.connectionState2>9|| Main.connectionState2==1) {
                    handler2.postDelayed(responseTimeoutTask, 1500);

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (writeLen >= b.length) return;
        } else {
            Main.writeLog2("Send service: " + msgout + "\n");

            lastSendTime = System.currentTimeMillis();

            int len = 0;

            try {
                // Sending the monitor-all command switches reply handling to the single
                // monitorReply answer, and no reply wait is armed.
                ChatService.monitoring = msgout.equals(Main.monitorAllCommand + "\r");
                // Set before writing, so a reply arriving during the write is not ignored.
                waitingResponse = !ChatService.monitoring;
                len = serialPort.write(msgout.getBytes(), 250);
                // No timeout for unit 53, and otherwise only when connectionState2 is 1 or above
                // 8.
                if(Main.selectedUnit != 53 && (Main.connectionState2>8 || Main.connectionState2==1)) {
                    handler2.postDelayed(responseTimeoutTask, 1500);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            if (len >= (msgout.getBytes()).length) return;
        }
        // Reached only after a write that returned fewer bytes than requested or threw.
        Main.writeLog2("Serial: driver write error!\n");
    }


    /**
     * Opens and starts the read loop on attach or permission grant. On detach it closes the port
     * and reports it.
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ru.norvolin.OpenDiag.USB_PERMISSION".equals(action) || UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                // Open a connection to the first available driver.
                if (serialPort == null || usbConnection == null) findAndOpenDevice();
                if (usbConnection != null && firstConnect) {
                    setBaudRate(Main.activeDelay);
                    new Thread(readLoopTask).start();
                    sendDeviceName(serialPort.getDriver().getClass().getSimpleName());
                    setLinkState(2);
                }

            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // Setting firstConnect ends the read loop, and the next attach starts a new one;
                // the receiver stays registered.
                firstConnect = true;
                setLinkState(0);
                rxLength = 0;
                if (serialPort != null && usbConnection != null) {
                    try {
                        serialPort.close();
                    } catch (IOException | NullPointerException e) {
                        e.printStackTrace();
                    }
                    serialPort = null;
                    usbConnection = null;
                }
                sendToast(context.getString(R.string.device_detached));
            }
        }
    };
}
