/*
 * Stand-in for the usb-serial library (com.hoho.android.usbserial.driver): the port of every
 * driver here. It carries the bytes over TCP instead of to a USB device: open() connects to the
 * adapter stand-in at the system properties usbserial.host (default 127.0.0.1) and
 * usbserial.port (default DEFAULT_PORT); the UsbDeviceConnection is not used.
 *
 * On the wire, the com-port control of RFC 2217 (telnet), the part used here:
 *  - data both ways as it is, with a 0xFF data byte sent twice;
 *  - from the port, line settings as IAC SB 44 cmd value IAC SE (IAC 255, SB 250, SE 240):
 *      open:          IAC WILL 44, then SIGNATURE (cmd 0), ASCII "<driver class> <vid>:<pid>"
 *                     with the ids in 4 hex digits, e.g. "FtdiSerialDriver 0403:6001";
 *      setParameters: SET-BAUDRATE (1, 4 bytes big-endian), SET-DATASIZE (2), SET-PARITY (3;
 *                     1 none, 2 odd, 3 even, 4 mark, 5 space), SET-STOPSIZE (4; 1, 2, 3 = 1.5);
 *      setBRK:        SET-CONTROL (5) value 5 break on, 6 break off;
 *      setDTR/setRTS: SET-CONTROL 8/9 DTR on/off, 11/12 RTS on/off;
 *  - from the adapter, other telnet commands and subnegotiations are skipped.
 * The socket has TCP_NODELAY, so the adapter can time break changes (the 5-baud init).
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

final class TcpSerialPort implements UsbSerialPort {

    /** TCP port of the adapter stand-in when the system property usbserial.port is not set. */
    static final int DEFAULT_PORT = 35000;

    private static final int IAC = 255, SB = 250, SE = 240, WILL = 251, COM_PORT = 44;
    private static final int SIGNATURE = 0, SET_BAUDRATE = 1, SET_DATASIZE = 2, SET_PARITY = 3,
            SET_STOPSIZE = 4, SET_CONTROL = 5;

    private final UsbSerialDriver driver;
    private final Object lock = new Object();
    private Socket socket;
    private OutputStream out;
    /** Why the port cannot be used, or null while it is open. */
    private String ended = "Port not open";
    /** Received data not read yet. */
    private byte[] buffer = new byte[1024];
    private int length;
    private volatile int readAtm = 64;

    TcpSerialPort(UsbSerialDriver driver) {
        this.driver = driver;
    }

    @Override
    public UsbSerialDriver getDriver() {
        return driver;
    }

    @Override
    public void open(UsbDeviceConnection connection) throws IOException {
        String host = System.getProperty("usbserial.host", "127.0.0.1");
        int port = Integer.getInteger("usbserial.port", DEFAULT_PORT);
        final Socket s = new Socket();
        synchronized (lock) {
            if (ended == null) {
                throw new IOException("Already open");
            }
            try {
                s.connect(new InetSocketAddress(host, port), 3000);
                s.setTcpNoDelay(true);
            } catch (IOException e) {
                s.close();
                throw new IOException("No adapter at " + host + ":" + port + ": " + e.getMessage());
            }
            if (socket != null) {
                socket.close();
            }
            socket = s;
            out = s.getOutputStream();
            length = 0;
            ended = null;
        }
        final InputStream in = s.getInputStream();
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                receive(s, in);
            }
        }, "usbserial-tcp");
        reader.setDaemon(true);
        reader.start();
        UsbDevice d = driver.getDevice();
        send(new byte[] { (byte) IAC, (byte) WILL, COM_PORT });
        command(SIGNATURE, String.format(Locale.ROOT, "%s %04x:%04x",
                driver.getClass().getSimpleName(), d.getVendorId(), d.getProductId())
                .getBytes(StandardCharsets.US_ASCII));
    }

    @Override
    public void close() throws IOException {
        Socket s;
        synchronized (lock) {
            s = socket;
            socket = null;
            ended = "Port closed";
            lock.notifyAll();
        }
        if (s != null) {
            s.close();
        }
    }

    @Override
    public int read(byte[] dest, int timeoutMillis) throws IOException {
        long end = System.currentTimeMillis() + timeoutMillis;
        boolean interrupted = false;
        synchronized (lock) {
            // Like a USB transfer, the wait is not cut short by an interrupt.
            try {
                while (length == 0) {
                    if (ended != null) {
                        throw new IOException(ended);
                    }
                    long wait = end - System.currentTimeMillis();
                    if (timeoutMillis > 0 && wait <= 0) {
                        return 0;
                    }
                    try {
                        lock.wait(timeoutMillis > 0 ? wait : 0);
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            int n = Math.min(length, dest.length);
            if (readAtm > 0) {
                n = Math.min(n, readAtm);
            }
            System.arraycopy(buffer, 0, dest, 0, n);
            System.arraycopy(buffer, n, buffer, 0, length - n);
            length -= n;
            return n;
        }
    }

    @Override
    public int write(byte[] src, int timeoutMillis) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream(src.length + 8);
        escape(b, src);
        send(b.toByteArray());
        return src.length;
    }

    @Override
    public void setParameters(int baudRate, int dataBits, int stopBits, int parity)
            throws IOException {
        command(SET_BAUDRATE, (byte) (baudRate >>> 24), (byte) (baudRate >>> 16),
                (byte) (baudRate >>> 8), (byte) baudRate);
        command(SET_DATASIZE, (byte) dataBits);
        command(SET_PARITY, (byte) (parity + 1));
        command(SET_STOPSIZE, (byte) stopBits);
    }

    @Override
    public void setDTR(boolean value) throws IOException {
        command(SET_CONTROL, (byte) (value ? 8 : 9));
    }

    @Override
    public void setRTS(boolean value) throws IOException {
        command(SET_CONTROL, (byte) (value ? 11 : 12));
    }

    @Override
    public boolean purgeHwBuffers(boolean purgeRead, boolean purgeWrite) throws IOException {
        if (purgeRead) {
            synchronized (lock) {
                length = 0;
            }
        }
        return true;
    }

    @Override
    public void setBRK(int baudRate, int dataBits, int state) throws IOException {
        command(SET_CONTROL, (byte) (state != 0 ? 5 : 6));
    }

    @Override
    public void setReadAtm(int size) {
        readAtm = size;
    }

    @Override
    public int getReadAtm() {
        return readAtm;
    }

    private void command(int cmd, byte... value) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream(value.length + 8);
        b.write(IAC);
        b.write(SB);
        b.write(COM_PORT);
        b.write(cmd);
        escape(b, value);
        b.write(IAC);
        b.write(SE);
        send(b.toByteArray());
    }

    private static void escape(ByteArrayOutputStream b, byte[] bytes) {
        for (byte x : bytes) {
            b.write(x);
            if ((x & 0xFF) == IAC) {
                b.write(x);
            }
        }
    }

    private void send(byte[] bytes) throws IOException {
        OutputStream o;
        synchronized (lock) {
            if (ended != null) {
                throw new IOException(ended);
            }
            o = out;
        }
        synchronized (o) {
            o.write(bytes);
            o.flush();
        }
    }

    /** Reader thread: keeps the data from the socket in the buffer, without telnet commands. */
    private void receive(Socket s, InputStream in) {
        byte[] raw = new byte[1024];
        byte[] data = new byte[raw.length];
        // 0 data, 1 after IAC, 2 option byte of WILL/WONT/DO/DONT, 3 in SB, 4 after IAC in SB
        int state = 0;
        String why = "Adapter closed the connection";
        try {
            int n;
            while ((n = in.read(raw)) > 0) {
                int count = 0;
                for (int i = 0; i < n; i++) {
                    int b = raw[i] & 0xFF;
                    if (state == 0) {
                        if (b == IAC) {
                            state = 1;
                        } else {
                            data[count++] = raw[i];
                        }
                    } else if (state == 1) {
                        state = b == IAC ? 0 : b == SB ? 3 : b >= WILL ? 2 : 0;
                        if (b == IAC) {
                            data[count++] = raw[i];
                        }
                    } else if (state == 2) {
                        state = 0;
                    } else if (state == 3) {
                        state = b == IAC ? 4 : 3;
                    } else {
                        state = b == SE ? 0 : 3;
                    }
                }
                synchronized (lock) {
                    if (socket != s) {
                        return;
                    }
                    if (length + count > buffer.length) {
                        buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, length + count));
                    }
                    System.arraycopy(data, 0, buffer, length, count);
                    length += count;
                    lock.notifyAll();
                }
            }
        } catch (IOException e) {
            why = "Connection to the adapter lost: " + e.getMessage();
        }
        synchronized (lock) {
            if (socket == s && ended == null) {
                ended = why;
                lock.notifyAll();
            }
        }
    }
}
