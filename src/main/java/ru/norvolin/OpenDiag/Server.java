/*
 * Text view that also runs a client handshake over socket, which must be assigned before
 * performHandshake is called. It exchanges RSA exponents and moduli through Java object streams,
 * then trades encrypted replies, certificate, password and login, and writes the final payload to
 * ecuParams.xml. Progress is recorded with setState and posted to uiHandler using the same codes:
 * 1 running, 3 I/O failure, 4 to 8 rejections, 10 after the certificate and password are accepted,
 * and 9 success. Because the handshake is synchronized on this, disconnect, getState and setState
 * block until it ends.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;

public class Server extends android.support.v7.widget.AppCompatTextView {
    Handler uiHandler;
    /**
     * Replaced on each start2 call after the previous thread is aborted.
     */
    ConnectThread2 connectThread;
    String login;
    String password;
    Socket socket = null;
    InputStream inputStream = null;
    OutputStream outputStream = null;
    ObjectOutputStream objectOut = null;
    ObjectInputStream objectIn = null;
    /**
     * Its exponent and modulus are sent to the peer and it decrypts incoming replies; remoteCipher
     * receives the peer's values and encrypts outgoing text.
     */
    final RsaCipher localCipher = new RsaCipher();
    final RsaCipher remoteCipher = new RsaCipher();
    String lastMessage = "";
    private int state = 0;
    Context context;

    public Server(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    final synchronized void performHandshake() {
        setState(1);
        String cert = getCert(MainApp.getAppContext());
        try {
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            objectOut = new ObjectOutputStream(outputStream);
            // Only BigInteger, its superclass Number, and byte arrays ("[B") may be deserialized;
            // any other class raises InvalidClassException, which the later catch handles as an
            // I/O failure with state 3.
            objectIn = new ObjectInputStream(inputStream) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    String name = desc.getName();
                    if (!name.equals("java.math.BigInteger") && !name.equals("java.lang.Number") && !name.equals("[B")) {
                        throw new InvalidClassException(name, "Unexpected class");
                    }
                    return super.resolveClass(desc);
                }
            };
        } catch (IOException e) {
            // Stream setup failure: reports state 3 and closes the socket.
            e.printStackTrace();
            setState(3);
            try {
                socket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            uiHandler.obtainMessage(3, null).sendToTarget();
            return;
        }
        try {
            // The exchange order is fixed: send the identifier, read the peer exponent, send our
            // exponent, read the peer modulus, send our modulus. Each read blocks until the peer
            // sends.
            objectOut.writeObject("OpenDiagMobile");
            remoteCipher.setExponent((BigInteger) objectIn.readObject());
            objectOut.writeObject(localCipher.getExponent());
            objectOut.flush();
            remoteCipher.setModulus((BigInteger) objectIn.readObject());
            objectOut.writeObject(localCipher.getModulus());
            objectOut.flush();
            //
            byte[] ar = (byte[]) objectIn.readObject();
            lastMessage = localCipher.decrypt(ar, ar.length);
            // Any reply other than "OK" closes everything and reports 4.
            if (!lastMessage.equals("OK")) {
                setState(4);
                inputStream.close();
                outputStream.close();
                socket.close();
                uiHandler.obtainMessage(4, null).sendToTarget();
                return;
            }
            objectOut.writeObject(remoteCipher.encrypt("OK"));
            objectOut.flush();
            //
            ar = (byte[]) objectIn.readObject();
            lastMessage = localCipher.decrypt(ar, ar.length);
            if (!lastMessage.equals("CERT")) {
                setState(5);
                inputStream.close();
                outputStream.close();
                socket.close();
                uiHandler.obtainMessage(5, null).sendToTarget();
                return;
            }
            // The certificate comes from native getCert, called at the start of the method.
            objectOut.writeObject(remoteCipher.encrypt(cert));
            objectOut.flush();
            //
            ar = (byte[]) objectIn.readObject();
            lastMessage = localCipher.decrypt(ar, ar.length);
            if (!lastMessage.equals("OK")) {
                setState(5);
                inputStream.close();
                outputStream.close();
                socket.close();
                uiHandler.obtainMessage(5, null).sendToTarget();
                return;
            }
            // State 10 is set before the password goes out, so a disconnect from here on sends
            // GOODBYE.
            setState(10);
            uiHandler.obtainMessage(10, 0).sendToTarget();
            objectOut.writeObject(remoteCipher.encrypt(password));
            objectOut.flush();
            //
            ar = (byte[]) objectIn.readObject();
            lastMessage = localCipher.decrypt(ar, ar.length);
            // Password rejection reports 6; a login rejection below reports 7.
            if (!lastMessage.equals("OK")) {
                setState(6);
                inputStream.close();
                outputStream.close();
                socket.close();
                uiHandler.obtainMessage(6, null).sendToTarget();
                return;
            }
            setState(10);
            uiHandler.obtainMessage(10, 0).sendToTarget();
            objectOut.writeObject(remoteCipher.encrypt(login));
            objectOut.flush();
            //
            ar = (byte[]) objectIn.readObject();
            lastMessage = localCipher.decrypt(ar, ar.length);
            if (!lastMessage.equals("OK")) {
                setState(7);
                inputStream.close();
                outputStream.close();
                socket.close();
                uiHandler.obtainMessage(7, null).sendToTarget();
                return;
            }
            // The final payload is read after the login is accepted, and the socket is closed
            // before the payload is used.
            ar = (byte[]) objectIn.readObject();
            lastMessage = localCipher.decrypt(ar, ar.length);
            inputStream.close();
            outputStream.close();
            socket.close();
            // An empty payload reports 8 and writes no file.
            if (lastMessage.isEmpty()) {
                setState(8);
                uiHandler.obtainMessage(8, null).sendToTarget();
                return;
            }
            // FileWriter overwrites any existing file; a write failure falls into the catch below
            // and reports 3.
            String dataFile = Main.ecuSelection() + "/Data/ecuParams.xml";
            try (BufferedWriter out = new BufferedWriter(new FileWriter(dataFile))) {
                out.write(lastMessage);
                out.flush();
            }
            setState(9);
            uiHandler.obtainMessage(9, 0).sendToTarget();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            setState(3);
            try {
                socket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            uiHandler.obtainMessage(3, 0).sendToTarget();
        }
    }

    final synchronized void disconnect() {
        try {
            // GOODBYE is sent only in state 10 or above, so it is not sent after success (9) or
            // after any failure code. The state returns to 0 even if closing throws.
            if (getState() >= 10) {
                objectOut.writeObject(remoteCipher.encrypt("GOODBYE"));
                objectOut.flush();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        setState(0);
    }

    public synchronized int getState() {
        return state;
    }

    /**
     * Must be set before the handshake reaches the password step.
     */
    public synchronized void setCredentials(String login_, String password_) {
        login = login_;
        password = password_;
    }

    /**
     * Status messages go to the handler given here; any running thread is aborted before a new one
     * starts.
     */
    public void start2(Handler handler) {
        uiHandler = handler;
        if (connectThread != null) {
            connectThread.abort();
        }
        connectThread = new ConnectThread2(this);
        connectThread.start();
    }

    /**
     * Only aborts the thread; the socket and streams are closed by disconnect.
     */
    public void stop() {
        if (connectThread != null) {
            connectThread.abort();
            connectThread = null;
        }
    }

    public synchronized void setState(int state) {
        this.state = state;
    }

    public void setTextValue(String text) {
        setText(text);
    }

    public static native String getCert(Context context);

}
