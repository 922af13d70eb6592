/*
 * Drives a USB serial diagnostic adapter through text commands, for ISO14230 (protocol 4) or CAN
 * (protocol 6) depending on Main's interface switch, with methods shaped like the J2534 pass-thru
 * calls. setupDevice opens the first USB serial driver found, handshakes with the adapter,
 * connects a channel and installs a message filter. onMessage turns a client hex string into a
 * message that writeMsgs sends. writeMsgs then calls readMsg, which takes parsed frames from
 * readMsgs' eight-slot queue and forwards them to the client through sendMessage; ISO14230 frames
 * first pass through onRawReceive's checksum and header handling. The port and connection are
 * static and shared by all instances, and the connect, disconnect and connection-lost callbacks
 * reset flags, reconnect or tear the link down.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Uses members not declared here, such as context, setLinkState, sendMessage and sendData, which
 * come from ChatService.
 */
public class J2534ChatService extends ChatService {

    /**
     * Set once the adapter has answered the ati handshake in setupDevice. disconnect only sends
     * the channel close and reset commands while it is true, and onDisconnected clears it.
     */
    boolean adapterReady = false;
    boolean pendingRead = false;
    /**
     * True after onRawReceive forwards an ISO14230 answer. It is cleared when a rejected negative
     * response arrives and by the connect and disconnect paths.
     */
    boolean answerReady = false;
    boolean busy = false;
    int retryCount = 0;
    /**
     * Records whether the last ISO14230 frame carried its length in the format byte (3-byte
     * header) or in a separate fourth byte (4-byte header); onRawReceive strips that many bytes.
     */
    boolean shortFrame;
    /**
     * Five bytes built by buildHeader: two 0x81 bytes around pollCounter and dataLow, then the sum
     * of those four.
     */
    byte[] header;
    /**
     * Static, so it is shared by every instance; it guards against registering or unregistering
     * usbReceiver twice.
     */
    private static boolean receiverRegistered = false;
    /**
     * One-element array holding the filter ID that the adapter returned for the atf command, or
     * null when no filter is active. startMsgFilter and onConnectionLost stop the filter before
     * replacing or dropping it.
     */
    int[] filterMsgId = null;
    private UsbManager usbManager = null;
    /**
     * The port and its USB connection are static, so each constructor resets both to null, and
     * every method that checks them sees the state left by any instance.
     */
    private static UsbSerialPort serialPort = null;
    private static UsbDeviceConnection deviceConnection = null;

    /**
     * Chosen in setupDevice from the interface switch: 6 for CAN, 4 otherwise. channelId is set
     * equal to it, so the adapter channel number is the protocol number.
     */
    int protocolId;
    int connectFlags;
    int baudRate;
    int channelId;
    /**
     * Eight-slot queue filled by readMsgs. msgCount counts finished messages, and slot msgCount
     * collects the fragments of the message still being assembled.
     */
    PassThruMsg[] msgBuffers = new PassThruMsg[8];
    {
        // Each slot gets its own PassThruMsg bound to this service, so readMsgs can fill the slots
        // in place.
        for (int i = 0; i < msgBuffers.length; i++) msgBuffers[i] = new PassThruMsg(this);
    }
    /**
     * The first two of these are the opening bytes of every adapter frame. All three together mark
     * the adapter's five-byte reply, which readMsgs skips.
     */
    int echoChar1 = 'a';
    int echoChar2 = 'r';
    int echoChar3 = 'o';
    /**
     * Number of complete messages waiting in msgBuffers, kept within 0..8 by readMsgs.
     */
    int msgCount = 0;

    /**
     * Regex that splits adapter replies on whitespace. The callers read the second token, and for
     * the voltage request also the third.
     */
    String responseSeparator = "\\s+";

    /**
     * Raw ArrayList holding Integer values 0..255. onRawReceive copies the answer's data bytes
     * here before turning them into a byte array.
     */
    ArrayList rxList = new ArrayList<>();
    /**
     * Working copy of one ISO14230 frame, sized 4096 plus 32 bytes like the other frame buffers.
     * rxCount is its fill level.
     */
    byte[] rxBuffer = new byte[4096 + 32];
    private int rxCount = 0;
    boolean answerRejected = false;
    /**
     * Set by onMessage after an ISO14230 request. onRawReceive drops input while it is false and
     * clears it once an answer or a checksum error is reported.
     */
    private boolean awaitingAnswer = false;
    /**
     * Set when a frame starts with an unknown format byte; cleared by onMessage and
     * onDisconnected.
     */
    boolean framingError = false;

    /**
     * Integers of the outgoing ISO14230 frame. The checksum entry may exceed 255 and is cut to its
     * low byte when copied out.
     */
    ArrayList txList = new ArrayList<>();
    byte[] txBuffer = new byte[4096 + 32];

    IntentFilter intentFilter;
    int maxRetries;

    /**
     * Registered for USB attach and detach broadcasts by the constructors and onDisconnected, and
     * unregistered by disconnect.
     */
    private final BroadcastReceiver usbReceiver = new UsbDetachReceiver2(this);

    /**
     * Does the same setup as the two-argument constructor, but without calling setLinkState or
     * clearing filterMsgId.
     */
    public J2534ChatService() {
        receiverRegistered = false;
        serialPort = null;
        deviceConnection = null;
        buildHeader();
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

        intentFilter = new IntentFilter();
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // Priority 500 orders this receiver among others registered for the same USB broadcasts.
        intentFilter.setPriority(500);

        // Registration happens as soon as the object is built. disconnect undoes it, and
        // onDisconnected repeats it when receiverRegistered is false.
        context.registerReceiver(usbReceiver, intentFilter);
        receiverRegistered = true;

        maxRetries = 3;
    }

    /**
     * Link state starts at 0 and the port, connection and filter are cleared before usbReceiver is
     * registered. The device is not opened here; reconnect opens it when onConnected finds no open
     * port.
     */
    public J2534ChatService(Context context, Handler handler) {
        super(context, handler);
        setLinkState(0);
        receiverRegistered = false;
        serialPort = null;
        deviceConnection = null;
        filterMsgId = null;
        buildHeader();
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

        intentFilter = new IntentFilter();
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        intentFilter.setPriority(500);

        context.registerReceiver(usbReceiver, intentFilter);
        receiverRegistered = true;

        maxRetries = 3;
    }

    /**
     * Produces two upper-case hex digits for each of the first len bytes; for example, {0x7E,
     * 0x00} with len 2 gives "7E00". len 0 gives an empty string, null input returns null, and len
     * must not exceed the array length.
     */
    public static String bytesToHex(byte[] bytes, int len) {
        if (bytes == null) return null;
        char[] hexChars = new char[len * 2];
        for (int j = 0; j < len; j++) {
            // Masking with 0xFF turns a negative byte into 0..255 before it is split into its high
            // and low nibbles.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = "0123456789ABCDEF".charAt(v >>> 4);
            hexChars[j * 2 + 1] = "0123456789ABCDEF".charAt(v & 0x0F);
        }
        return new String(hexChars);
    }

    /**
     * Zeros every header field and the whole buffer, not just dataSize bytes, so a reused slot
     * carries no data from an earlier message.
     */
    private void resetMsg(PassThruMsg msg){
        msg.protocolId     = 0;
        msg.rxStatus     = 0;
        msg.txFlags     = 0;
        msg.timestamp     = 0;
        msg.dataSize  = 0;
        msg.extraDataIndex       = 0;
        for (int i = 0; i < msg.buffer.length; i++) {
            msg.buffer[i] = 0;
        }
    }
    /** Retry reconnect */
    private void reconnect(){

        pendingRead = false;
        answerReady = false;
        retryCount = 0;
        // With a port and connection already open, it only reports the driver class name and link
        // state 2. Otherwise setupDevice runs, and the report follows only if a connection came
        // out of it. setupDevice nulls the connection when the handshake fails, so in that case
        // the link state stays as it was.
        if (serialPort != null && deviceConnection != null) {
            sendDeviceName(serialPort.getDriver().getClass().getSimpleName());
            setLinkState(2);
        }else{
            setupDevice();

            if (deviceConnection != null) {
                sendDeviceName(serialPort.getDriver().getClass().getSimpleName());
                setLinkState(2);
            }
        }

    }

