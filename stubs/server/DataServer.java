/*
 * Stand-in for the maker's ECU-data / licence server that the app's Server view talks to (the data
 * download, Server.performHandshake over ConnectThread2's socket). The real server is not to be had:
 * this one speaks the same handshake and always refuses. It never sends any data.
 * JDK only, no package. Start:   java stubs/server/DataServer.java PORT [STEP]
 *   PORT  TCP port on 127.0.0.1 (0 = any free port; the chosen one is printed on stdout)
 *   STEP  where it refuses, default cert:
 *           key     the key exchange (sends "NO" for "OK")      app: server_bad_setcrypt
 *           nocert  does not ask for the certificate            app: server_bad_cert
 *           cert    the certificate                             app: server_bad_cert
 *           email   the e-mail (the first credential)           app: server_bad_email
 *           device  the device code (the second credential)     app: server_bad_dev_id
 *           empty   accepts all, then sends an empty data block app: server_not_found
 *           close   closes the connection at once               app: server_bad_stream
 * Point the app at it with the system properties server.host=127.0.0.1 and server.port=PORT.
 *
 * The dialogue, Java object streams over one TCP connection (-> to the app, <- from it):
 *   -> stream header, BigInteger exponent     <- stream header, String client name, BigInteger exponent
 *   -> BigInteger modulus                     <- BigInteger modulus
 *   -> byte[] "OK"                            <- byte[] "OK"
 *   -> byte[] "CERT"                          <- byte[] certificate
 *   -> byte[] "OK"                            <- byte[] e-mail
 *   -> byte[] "OK"                            <- byte[] device code
 *   -> byte[] "OK", then byte[] the data      (each byte[] encrypted with the other side's key)
 * A refusal is "NO" in place of the step's "OK" (or "CERT"), after which the connection is closed.
 * The app writes its first objects without flushing until it has the server's exponent, so the
 * exponent goes out before anything is read. Encryption is the app's RsaCipher: plain RSA on chunks
 * of bitLength(n)/8 - 1 bytes of the UTF-8 text, each block prefixed by its length (4 bytes, big-endian).
 */

import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;

public class DataServer {

    static final List<String> STEPS = Arrays.asList("key", "nocert", "cert", "email", "device", "empty", "close");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 4100;
        String step = args.length > 1 ? args[1] : "cert";
        if (!STEPS.contains(step))
            throw new IllegalArgumentException("STEP is one of " + STEPS);
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("server stand-in listening on 127.0.0.1:" + server.getLocalPort() + ", refusing at " + step);
        Key key = new Key(1024);
        while (true) {
            Socket s = server.accept();
            new Thread(() -> serve(s, key, step), "server-" + s.getPort()).start();
        }
    }

    static void serve(Socket socket, Key key, String step) {
        try (Socket s = socket) {
            if (step.equals("close"))
                return;
            s.setSoTimeout(30000);
            ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
            out.writeObject(key.e);
            out.flush();
            ObjectInputStream in = new ObjectInputStream(s.getInputStream());
            String client = (String) in.readObject();
            BigInteger e = (BigInteger) in.readObject();
            out.writeObject(key.n);
            out.flush();
            BigInteger n = (BigInteger) in.readObject();
            System.out.println("client " + client + " from " + s.getRemoteSocketAddress());

            if (refuse(out, e, n, step.equals("key"), "OK"))
                return;
            if (!"OK".equals(key.decrypt((byte[]) in.readObject())))
                return;
            if (refuse(out, e, n, step.equals("nocert"), "CERT"))
                return;
            String cert = key.decrypt((byte[]) in.readObject());
            if (refuse(out, e, n, step.equals("cert"), "OK"))
                return;
            String email = key.decrypt((byte[]) in.readObject());
            if (refuse(out, e, n, step.equals("email"), "OK"))
                return;
            String device = key.decrypt((byte[]) in.readObject());
            System.out.println("certificate of " + cert.length() + " chars, e-mail " + email + ", device " + device);
            if (refuse(out, e, n, step.equals("device"), "OK"))
                return;
            // "empty": everything accepted, and still no data
            send(out, e, n, "");
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            // the client went away or spoke out of turn
        }
    }

    /** Sends "NO" and tells the caller to hang up when refusing here, else the step's own word. */
    static boolean refuse(ObjectOutputStream out, BigInteger e, BigInteger n, boolean here, String word) throws IOException {
        send(out, e, n, here ? "NO" : word);
        return here;
    }

    static void send(ObjectOutputStream out, BigInteger e, BigInteger n, String text) throws IOException {
        out.writeObject(encrypt(text, e, n));
        out.flush();
    }

    static byte[] encrypt(String text, BigInteger e, BigInteger n) {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        int chunk = n.bitLength() / 8 - 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int pos = 0; pos < plain.length; pos += chunk) {
            byte[] block = new BigInteger(1, Arrays.copyOfRange(plain, pos, Math.min(plain.length, pos + chunk))).modPow(e, n).toByteArray();
            out.write(block.length >>> 24);
            out.write(block.length >>> 16);
            out.write(block.length >>> 8);
            out.write(block.length);
            out.write(block, 0, block.length);
        }
        return out.toByteArray();
    }

    /** The server's own RSA key. */
    static final class Key {
        final BigInteger n, e, d;

        Key(int bits) {
            SecureRandom random = new SecureRandom();
            BigInteger p, q, phi;
            BigInteger exponent = BigInteger.valueOf(65537);
            do {
                p = BigInteger.probablePrime(bits / 2, random);
                q = BigInteger.probablePrime(bits / 2, random);
                phi = p.subtract(BigInteger.ONE).multiply(q.subtract(BigInteger.ONE));
            } while (!phi.gcd(exponent).equals(BigInteger.ONE));
            n = p.multiply(q);
            e = exponent;
            d = e.modInverse(phi);
        }

        String decrypt(byte[] data) {
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            int pos = 0;
            while (pos + 4 <= data.length) {
                int length = (data[pos] & 0xFF) << 24 | (data[pos + 1] & 0xFF) << 16 | (data[pos + 2] & 0xFF) << 8 | data[pos + 3] & 0xFF;
                pos += 4;
                if (length <= 0 || pos + length > data.length)
                    break;
                byte[] block = new BigInteger(1, Arrays.copyOfRange(data, pos, pos + length)).modPow(d, n).toByteArray();
                int sign = block.length > 1 && block[0] == 0 ? 1 : 0;
                plain.write(block, sign, block.length - sign);
                pos += length;
            }
            return new String(plain.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