    /**
     * Opens the first USB serial driver found and talks to the adapter at 38400 baud: an ati
     * wake-up, then ata, then an ato connect with the protocol, flags and bus rate picked from the
     * interface switch. It ends by installing a message filter. Each reply is read and logged, and
     * the hardware buffers are purged so the next reply starts clean. An IOException closes and
     * nulls the static port and connection.
     */
    @SuppressLint("DefaultLocale") private void setupDevice() {

        final List<UsbSerialDriver> drivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);

        if (drivers.isEmpty()) { /* no drivers - means no usb serial devices attached to system ! */

            String txt = "Serial port " + context.getString(R.string.not_found);
            toast(txt);
            Main.writeLog2(txt + "\n");
            return;
        }

        // Only the first driver is used when several adapters are attached.
        final UsbSerialDriver driver = drivers.get(0);
        // FLAG_IMMUTABLE is passed only where SdkChecks reports the newer platform level.
        int Flags = SdkChecks.atLeastApi31Ext() ? PendingIntent.FLAG_IMMUTABLE : 0;

        final PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0,  new Intent("ru.norvolin.OpenDiag.USB_PERMISSION"), Flags);
        // Without permission the request is only queued and deviceConnection keeps its previous
        // value, which is null after the constructors or disconnect. That case reports a connect
        // failure, and a later attempt opens the device once permission is granted.
        if (usbManager.hasPermission(driver.getDevice())) {
            deviceConnection = usbManager.openDevice(driver.getDevice());
        } else {
            usbManager.requestPermission(driver.getDevice(), permissionIntent);
        }

        if (deviceConnection == null) {
            String msgTxt = context.getString(R.string.connect_failed) + " Serial UART!";
            toast(msgTxt);
            Main.writeLog2(msgTxt + "\n");
            return;
        } else {
            /** set protocol according to main view switch selection */
            if (Main.getInterfaceState() == Main.BUS_CAN) protocolId = 6;
            else protocolId = 4;
            channelId = protocolId;

            /** protocol flags */
            if (Main.getInterfaceState() == Main.BUS_CAN) {
                // The same value 64 is sent as txFlags on every CAN message and CAN filter
                // message.
                connectFlags = 64;
            } else connectFlags = 0;

            /** data rate */
            if (Main.getInterfaceState() == Main.BUS_CAN) {
                // These bus rates go to the adapter inside the ato command; the serial link itself
                // stays at 38400 baud.
                baudRate = 500000;
            } else baudRate = 10400;
        }

        String cmdString;
        // Command replies are read into this 80-byte buffer.
        byte[] readBuffer = new byte[80];
        // Only port 0 of the chosen driver is opened.
        serialPort = driver.getPorts().get(/*portNum*/0);
        int numBytesRead;
        try {
            if (serialPort.getDriver().getDevice().getVendorId() != 1027) // FTDI
                throw new IOException("Vendor ID (VID) J2534 not supported");
            serialPort.open(deviceConnection);
            // The serial link runs at 38400 baud whatever the bus rate is.
            setBaudRate(38400);
            // The leading line breaks come before ati, and the trailing NUL is sent as one more
            // byte of the command.
            cmdString = "\r\n\r\nati\r\n\0";
            Main.writeLog2("J2534 write: " + cmdString + "\n");
            serialPort.write(cmdString.getBytes(), 0);

            // Reads again for as long as the reply starts with the five bytes "aro\r\n". The first
            // reply that differs ends the wait and marks the adapter ready. A read timeout of 0
            // blocks until data arrives.
            do {
                numBytesRead = serialPort.read(readBuffer, 0);
                readBuffer[numBytesRead] = 0;
            } while (compareBytes("aro\r\n".getBytes(), readBuffer) == 0);
            adapterReady = true;

            cmdString = "ata\r\n\0";
            serialPort.write(cmdString.getBytes(), 0);
            Main.writeLog2("J2534 write: " + cmdString + "\n");
            numBytesRead = serialPort.read(readBuffer, 0);
            Main.writeLog2("J2534 read: " + bytesToHex(readBuffer, numBytesRead) + "\n");
            // The purge discards anything left after the logged reply so that the ato exchange
            // starts from empty buffers.
            serialPort.purgeHwBuffers(true, true);

            // Example for interface state BUS_CAN: "ato6 64 500000 0\r\n\0".
            cmdString = String.format("ato%d %d %d 0\r\n\0", protocolId, connectFlags, baudRate);
            serialPort.write(cmdString.getBytes(), 0);

            Main.writeLog2("J2534 write: " + cmdString + "\n");
            numBytesRead = serialPort.read(readBuffer, 0);
            Main.writeLog2("J2534 read: " + bytesToHex(readBuffer, numBytesRead) + "\n");
            serialPort.purgeHwBuffers(true, true);

        } catch (IOException e) {
            String msgTxt = "Error opening device:\n" + e.getMessage();
            Log.e("J2534ChatService", "Error setting up device: " + e.getMessage(), e);
            toast(msgTxt);
            Main.writeLog2(msgTxt + "\n");
            try {
                serialPort.close();
            } catch (IOException ignored) {}
            deviceConnection.close();
            serialPort = null;
            deviceConnection = null;
            return;
        }

        // Reached only after the handshake and connect; the filter is installed after these logs.
        toast("Serial device: " + serialPort.getDriver().getClass().getSimpleName());
        Main.writeLog2("Device: " + serialPort.getDriver().getClass().getSimpleName() + "\n");
        Main.writeLog2("VID: " + serialPort.getDriver().getDevice().getVendorId() +
                " PID: " + serialPort.getDriver().getDevice().getProductId() + "\n");
        Main.writeLog2("Device: Connected " + cmdString + "\n");

        /** Add filter pass */
        if (Main.getInterfaceState() == Main.BUS_CAN) {

            // The mask 00 00 07 FF over the 4-byte CAN ID leaves only the low 11 bits unmasked for
            // the pattern and flow-control comparisons.
            PassThruMsg msgMask = new PassThruMsg(this);
            msgMask.protocolId = 6;
            msgMask.txFlags = 64;
            msgMask.buffer[0] = 0;
            msgMask.buffer[1] = 0;
            msgMask.buffer[2] = 7;
            msgMask.buffer[3] = (byte) 0xFF;
            msgMask.dataSize = 4;

            ByteBuffer FilterPatternByte = ByteBuffer.allocate(4);
            // ByteBuffer writes big-endian, so a selectedGroup of 0x7E8 becomes 00 00 07 E8.
            FilterPatternByte.putInt(Main.selectedGroup);

            PassThruMsg msgPattern = new PassThruMsg(this);
            msgPattern.protocolId = 6;
            msgPattern.txFlags = 64;
            msgPattern.buffer[0] = FilterPatternByte.array()[0];
            msgPattern.buffer[1] = FilterPatternByte.array()[1];
            msgPattern.buffer[2] = FilterPatternByte.array()[2];
            msgPattern.buffer[3] = FilterPatternByte.array()[3];
            msgPattern.dataSize = 4; //Message size assigned to CAN message ID

            ByteBuffer FilterFlowByte = ByteBuffer.allocate(4);
            // blockStart, which onMessage also uses as the outgoing CAN ID, becomes the
            // flow-control ID in the same big-endian layout.
            FilterFlowByte.putInt(Main.blockStart);

            PassThruMsg msgFlow = new PassThruMsg(this);
            msgFlow.protocolId = 6;
            msgFlow.txFlags = 64;
            msgFlow.buffer[0] = FilterFlowByte.array()[0];
            msgFlow.buffer[1] = FilterFlowByte.array()[1];
            msgFlow.buffer[2] = FilterFlowByte.array()[2];
            msgFlow.buffer[3] = FilterFlowByte.array()[3];
            msgFlow.dataSize = 4; //Message size assigned to CAN message ID

            // Filter type 3 is sent with all three messages.
            if (startMsgFilter(channelId, 3L, msgMask, msgPattern, msgFlow) == 0) {
                Main.writeLog2("Device: CAN filter started\n");
            }else Main.writeLog2("Device: CAN filter not started\n");

        }else {

            // Two-byte mask 00 FF with dataLow as a big-endian short for the pattern, so dataLow
            // 0xF1 gives 00 F1 and only the second byte is unmasked. Filter type 1 takes no
            // flow-control message.
            PassThruMsg msgMask = new PassThruMsg(this);
            msgMask.protocolId = 4;
            msgMask.buffer[0] = 0;
            msgMask.buffer[1] = (byte) 0xFF;
            msgMask.dataSize = 2;

            ByteBuffer FilterPatternByte = ByteBuffer.allocate(2);
            FilterPatternByte.putShort((short) Main.dataLow);

            PassThruMsg msgPattern = new PassThruMsg(this);
            msgPattern.protocolId = 4;
            msgPattern.buffer[0] = FilterPatternByte.array()[0];
            msgPattern.buffer[1] = FilterPatternByte.array()[1];
            msgPattern.dataSize = 2; //Message size assigned to the pattern

            if (startMsgFilter(channelId, 1L, msgMask, msgPattern, null) == 0) {
                Main.writeLog2("Device: CAN filter started\n");
            }else Main.writeLog2("Device: CAN filter not started\n");
        }
    }

    /**
     * Checks and unwraps one ISO14230 frame that readMsg delivers. It validates the checksum,
     * strips the 3- or 4-byte header, and waits again on a response-pending reply. It hides
     * 0x81/0x82 rejections and otherwise sends the data bytes to the client as hex text. Each call
     * starts from the bytes passed in, because rxBuffer is overwritten rather than appended.
     */
    private void onRawReceive(byte[] data, int length) {
        Main.writeLog2("Receive thread: " + bytesToHex(data, length) + "\n");

        if (awaitingAnswer) {

            // Frame: format byte, target, source, [length], data, checksum.
            // 0x80: length in the fourth byte; 0x81..0xBF: length coded in the format byte.

            System.arraycopy(data, 0, rxBuffer, 0, length);
            // length must not exceed rxBuffer's 4128 bytes.
            rxCount = length;

            Main.writeLog2("Receive read: " + bytesToHex(rxBuffer, rxCount) + "\n");

            if ((rxBuffer[0] & 0xFF) == 0x80) { // frame with separate length byte

                // if buffer index is less than 4 bytes - wait for more
                if (rxCount < 4) return;

                // header_len is the checksum's index: four header bytes plus the count in byte 3.
                // Example: for 80 10 F1 02 50 81 CS, 2 + 4 = 6, so seven bytes are needed.
                int header_len = (rxBuffer[3] & 0xFF) + 4;
                if (rxCount < header_len) return;
                // Exactly header_len bytes means the checksum byte is missing, so nothing is
                // forwarded.
                if (rxCount == header_len) return;

                if (rxCount > header_len) {

                    // validate checksum
                    int sum = 0;
                    // The checksum is the sum of every byte before it, modulo 256. On a mismatch
                    // the answer is abandoned and dataErrorReply goes to the client.
                    for (int i = 0; i < header_len; i++) sum += rxBuffer[i] & 0xFF;
                    sum &= 0xFF;
                    byte checksum = rxBuffer[header_len];
                    if ((checksum & 0xFF) != sum) {
                        rxCount = 0;
                        awaitingAnswer = false;
                        sendMessage(21, Main.dataErrorReply.getBytes().length, -1, Main.dataErrorReply.getBytes());
                        return;
                    }
                    // Trimming rxCount to header_len drops the checksum and any trailing bytes,
                    // leaving header plus data.
                    rxCount = header_len;
                }
                shortFrame = false;
            }
            else if (((rxBuffer[0] & 0xFF) > 0x80) && ((rxBuffer[0] & 0xFF) < 0xC0)) { // length in format byte

                // For formats 0x81..0xBF, the low six bits give the data count, added to a 3-byte
                // header. Example: 0x83 gives 0x83 - 0x7D = 6, which is the checksum index.
                int header_len = (rxBuffer[0] & 0xFF) - 0x7D;
                if (rxCount < header_len) return;
                if (rxCount == header_len) return;

                if (rxCount > header_len) {
                    // validate checksum
                    int sum = 0;
                    for (int i = 0; i < header_len; i++) sum += rxBuffer[i] & 0xFF;
                    sum &= 0xFF;
                    byte checksum = rxBuffer[header_len];

                    if ((checksum & 0xFF) != sum) {
                        rxCount = 0;
                        awaitingAnswer = false;

                        sendMessage(21, Main.dataErrorReply.getBytes().length, -1, Main.dataErrorReply.getBytes());
                        return;
                    }
                    rxCount = header_len;
                }
                shortFrame = true;
            }
            else { // framing error candidate
                // ignore if we not waiting for an answer
                if (!awaitingAnswer) {
                    rxCount = 0;
                }
                else { // collect only one framing error, prevent flooding with errors
                    // The frame is flagged in framingError while the request stays open; its bytes
                    // are left for the next call to overwrite.
                    if (!framingError) framingError = true;
                }
                return;
            }


            int header_len;
            // The header size follows the frame type decided above.
            if (shortFrame) header_len = 3;
            else header_len = 4;

            int i;
            // Shifts every byte from header_len onward down to index 0, so rxBuffer then starts
            // with the service data. For the example 80 10 F1 02 50 81, only 50 81 remain and
            // rxCount becomes 2.
            for (i = 0; i < rxCount; ++i) {
                if (i - header_len > -1) {
                    rxBuffer[i - header_len] = rxBuffer[i];
                }
            }
            rxCount -= header_len;

            // check negative responses
            if (rxCount >= 3) {
                // 7F xx 78 is a response-pending reply. The client gets a wait toast, and readMsg
                // waits up to 5000 ms for the real answer, which returns through this method while
                // awaitingAnswer is still true.
                if (((rxBuffer[0] & 0xFF) == 0x7F) && ((rxBuffer[2] & 0xFF) == 0x78)) { // response pending
                    rxCount = 0;
                    sendData(15, "toast", context.getString(R.string.wait_78));
                    readMsg(5000L);
                    return;
                }
            }

            // From here the request counts as answered, so later frames are dropped until
            // onMessage sends again.
            awaitingAnswer = false;
            retryCount = 0;

            rxList.clear();
            // Each byte is masked to 0..255 so the raw list holds unsigned values; the cast back
            // to byte below restores the same bits.
            for (i = 0; i < rxCount; ++i) rxList.add(rxBuffer[i] & 0xFF);
            rxCount = 0;

            int dataLength = rxList.size();
            byte[] dataByte = new byte[dataLength];
            for (i = 0; i < rxList.size(); ++i) {
                dataByte[i] = (byte) (((int) rxList.get(i)));
            }

            Main.writeLog2("Receive service: " + bytesToHex(dataByte, dataLength) + "\n");

            // A three-byte 7F reply with 0x81 or 0x82 in its second byte sets answerRejected, and
            // the client receives nothing for this request.
            if (dataByte.length == 3) {

                if (((dataByte[0] & 0xFF) == 0x7F)) { // negative response

                    // rejected service 0x81 or 0x82
                    if (((dataByte[1] & 0xFF) == 0x81) || ((dataByte[1] & 0xFF) == 0x82)) {
                        answerRejected = true;
                        answerReady = false;
                        return;
                    }
                }
            }

            answerReady = true;
            // The client gets the data bytes as upper-case hex text, so 50 81 becomes "5081",
            // under message code 21 like every reply here.
            byte[] data2SendClient = bytesToHex(dataByte,dataLength).getBytes();

            sendMessage(21, data2SendClient.length, -1, data2SendClient);

        } else {
            // Frames that arrive with no ISO14230 request open are discarded; after an answer has
            // been taken, that covers every later frame.
            rxCount = 0;
            Main.writeLog2("Receive thread: " + "do not wait for an answer: ignored\n");
        }
    }

    /**
     * Reads until a message with rxStatus 0 arrives, then dispatches on the protocol ID held in
     * protocolId. Any read error reports bufferFullReply to the client.
     */
    private void readMsg(long timeout) {

        // A fresh one-slot array is made on each call, and readMsgs copies the oldest queued
        // message into it when one exists.
        PassThruMsg[] msg = new PassThruMsg[1];
        msg[0] = new PassThruMsg(this);

        int result;
        result = readMsgs(channelId, msg, 1, timeout);

        // A non-zero rxStatus marks an indication or fragment rather than a finished message, so
        // the slot is cleared and the next queued message is read. If readMsgs then copies
        // nothing, the reset slot has rxStatus 0 and protocolId 0, which ends the loop and leads
        // to noResponseReply.
        if (result == 0 && msg[0].rxStatus > 0) { // more frames pending
            do {
                if (msg[0].rxStatus <= 0){
                    break;
                }
                resetMsg(msg[0]);
                result = readMsgs(channelId, msg, 1, timeout);
            }while (result == 0);
        }
        if (result != 0){ // read failed
            sendMessage(21, Main.bufferFullReply.getBytes().length, -1, Main.bufferFullReply.getBytes());
        }else { // read ok - Receive
            // protocolId here is the channel ID that readMsgs stamped on the message, which
            // setupDevice made equal to the protocol number.
            if (msg[0].protocolId == 4L){ // ISO14230
                onRawReceive(msg[0].buffer, (int) msg[0].dataSize);
            }
            else if (msg[0].protocolId == 6L && msg[0].dataSize >= 4){ // ISO15765
                // For protocol 6, the 4-byte CAN ID is stripped and the rest goes as an upper-case
                // hex string. Example: a data size of 7 forwards 3 bytes.
                int data_len = (int) msg[0].dataSize - 4;
                byte[] data = bytesToHex(Arrays.copyOfRange(msg[0].buffer, 4, 4 + data_len), data_len).getBytes();
                sendMessage(21, data.length, -1, data);
            }
            else if (msg[0].protocolId == 0) { // no message in time
                sendMessage(21, Main.noResponseReply.getBytes().length, -1, Main.noResponseReply.getBytes());
            }
        }
    }

    /**
     * The parameters are 8 data bits, 1 stop bit and parity 0, which is no parity in the
     * usb-serial library. A null port or an IOException is only printed, and the caller carries
     * on.
     */
    private void setBaudRate(int baud) {

        try {
            serialPort.setParameters(baud, 8, 1 , 0);
            serialPort.purgeHwBuffers(true, true);
        } catch (IOException | NullPointerException e) { e.printStackTrace(); }
    }

    /**
     * -0x7F cast to byte is 0x81. The last element starts at 0 and adds the first four with byte
     * wraparound, so pollCounter 0x10 and dataLow 0xF1 give 0x81 + 0x10 + 0xF1 + 0x81 = 0x203,
     * stored as 0x03.
     */
    private void buildHeader() {
        header = new byte[] { -0x7F, (byte) Main.pollCounter, (byte) Main.dataLow, -0x7F, 0x00 };
        for (int i = 0; i < header.length - 1; i++) {
            header[header.length - 1] += header[i];
        }
    }

    private void sendDeviceName(String txt) {
        // Code 14 carries the device name to the handler; toast below uses code 15.
        sendData(14, "device_name", txt);
    }

    final void toast(String txt) {
        sendData(15, "toast", txt);
    }

    /**
     * The atc command with the channel number, followed by atz, is sent only once the adapter has
     * finished its handshake, and each reply is read and logged. The port is then closed, both
     * static handles are nulled, and usbReceiver is unregistered. The two try blocks are separate,
     * so an IOException from a command still lets the close go ahead.
     */
    @SuppressLint("DefaultLocale") private void disconnect() {

        rxCount = 0;
        pendingRead = false;
        answerReady = false;

        if (serialPort != null && deviceConnection != null) {
            try {
                String cmdString;
                if (adapterReady) {
                    cmdString = String.format("atc%d\r\n\0", this.channelId);
                    byte[] readBuffer = new byte[80];
                    serialPort.write(cmdString.getBytes(), 0);
                    Main.writeLog2("J2534 write: " + cmdString + "\n");
                    int numBytesRead = serialPort.read(readBuffer, 0);
                    Main.writeLog2("J2534 read: " + bytesToHex(readBuffer, numBytesRead) + "\n");
                    serialPort.purgeHwBuffers(true, true);
                    cmdString = "atz\r\n\0";
                    serialPort.write(cmdString.getBytes(), 0);
                    Main.writeLog2("J2534 write: " + cmdString + "\n");
                    numBytesRead = serialPort.read(readBuffer, 0);
                    serialPort.purgeHwBuffers(true, true);
                    Main.writeLog2("J2534 read: " + bytesToHex(readBuffer, numBytesRead) + "\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                serialPort.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            serialPort = null;
            deviceConnection = null;
        }

        if (receiverRegistered) {
            context.unregisterReceiver(usbReceiver);
            receiverRegistered = false;
        }

    }

    /**
     * Compares only the common prefix, using signed byte values, and returns the 1-based position
     * of the first difference: positive when a is larger, negative when b is. Example: "aro"
     * against "arx" returns -3, and a 5-byte pattern matching the start of an 80-byte buffer
     * returns 0.
     */
    private int compareBytes(byte[] a, byte[] b) {
        int minLength = Math.min(a.length, b.length);
        for (int i = 0; i < minLength; i++) {
            if (a[i] > b[i]) {
                return i + 1;
            } else if (a[i] < b[i]) {
                return -(i + 1);
            }
        }
        // Arrays are equal up to minLength
        return 0;
    }

    /**
     * Only the first dataSize buffer bytes are copied; bytes beyond that in the target keep
     * their old values.
     */
    private void copyMsg(PassThruMsg to, PassThruMsg from) {

        to.protocolId     = from.protocolId;
        to.rxStatus     = from.rxStatus;
        to.txFlags     = from.txFlags;
        to.timestamp     = from.timestamp;
        to.dataSize  = from.dataSize;

        to.extraDataIndex = from.extraDataIndex;

        // dataSize must not exceed either buffer's length; readMsgs keeps it in range through
        // frameSize.
        System.arraycopy(from.buffer, 0, to.buffer, 0, (int) from.dataSize);
    }

    // ******************************* Log output Methods *******************************

    void logText(String str) {
        Main.writeLog2(str);
    }

    void logHex(long n) {
        // The value is formatted as a long, so a byte of 0x80 passed straight in prints as
        // FFFFFFFFFFFFFF80 rather than two digits.
        Main.writeLog2(String.format("%02X ",n));
    }
    @SuppressLint("DefaultLocale") void logDec(long n) {
        Main.writeLog2(String.format("%d",n));
    }
    /**
     * Logs each PassThruMsg field under its J2534 label, then the first dataSize data bytes.
     */
    @SuppressLint("DefaultLocale") void logMsg(PassThruMsg msg) {
        logText("\tMSG:\n");
        logText(String.format("\t\tProtocolID:\t%d\n", msg.protocolId));
        logText(String.format("\t\tRxStatus:\t%08X\n", msg.rxStatus));
        logText(String.format("\t\tTxFlags:\t%08X\n", msg.txFlags));
        logText(String.format("\t\tTimeStamp:\t%08X\n", msg.timestamp));
        logText(String.format("\t\tDataSize:\t%d\n", msg.dataSize));
        logText(String.format("\t\tExtraData:\t%d\n", msg.extraDataIndex));
        logText("\t\tData:\n\t\t\t");
        for (int i = 0; i < msg.dataSize; i++) {
            // Byte arguments to %02X print as two digits even when negative, because Formatter
            // treats them as 8-bit values.
            logText(String.format("%02X ", msg.buffer[i]));
        }
        logText("\n");
    }

    // ******************************* Public exposed Server Methods ********************************
    @Override
    public synchronized void onConnected() {
        // Without an open port, the flags are reset first and reconnect then runs the full
        // setupDevice. With one, only the header is rebuilt from the current pollCounter and
        // dataLow.
        if (serialPort == null || deviceConnection == null) {
            onDisconnected();
            reconnect(); // retry reconnect
        } else {
            buildHeader();
        }
    }

    @Override
    public void onConnecting() {
        answerReady = false;
    }

    @Override
    public synchronized void onDisconnected() { // reset all flags, register receiver again
        // Clears all request state, restores maxRetries to 3 and Main.lastLength to 25, and
        // rebuilds the header. It re-registers usbReceiver if disconnect had removed it and leaves
        // the port as it is.
        setLinkState(0);
        adapterReady = false;
        rxCount = 0;
        awaitingAnswer = false;
        pendingRead = false;
        answerReady = false;
        retryCount = 0;
        answerRejected = false;
        framingError = false;
        Main.lastLength = 25;
        maxRetries = 3; // reset retries counter
        buildHeader();
        filterMsgId = null;

        if (!receiverRegistered) {
            context.registerReceiver(usbReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    @Override
    public synchronized void onConnectionLost() { // reset usb state, call bus disconnect

        // The filter is stopped before disconnect because stopMsgFilter writes to serialPort,
        // which disconnect closes and nulls.
        awaitingAnswer = false;
        rxCount = 0;
        if (filterMsgId  != null){
            stopMsgFilter(this.channelId, filterMsgId);
            filterMsgId = null;
        }
        disconnect();
        setLinkState(0);
    }

    @Override
    public void onMessage(String msg) {
        if (deviceConnection == null) {
            Log.e("J2534ChatService", "SendMessage: device not open");
            setLinkState(0);
            return;
        }

        // ISO14230 requests are framed here with a header and checksum and arm awaitingAnswer. CAN
        // requests get the 4-byte blockStart ID in front. Both then go through writeMsgs on the
        // current channel.
        rxCount = 0;
        byte[] data = {};
        if (framingError) framingError = false;

        if (Main.getInterfaceState() != Main.BUS_CAN) {

            // remove old ArrayList items & adding new values
            txList.clear();

            // checking if odd length HEX string and send to ArrayList txList if have HEX pairs
            if (msg.length() % 2 > 0) return;
            // An odd-length string returns before anything is sent; mLength counts bytes at two
            // hex digits each.
            int mLength = msg.length() / 2;


            synchronized (this) {
                // 64+ bytes message length format
                if (mLength > 63) {
                    // More than 63 data bytes use format 0x80 with the count in a fourth byte,
                    // matching the long-frame branch of onRawReceive.
                    txList.add(0x80);
                    txList.add(Main.pollCounter & 0xFF);
                    txList.add(Main.dataLow & 0xFF);
                    txList.add(mLength);
                }
                // 1-63 bytes msg length format
                else if (mLength > 0) {
                    // Up to 63 bytes, the count rides in the format byte (0x81..0xBF). The next
                    // two bytes are pollCounter and dataLow, masked to 0..255.
                    txList.add(0x80 + mLength);
                    txList.add(Main.pollCounter & 0xFF);
                    txList.add(Main.dataLow & 0xFF);
                } else { return; /* check if msg is empty string */ }

                // Integer.decode parses each pair; a non-hex pair throws NumberFormatException out
                // of onMessage.
                for (int i = 0; i < msg.length(); i += 2) {
                    txList.add(
                            Integer.decode("0x" + (msg.charAt(i)) + (msg.charAt(i + 1)))
                    );
                }

                // all buffer bytes sum
                int sum = 0;
                // Example: "1A90" with pollCounter 0x10 and dataLow 0xF1 gives 82 10 F1 1A 90. The
                // sum 0x22D is appended, and the byte cast below keeps 0x2D.
                for (int i = 0; i < txList.size(); i++) {
                    sum += (int) txList.get(i);
                }
                txList.add(sum);
            }
            // get message byte array from ArrayList txList int
            int n;
            // txBuffer and data receive the same bytes; only the log line below reads txBuffer.
            for (n = 0; n < txList.size(); n++) {
                txBuffer[n] = (byte) (int) txList.get(n);
            }
            Main.writeLog2("Send service: " + bytesToHex(txBuffer, txList.size()) + "\n");
            data = new byte[txList.size()];
            n = 0;
            while (n < txList.size()) {
                data[n] = (byte) (int) txList.get(n);
                n++;
            }
            // awaitingAnswer must be set before writeMsgs, which can call readMsg, and through it
            // onRawReceive, before it returns.
            awaitingAnswer = true;

        } else if (Main.getInterfaceState() == Main.BUS_CAN) {

            // For interface state BUS_CAN the message is the 4-byte CAN id blockStart, then msg's bytes. Example:
            // 0x7E0 and "3E00" give 00 00 07 E0 3E 00.
            data = new byte[4 + msg.length() / 2];
            ByteBuffer.wrap(data).putInt(Main.blockStart);
            // A trailing odd digit is dropped, because the array holds msg.length()/2 data bytes
            // and the loop stops before a lone digit.
            for (int i = 0; i + 1 < msg.length(); i += 2)
                data[4 + i / 2] = (byte) Integer.parseInt(msg.substring(i, i + 2), 16);
        }

        PassThruMsg[] msgList = new PassThruMsg[1];
        msgList[0] = new PassThruMsg(this);

        // Fields are set only for protocols 4 and 6; any other protocolId leaves the message's
        // defaults.
        switch (this.protocolId) {
            case 4:{ // ISO14230
                msgList[0].protocolId = 4;
            }break;
            case 6:{ // ISO15765
                msgList[0].protocolId = 6;
                msgList[0].txFlags = 64;
            }break;
        }

        // data must fit in the message buffer.
        System.arraycopy(data, 0, msgList[0].buffer, 0, data.length);
        msgList[0].dataSize = data.length;

        // The write uses a 250 ms timeout. writeMsgs returns a non-zero count when the adapter's
        // reply differed from rightLine.
        if (writeMsgs(this.channelId, msgList, 1, 250L) != 0) {
            Main.writeLog2("Answer Serial: driver write error!\n");
        }
    }

    // ******************************* Exposed J2534 Methods *******************************

    @SuppressLint("DefaultLocale") void ioctl(long ChannelID, long IoctlID, IoctlParams pInput, IoctlParams pOutput) {
        // Each IoctlID has its own if with no else, so an unlisted ID only logs the start and end
        // lines.
        logText("Ioctl\n\t|\n\tChannelID:\t");
        logHex(ChannelID);
        logText("\n\tioctlID:\t");
        logHex(IoctlID);
        String[] splitString = {};
        byte[] readBuffer = new byte[80];

        // GET CONFIG
        if (IoctlID == 1L) {
            // Config get and set are not implemented; both throw NullPointerException to the
            // caller after logging.
            logText(" [Config GET]\n\tNumOfParams: ");
            // parameter lists are not supported
            throw new NullPointerException();
        }

        // SET CONFIG
        if (IoctlID == 2L) {
            logText(" [Config SET]\n\tNumOfParams: ");
            // parameter lists are not supported
            throw new NullPointerException();
        }

        // READ_VOLTAGE
        if (IoctlID == 3L) {

            logText(" [READ_VBATT]\n");
            // The voltage is only logged; it is neither returned nor written to pOutput.
            int batteryV = 0;
            int numBytes = 0;

            // pin 16: battery positive
            String cmdString = String.format("atr %d\r\n\0", 16);
            try {
                numBytes = serialPort.write(cmdString.getBytes(), 0);
                Main.writeLog2("J2534 write: " + cmdString + "\n");
                if (numBytes < cmdString.getBytes().length) {
                    Main.writeLog2("Serial: driver write error!\n");
                }
                numBytes = serialPort.read(readBuffer, 0);
                Main.writeLog2("J2534 read: " + bytesToHex(readBuffer, numBytes) + "\n");
                serialPort.purgeHwBuffers(true, true);
                readBuffer[numBytes] = 0;
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The reply is split on whitespace. When the second token is 16, the pin asked for,
            // the third token is taken as millivolts, so tokens ..., 16, 12600 log 12600 mV. Any
            // other pin number logs 0, and non-numeric tokens throw NumberFormatException.
            if (numBytes > 0) {
                splitString = new String(readBuffer, 0, numBytes).split(responseSeparator);
                batteryV = Integer.parseInt(splitString[1]);
            }

            if (16 == batteryV) {
                batteryV = Integer.parseInt(splitString[2]);
            } else batteryV = 0;

            logText("\t\tPin 16 Voltage:\t");
            logDec(batteryV);
            logText("mV\n");
        }

        // CLEAR TX BUFFERS
        if (IoctlID == 7L) {
            // Flushes one hardware buffer, chosen by the flag pair; a failure is only printed.
            try {
                serialPort.purgeHwBuffers(false, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            logText(" [CLEAR_TX_BUFFER]\n");
        }

        // CLEAR RX BUFFERS
        if (IoctlID == 8L) {

            try {
                serialPort.purgeHwBuffers(true, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            logText(" [CLEAR_RX_BUFFER]\n");
        }

        // CLEAR MSG FILTER
        if (IoctlID == 10L) {
            // Filters are not cleared on the adapter here; the ID is only logged.
            logText(" [CLEAR_MSG_FILTERS]\n");
        }

        logText("EndIoctl\n");
    }

    @SuppressLint("DefaultLocale") int readMsgs(long ChannelID, PassThruMsg[] MsgPtr, int pNumMsgs, long usTimeout) {
        // Parses adapter frames into msgBuffers until pNumMsgs complete messages are queued or the
        // reads run out. It then hands the oldest pNumMsgs to MsgPtr and shifts the rest down. It
        // returns 0 even when nothing was delivered, and 18 only if msgCount left 0..8.
        logText("ReadMsgs\n\t|");
        logText("\n\tChannelID:\t");
        logHex(ChannelID);
        logText("\n\tpNumMsgs:\t");
        logDec(pNumMsgs);
        logText("\n\tTimeout:\t");
        logDec(usTimeout);
        logText(" msec");
        logText("\n\tRCV Buffer:\t");
        logDec(msgCount);
        logText("\n");

        // Example: 50 becomes 100, while the 1000 used by writeMsgs' readMsg call stays 1000.
        if (usTimeout < 100) usTimeout = usTimeout * 2; // short timeouts are doubled

        // Reading happens only when fewer messages are queued than asked for; otherwise the queued
        // ones are returned straight away.
        if (msgCount < pNumMsgs) {
            byte[] data = new byte[4096 + 32];
            // Up to 10 reads are made. A data fragment adds one back, and an end or indication
            // frame sets the count to 0, so reading stops once the current buffer is parsed.
            int retrys = 10;

            if (msgCount < 8) {
                // Clears the size of the slot being filled so that fragments are appended from its
                // start.
                msgBuffers[msgCount].dataSize = 0;
            }

            while (retrys > 0) {
                retrys--;

                int bytes_read;
                try {
                    // A read that returns nothing or fails still spends a retry; bytes_read 0
                    // skips parsing.
                    bytes_read = serialPort.read(data, (int) usTimeout);
                } catch (IOException e) {
                    e.printStackTrace();
                    bytes_read = 0;
                }

                // pos: processed bytes; pLen: length byte; pData: frame data
                int pos = 0, pLen = 3, pData = 5;

                logText(String.format("\t\t*** USB READ: pos:%d, len:%d, bytes_processed:%d, bytes_read:%d, USB:%d\n\t\t",
                        pData,
                        pLen,
                        pos,
                        bytes_read,
                        bytes_read
                ));
                for (int n = 0; n < bytes_read; n++) logHex(data[n]);
                logText("\n");

                if (bytes_read > 0) {
                    logText(String.format("\t\t=== %02X | %02X | %02X <> %02X | %02X ===\n",
                            data[0],
                            data[1],
                            data[2],
                            data[3],
                            data[4]
                    ));

                    // Each frame is 'a', 'r', a type byte, a length byte, a flag byte and length -
                    // 1 payload bytes, so it spans length + 4 bytes. As pos advances, pLen stays
                    // pos + 3 and pData stays pos + 5.
                    while (pos < bytes_read) {
                        int frameStart = pos;
                        if (pos + 5 > bytes_read) break; // incomplete frame header

                        // Type 54 or 51 after the two echo bytes marks a message frame; the reply
                        // starting with echoChar3 is handled after the switch.
                        if ((data[pos] == echoChar1) &&
                                (data[pos + 1] == echoChar2) &&
                                ((data[pos + 2] & 0xFF) == 54 || (data[pos + 2] & 0xFF) == 51)
                        ) {
                            // frame must fit in the received data and the message array
                            if (msgCount >= 8 || pos + (data[pLen] & 0xFF) + 4 > bytes_read
                                    || pData + 4 > data.length) break;
                            // msgType is the frame type: 54 ('6') frames carry a 4-byte timestamp
                            // before the payload, 51 ('3') frames none. The message belongs to the
                            // channel read.
                            int msgType = data[pos + 2] & 0xFF;
                            String prefix = "";
                            String readPrefix = "LB Msg";

                            // Flag + Length
                            switch (data[pos + 4] & 0xFF) {

                                // The flag byte selects the frame kind: 0x00/0x20 data, 0x40/0x60
                                // end of message, 0x80/0xA0 indication. The 0x20 bit separates
                                // loopback from received traffic in the log labels.
                                case 0x00:
                                case 0x20: { // message data
                                    // Data flag 0x00 gives rxStatus 0 and 0x20 gives 1. msgCount
                                    // is not advanced, so consecutive data frames append into the
                                    // same slot until an end frame closes it.
                                    if ((data[pos + 4] & 0xFF) == 0x00) {
                                        msgBuffers[msgCount].rxStatus = 0;
                                        readPrefix = "RX Msg";
                                    } else {
                                        msgBuffers[msgCount].rxStatus = 1;
                                    }

                                    long dataSize = 0;
                                    // In type 54 frames the first four payload bytes are the
                                    // timestamp, and length - 5 data bytes follow. Example: length
                                    // 11 copies pData+4..pData+9, six bytes, and adds 6 to
                                    // dataSize.
                                    if (msgType == 54) {
                                        msgBuffers[msgCount].timestamp = parseBytes(data, pData, 4, false);
                                        copyPayload(msgBuffers[msgCount], data, 4, pData, (data[pLen] & 0xFF) - 1);
                                        dataSize = frameSize(msgBuffers[msgCount], msgBuffers[msgCount].dataSize + ((data[pLen] & 0xFF) - 5));
                                        msgBuffers[msgCount].dataSize = dataSize;
                                        msgBuffers[msgCount].extraDataIndex = dataSize;
                                    }
                                    // Type 51 frames have no timestamp, so all length - 1 payload
                                    // bytes are data.
                                    if (msgType == 51) {
                                        copyPayload(msgBuffers[msgCount], data, 0, pData, (data[pLen] & 0xFF) - 1);
                                        dataSize = frameSize(msgBuffers[msgCount], msgBuffers[msgCount].dataSize + ((data[pLen] & 0xFF) - 1));
                                        msgBuffers[msgCount].dataSize = dataSize;
                                        msgBuffers[msgCount].extraDataIndex = dataSize;
                                    }
                                    // protocolId is stamped with the channel that was read, and
                                    // readMsg then treats it as the protocol.
                                    msgBuffers[msgCount].protocolId = ChannelID;
                                    msgBuffers[msgCount].txFlags = 0;

                                    pos = pos + (data[pLen] & 0xFF) + 4;
                                    pData = pos + 5;
                                    pLen = pos + 3;

                                    logText(String.format("\t\t\t--READ %s: pos:%d, len:%d, bytes_processed:%d, bytes_read:%d, DataSize:%d\n",
                                            readPrefix,
                                            pData,
                                            pLen,
                                            pos,
                                            bytes_read,
                                            (int) dataSize
                                    ));
                                    // A data fragment refunds its retry, so a long message split
                                    // over many reads is not cut short.
                                    retrys++;
                                }
                                break;

                                case 0x40:
                                case 0x60: { // end of message indication
                                    if ((data[pos + 4] & 0xFF) == 0x40) prefix = "RX Msg";
                                    else prefix = "LB Msg";

                                    logText(String.format("\t\t\t--%s END INDICATION: pos:%d, len:%d, bytes_processed:%d, bytes_read:%d\n",
                                            prefix,
                                            pData,
                                            pLen,
                                            pos,
                                            bytes_read
                                    ));
                                    // The end frame's timestamp is taken for both types, but only
                                    // type 54 copies more payload and sets rxStatus 0. The slot
                                    // then counts as complete.
                                    msgBuffers[msgCount].timestamp = parseBytes(data, pData, 4, false);
                                    if (msgType == 54) {
                                        copyPayload(msgBuffers[msgCount], data, 4, pData, (data[pLen] & 0xFF) - 1);
                                        msgBuffers[msgCount].dataSize = frameSize(msgBuffers[msgCount], msgBuffers[msgCount].dataSize + ((data[pLen] & 0xFF) - 5));
                                        msgBuffers[msgCount].extraDataIndex = msgBuffers[msgCount].dataSize;
                                        msgBuffers[msgCount].rxStatus = 0;
                                    }

                                    // Advancing msgCount finishes the slot, and the next slot, if
                                    // there is one, starts empty.
                                    msgCount++;
                                    if (msgCount < 8) {
                                        msgBuffers[msgCount].dataSize = 0;
                                    }

                                    pos = pos + (data[pLen] & 0xFF) + 4;
                                    pData = pos + 5;
                                    pLen = pos + 3;

                                    logText(String.format("\t\t\t--PROCESSED %s END INDICATION: pos:%d, len:%d, bytes_processed:%d, bytes_read:%d, ts:%08x, msg_cnt:%d\n",
                                            prefix,
                                            pData,
                                            pLen,
                                            pos,
                                            bytes_read,
                                            msgBuffers[msgCount - 1].timestamp,
                                            msgCount
                                    ));
                                    // Ends the read loop once this buffer is parsed.
                                    retrys = 0;
                                }
                                break;

                                case 0x80:
                                case 0xA0: { // message indication
                                    if ((data[pos + 4] & 0xFF) == 0x80) prefix = "RX Msg";
                                    else prefix = "TX LB";

                                    // An indication fills a slot of its own. Type 54 indications
                                    // keep their payload after the timestamp, while type 51 ones
                                    // are emptied to dataSize 0.
                                    msgBuffers[msgCount].timestamp = parseBytes(data, pData, 4, false);
                                    if (msgType == 54) {
                                        copyPayload(msgBuffers[msgCount], data, 4, pData, (data[pLen] & 0xFF) - 1);
                                        msgBuffers[msgCount].dataSize = frameSize(msgBuffers[msgCount], msgBuffers[msgCount].dataSize + ((data[pLen] & 0xFF) - 5));
                                        msgBuffers[msgCount].extraDataIndex = msgBuffers[msgCount].dataSize;
                                        // readMsg keeps reading while rxStatus is non-zero, so an
                                        // indication (9 or 2) or a 0x20 fragment (1) makes it
                                        // fetch another message.
                                        msgBuffers[msgCount].rxStatus = 9;
                                    }
                                    if (msgType == 51) {
                                        msgBuffers[msgCount].dataSize = 0;
                                        msgBuffers[msgCount].extraDataIndex = 0;
                                        msgBuffers[msgCount].rxStatus = 2;
                                    }
                                    msgBuffers[msgCount].protocolId = ChannelID;
                                    msgBuffers[msgCount].txFlags = 0;

                                    msgCount++;
                                    if (msgCount < 8) {
                                        msgBuffers[msgCount].dataSize = 0;
                                    }

                                    pos = pos + (data[pLen] & 0xFF) + 4;
                                    pData = pos + 5;
                                    pLen = pos + 3;

                                    logText(String.format("\t\t\t--PROCESSED %s INDICATION: pos:%d, len:%d, bytes_processed:%d, bytes_read:%d, ts:%08x, msg_cnt:%d\n",
                                            prefix,
                                            pData,
                                            pLen,
                                            pos,
                                            bytes_read,
                                            msgBuffers[msgCount - 1].timestamp,
                                            msgCount
                                    ));
                                    retrys = 0;
                                }
                                break;

                                // Unknown flag bytes are logged and skipped by their length field
                                // without touching msgBuffers.
                                default: {
                                    logText(String.format("\t\t\t--Unprocessed data length (data[len] = %02X)\n\t\t\t  ",
                                            data[pLen] & 0xFF));
                                    for (int n = 0; n < bytes_read - pos && pos + 5 + n < data.length; n++) {
                                        logHex(data[pos + 5 + n]);
                                    }
                                    logText("\n");

                                    pos = pos + (data[pLen] & 0xFF) + 4;
                                    pData = pos + 5;
                                    pLen = pos + 3;

                                    logText(String.format("\t\t\t--DEFAULT: pos:%d, len:%d, bytes_processed:%d, bytes_read:%d, msg_cnt:%d\n",
                                            pData,
                                            pLen,
                                            pos,
                                            bytes_read,
                                            msgCount
                                    ));
                                }
                                break;
                            }
                        }

                        // With eight messages queued, no further frame is stored, and the size
                        // check before the switch stops parsing.
                        if (msgCount >= 8) {
                            logText("Read message array full!");
                        } else if (data[pos] == echoChar1 &&
                                data[pos + 1] == echoChar2 &&
                                data[pos + 2] == echoChar3)  // ARO msg
                        {

                            // This reply is five bytes long and holds no message.
                            pos += 5; // ARO skip
                            pData = pos + 5;
                            pLen = pos + 3;

                            logText(String.format("\t\t\t--ARO Msg: pos:%d, len:%d, bytes_processed:%d, bytes_read:%d, msg_cnt:%d\n",
                                    pData,
                                    pLen,
                                    pos,
                                    bytes_read,
                                    msgCount
                            ));
                        }

                        if (pos == frameStart) break; // no known frame at this position
                    }
                }
            }

            // Dumps every queued slot to the log after parsing.
            for (int i = 0; i < msgCount; i++) {
                logMsg(msgBuffers[i]);
            }
        }

        // Hands out the oldest pNumMsgs slots in order, shifts the rest to the front and resets
        // the freed slots. Example: with msgCount 3 and pNumMsgs 1, slot 0 is copied out, slots
        // 1-2 move to 0-1, and slots 2 to 7 are reset, which also drops any partial fragment.
        if (msgCount >= pNumMsgs) {
            for (int msgIndex = 0; msgIndex < pNumMsgs; msgIndex++) {

                copyMsg(MsgPtr[msgIndex], msgBuffers[msgIndex]);
            }
            msgCount -= pNumMsgs;

            for (int i = 0; i < msgCount; i++) {

                copyMsg(msgBuffers[i], msgBuffers[(i + pNumMsgs)]);
            }
            for (int i = msgCount; i < 8; i++) {

                resetMsg(msgBuffers[i]);
            }
        }

        // Empties the queue and returns 18 if msgCount ever left 0..8.
        if (msgCount < 0 || msgCount > 8) {
            msgCount = 0;
            resetMsg(msgBuffers[0]);
            return 18;
        }
        logText("\tRCV Buffer remaining:\t");
        logDec(msgCount);
        logText("\nEndReadMsg\n");
        return 0;
    }

    /**
     * Only one filter ID is tracked, so any previous filter is stopped first. The command "atf<ch>
     * <type> <flags> <size>" is followed by the mask, pattern and flow bytes. Example for BUS_CAN:
     * "atf6 3 64 4\r\n" plus 12 bytes. The method always returns 0; success shows only as
     * filterMsgId being set.
     */
    @SuppressLint("DefaultLocale") long startMsgFilter(long ChannelID, long FilterType, PassThruMsg pMaskMsg, PassThruMsg pPatternMsg, PassThruMsg pFlowControlMsg) {
        if (filterMsgId  != null){
            stopMsgFilter(this.channelId, filterMsgId);
            filterMsgId = null;
        }

        logText("StartMsgFilter\n\t|");
        logText("\n\tChannelID:\t");
        logHex(ChannelID);
        logText("\n\tFilterType:\t");
        logHex(FilterType);
        logText("\n\tpMaskMsg:\n");
        if (pMaskMsg == null) {
            logText("\tNULL");
        } else {
            logMsg(pMaskMsg);
        }
        logText("\n\tpPatternMsg:\n");
        if (pPatternMsg == null) {
            logText("\tNULL");
        } else {
            logMsg(pPatternMsg);
        }
        logText("\n\tpFlowControlMsg:\n");
        if (pFlowControlMsg == null) {
            logText("\tNULL");
        } else {
            logMsg(pFlowControlMsg);
        }
        logText("\n");

        // readBuffer first assembles the command, so the command line plus the mask, pattern and
        // flow bytes must fit its 80 bytes; it is then reused for the reply.
        byte[] readBuffer = new byte[80];
        String cmdString = String.format("atf%d %d %d %d\r\n",
                (int) ChannelID,
                (int) FilterType,
                pMaskMsg == null ? 0 : (int) pMaskMsg.txFlags,
                pMaskMsg == null ? 0 : (int) pMaskMsg.dataSize);

        System.arraycopy(cmdString.getBytes(), 0, readBuffer, 0, cmdString.getBytes().length);
        int arrLen = cmdString.getBytes().length;
        // end of the data to send; stays 0 without a mask message
        int end;
        // end tracks the next free index. The pattern starts where the mask ended, and the flow
        // message follows wherever the pattern stopped.
        if (pMaskMsg != null) {
            for (end = arrLen; end < arrLen + pMaskMsg.dataSize; end++) {
                readBuffer[end] = pMaskMsg.buffer[end - arrLen];
            }
            arrLen = end;
        } else {
            end = 0;
        }
        if (pPatternMsg != null) {
            for (end = arrLen; end < arrLen + pPatternMsg.dataSize; end++) {
                readBuffer[end] = pPatternMsg.buffer[end - arrLen];
            }
        }
        if (pFlowControlMsg != null) {
            int start = end;
            for (; end < start + pFlowControlMsg.dataSize; end++) {
                readBuffer[end] = pFlowControlMsg.buffer[end - start];
            }
        }
        // data holds exactly the bytes assembled, with no terminator.
        byte[] data = new byte[end];
        System.arraycopy(readBuffer, 0, data, 0, end);

        int numBytes = 0;
        try {
            numBytes = serialPort.write(data, 0);
            Main.writeLog2("J2534 write: " + bytesToHex(data, end) + "\n");
            if (numBytes < data.length) {
                Main.writeLog2("Serial: driver write error!\n");
            }
            numBytes = serialPort.read(readBuffer, 0);
            Main.writeLog2("J2534 read: " + bytesToHex(readBuffer, numBytes) + "\n");
            serialPort.purgeHwBuffers(true, true);
            readBuffer[numBytes] = 0;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The reply's second whitespace-separated token is parsed as the filter ID and stored. An
        // empty reply leaves filterMsgId null, and a non-numeric token throws
        // NumberFormatException.
        if (numBytes > 0) {
            if (filterMsgId == null)
                filterMsgId = new int[1];
            filterMsgId[0] = Integer.parseInt(new String(readBuffer, 0, numBytes).split(responseSeparator)[1]);
        }

        logText("EndStartMsgFilter\n");

        return 0L;
    }

    @SuppressLint("DefaultLocale") void stopMsgFilter(long ChannelID, int[] pMsgID) {
        // Sends atk with the channel and the stored filter ID, logs the reply, and clears
        // filterMsgId whether or not the adapter confirmed it. pMsgID must hold at least one
        // element.
        logText("StopMsgFilter\n\t|\n\tChannelID:\t");
        logHex(ChannelID);
        logText("\n\tmsgID:\t\t");
        logHex(pMsgID[0]);
        logText("\n");

        int numBytesWritten = 0, numBytesRead = 0;
        String cmdString = String.format("atk%d %d\r\n\0", (int) ChannelID, pMsgID[0]);
        int arrLen = cmdString.getBytes().length;
        byte[] readBuffer = new byte[arrLen];
        System.arraycopy(cmdString.getBytes(), 0, readBuffer, 0, arrLen);
        try {
            numBytesWritten = serialPort.write(cmdString.getBytes(), 0);
            Main.writeLog2("J2534 write: " + cmdString + "\n");
            if (numBytesWritten < cmdString.getBytes().length) {
                Main.writeLog2("Serial: driver write error!\n");
            }
            readBuffer = new byte[80];
            numBytesRead = serialPort.read(readBuffer, 0);
            serialPort.purgeHwBuffers(true, true);
            Main.writeLog2("J2534 read: " + bytesToHex(readBuffer, numBytesRead) + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        filterMsgId = null;
        logText("EndStopMsgFilter\n");
    }

    @SuppressLint("DefaultLocale") int writeMsgs(long ChannelID, PassThruMsg[] pMsg, long pNumMsgs, long Timeout) {
        // For each message, sends "att<channel> <size> <flags>\r\n" followed by the data bytes,
        // then reads the adapter's reply. Example: a 6-byte CAN message from onMessage gives "att6
        // 6 64\r\n" plus 6 bytes.
        logText("WriteMsgs\n\t|");
        logText("\n\tChannelID:\t");
        logHex(ChannelID);
        logText("\n\tpNumMsgs:\t");
        logDec(pNumMsgs);
        byte[] dataBuffer = new byte[4096 + 32];
        byte[] readBuffer = new byte[80];
        int numBytesWritten = 0,
                numBytesRead = 0,
                arrLen = 0;
        // Reference reply compared against the first five bytes of each answer.
        byte[] rightLine = {0x61,  0x72,  0x6F, 0x0D, 0x0A};
        for (int msgNum = 0; msgNum < pNumMsgs; msgNum++) {

            String cmdString = String.format("att%d %d %d\r\n",
                    (int) ChannelID,
                    (int) pMsg[msgNum].dataSize,
                    (int) pMsg[msgNum].txFlags);

            System.arraycopy(cmdString.getBytes(), 0, dataBuffer, 0, cmdString.getBytes().length);
            arrLen = cmdString.getBytes().length;

            for (int i = 0; i < pMsg[msgNum].dataSize; i++, arrLen++) {
                dataBuffer[arrLen] = pMsg[msgNum].buffer[i];
            }
            byte[] data = new byte[arrLen];
            System.arraycopy(dataBuffer, 0, data, 0, arrLen);

            try {
                numBytesWritten = serialPort.write(data, (int) Timeout);
                Main.writeLog2("J2534 write: " + bytesToHex(data, data.length) + "\n");
                if (numBytesWritten < data.length) {
                    Main.writeLog2("Serial: driver write error!\n");
                }
                // A reply starting with rightLine, or no reply, counts as accepted: numBytesRead
                // becomes 0 and readMsg fetches the bus answer with a 1000 ms timeout before the
                // next message. Any other reply keeps its byte count, which becomes the return
                // value after the last message, and onMessage reads that as a write error.
                numBytesRead = serialPort.read(readBuffer, 0);
                Main.writeLog2("J2534 read: " + bytesToHex(readBuffer, numBytesRead) + "\n");
                if (compareBytes(readBuffer, rightLine)  == 0) numBytesRead = 0;
                if (numBytesRead == 0) {
                    readMsg(1000);
                }
            } catch (IOException e) {
                // A write or read IOException also yields 0 for that message, but readMsg is not
                // run.
                e.printStackTrace();
                numBytesRead = 0;
            }
        }

        logText("EndWriteMsgs\n");
        return numBytesRead;
    }

    // ******************************* Helper Methods *******************************

    private long frameSize(PassThruMsg msg, long size) {
        // Clamps a computed size into 0..buffer length, so -3 becomes 0 and a short length byte
        // cannot give a negative dataSize.
        return Math.max(0L, Math.min(size, msg.buffer.length));
    }

    /**
     * Parses length bytes of data from startPos as a big-endian value;
     * with MSBfirst a leading byte above 127 is taken as negative.
     */
    public long parseBytes(byte[] data, int startPos, int length, boolean MSBfirst) {
        // Example: 00 00 01 02 gives 258. With MSBfirst false, as readMsgs calls it, FF FF FF FF
        // gives 4294967295 rather than -1.
        long val = 0;
        for (int i = startPos; i < startPos + length; i++) {
            int data2 = data[i] & 0xFF;
            if (MSBfirst && i == startPos && data2 > 127) {
                data2 = data2 - 256;
                val = data2;
            } else {
                val = val * 256;
                val += data2;
            }
        }
        return val;
    }

    /**
     * Appends data[startPos + bufferPos .. startPos + endPos) to the message buffer
     * after its current data size.
     */
    void copyPayload(PassThruMsg msgBuffer, byte[] data, int bufferPos, int startPos, int endPos) {
        // dataSize is not updated here; the caller must set the new size. Example: with
        // dataSize 2, bufferPos 4 and endPos 7, data[startPos + 4..6] lands in buffer[2..4].
        long bufferSize = msgBuffer.dataSize;

        logText("\t\t\t  ");
        // Copies at most endPos - bufferPos bytes; the second bound also ends the loop once i
        // reaches 4128 minus the current size.
        for (int i = bufferPos; i < endPos && i < (4096 + 32) - bufferSize; i++) {
            msgBuffer.buffer[(int) bufferSize + i - bufferPos] = data[startPos + i];
            logHex(data[startPos + i]);
        }
        logText("\n");
    }
}
