/*
 * Stand-in for the OBD adapter and the car: an ELM327-type adapter (text commands, '>' prompt) on
 * 127.0.0.1, behind it one engine control unit with a small engine model and a trouble-code store.
 * JDK only, no package. Start:   java stubs/adapter/Adapter.java PORT [PROTOCOL]
 *   PORT      TCP port on 127.0.0.1 (0 = any free port; the chosen one is printed on stdout)
 *   PROTOCOL  ELM protocol number the car answers with under ATSP0 (auto), 1..C; default 6 (CAN 11/500)
 * Any number of connections, each served by its own thread with a fresh adapter state (echo, headers,
 * protocol...) over the one car. The ECU answers at every header/address and on every protocol.
 *
 * Every reply is computed from the request and the car's state: positive reply = service id + 0x40,
 * the request's parameter, then data from the engine model, the trouble-code store or the ECU's own
 * data tables (which writes change); 7F sid 11 for an unknown service, 7F sid 12 for an unknown
 * sub-function or identifier, 7F sid 13 for a request too short. Nothing is canned for a test.
 *
 * Layers: Car (model + store + dispatcher: request bytes in, reply messages out) knows nothing of
 * adapters. Elm is the ELM327 text front-end over it. A connection that opens with the RFC 2217
 * IAC WILL COM-PORT of the usb-serial stand-in (stubs/com/hoho/android/usbserial/driver) is a USB
 * device instead (Usb): its signature picks the K-line adapter (KLine: KWP2000 frames, fast and
 * 5-baud init, the K-line's echo), the KCan adapter (KCan: its binary units, ISO-TP on CAN) or the
 * J2534 cable (J2534: its text commands); the ECU behind them (Kwp on the K-line, CanEcu on CAN)
 * calls Car.request(bytes, can) and frames the replies its own way.
 *
 * Data block for 21 LL (LL 01..7F) and 22 DDDD (DDDD below E000; 0080..00FF read identification),
 * byte offsets counted from the reply's service id for 21 (add 1 for 22, whose identifier has two bytes):
 *   2 coolant C+40   3 intake air C+40   4 ambient C+40   5-6 rpm   7 idle target rpm/10
 *   8 speed km/h     9 throttle %*2.55  10 engine load %*2.55  11-12 air mass kg/h*10
 *  13 battery V*10  14 ignition advance deg+64   15-16 injection time in 10 us
 *  17 O2 sensor V*200   18 short fuel trim %*1.28+128   19 long fuel trim %*1.28+128
 *  20 fuel level %*2.55   21 idle valve steps (actuator 09)
 *  22 flags: bit0 fan (actuator 0B), bit1 fuel pump (0C), bit2 A/C clutch (1A), bit3 MIL
 *  23 stored-code count   24-25 engine run time s   26-27 distance km   28 manifold kPa   29 oil C+40
 *
 * Fuel trim tables, asked the way the Fuels tab of the params_mikas7 screens asks them: the unit answers
 * with the bare data (no service id) and 00 for done. 61 PP (PP 49..4C) reads page PP-48 of four, 256
 * bytes: cell row*16+col, row = rpm / 400, col = load % / 6.25, the mixture factor learnt there as
 * (factor - 0.5) * 256 (80 = 1.000). The cells the drive cycle runs in start learnt; while the engine runs
 * warm, every 2 s the cell it runs in moves one step toward its target. 62 (0E vv)... writes the unit's
 * command register 0E, each bit a reset: 10 puts all pages back to 80, 08 clears the trouble codes, 20 the
 * learnt knock retard (1.5 deg off the advance); any other register is refused. 02 lists the stored codes
 * the same bare way: NN, then each code's low byte and its status.
 */

import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Adapter {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 35000;
        int protocol = args.length > 1 ? Integer.parseInt(args[1], 16) : 6;
        System.out.println("adapter stand-in listening on 127.0.0.1:" + start(port, protocol, false));
    }

    /** Binds 127.0.0.1:port (0 = any), serves in the background; returns the bound port. */
    public static int start(int port, int protocol, boolean daemon) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Car car = new Car();
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> open(s, car, protocol), "adapter-" + s.getPort());
                    t.setDaemon(daemon);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "adapter-accept");
        acceptor.setDaemon(daemon);
        acceptor.start();
        return server.getLocalPort();
    }

    /** A connection that opens with IAC (RFC 2217, the usb-serial stand-in) is a USB device; any other talks to the ELM. */
    static void open(Socket socket, Car car, int protocol) {
        try {
            InputStream in = socket.getInputStream();
            int first = in.read();
            if (first == Usb.IAC) {
                new Usb(socket, in, car, protocol).run();
                return;
            }
            PushbackInputStream elm = new PushbackInputStream(in);
            if (first >= 0) elm.unread(first);
            serve(socket, elm, new Elm(car, protocol));
        } catch (IOException ignored) {
            // the client went away
        }
    }

    /**
     * ELM byte stream: a command ends at CR; LF and NUL are ignored; the answer ends with '>'.
     * ATMA monitors the bus, which is quiet (this car's ECU only answers requests): the next byte
     * received is discarded, as the ELM does, and ends it with STOPPED.
     */
    static void serve(Socket socket, InputStream input, Elm elm) {
        try (Socket s = socket; InputStream in = input; OutputStream out = s.getOutputStream()) {
            StringBuilder line = new StringBuilder();
            for (int b; (b = in.read()) >= 0; ) {
                if (b == '\r') {
                    out.write(elm.line(line.toString()).getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    line.setLength(0);
                    if (elm.monitoring && in.read() >= 0) {
                        elm.monitoring = false;
                        out.write(elm.format(Collections.singletonList("STOPPED"), "").getBytes(StandardCharsets.ISO_8859_1));
                        out.flush();
                    }
                } else if (b != '\n' && b != 0) {
                    line.append((char) b);
                }
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    // ---------------------------------------------------------------- the car: model, store, ECU

    static final class Car {
        final long t0 = System.nanoTime();
        double last, runTime, ambient = 18, coolant = 18, oil = 18, intake = 18, rpm, speed, throttle,
                fuel = 62, distance, distanceMil, distanceSinceClear;
        boolean fanNatural;
        int session = 1, seed;
        boolean unlocked;
        final Map<Integer, byte[]> actuators = new TreeMap<>();   // override by actuator number (last id byte)
        final Map<Integer, byte[]> routines = new TreeMap<>();    // routine id -> options given / result
        final List<int[]> codes = new ArrayList<>();              // {code, failure type, status}
        final Map<Integer, byte[]> ident1A = new TreeMap<>(), lid21 = new TreeMap<>(), did22 = new TreeMap<>();
        final String vin = "TSTCAR12345678901", calId = "CAL-STANDIN-0001", ecuName = "ECM-EngineControl";

        Car() {
            // the ECU's own data (ident records; 3B/2E writes land in lid21/did22 and read back)
            ident1A.put(0x80, cat(pad("STANDIN-ECU-0001", 19), pad("HW-0042-01", 16), pad("SW-01.02", 8),
                    pad("2405170", 7), pad("0000012345", 10)));
            put(ident1A, 0x90, vin);          put(ident1A, 0x91, "STANDIN-ECU-0001");
            put(ident1A, 0x92, "HW-0042-01"); put(ident1A, 0x94, "SW-01.02.3");
            put(ident1A, 0x97, "ECM STAND-IN V1"); put(ident1A, 0x98, "TST0001");
            put(ident1A, 0x99, "2024-05-17"); put(ident1A, 0x9A, "0000012345");
            lid21.put(0x80, cat(ascii("SW012"), b(0x01), ascii("ECM"), ascii("V0102"),
                    b(0x20, 0x24, 0x05, 0x17, 0x00, 0x2A, 0x01, 0x02, 0x03, 0x04)));
            put(lid21, 0x81, vin);            put(lid21, 0x84, "ECM" + "STANDIN-00042" + "0102");
            put(lid21, 0xA0, "CFG-01");       put(lid21, 0xA1, "VAR0001");
            put(lid21, 0xA2, "SET0002");      put(lid21, 0xA3, "0000012345");
            put(did22, 0xF180, "BOOT-01.00");  put(did22, 0xF181, "SW-01.02.3");
            put(did22, 0xF182, "CAL-STANDIN-"); put(did22, 0xF187, "STD-000042");
            put(did22, 0xF18A, "STANDIN");     put(did22, 0xF18C, "0000012345");
            put(did22, 0xF18E, "ASM-000042");  put(did22, 0xF190, vin);
            put(did22, 0xF191, "HW-0042-01");  put(did22, 0xF192, "SUP-HW-001");
            put(did22, 0xF194, "SUP-SW-001");  put(did22, 0xF195, "SW-01.02.3");
            put(did22, 0xF197, "ECM STAND-IN V1"); put(did22, 0xF199, "2024-05-17");
            // more identification records (21 LL above 7F and 22 00LL read the 1A ones too); dates in BCD
            put(ident1A, 0x93, "HWV-01");     put(ident1A, 0x95, "V0102");
            put(ident1A, 0x96, "TA-000042");  ident1A.put(0x9B, b(0x20, 0x24, 0x05, 0x17));
            put(ident1A, 0x9C, "CALEQ-07");   put(ident1A, 0x9D, "2024-05-20");
            put(ident1A, 0xE0, "0102");       ident1A.put(0xE1, b(0x01, 0x02));
            put(lid21, 0x83, "ECM01");        put(lid21, 0x90, "0102");
            lid21.put(0xB0, b(0x17, 0x05, 0x24));
            lid21.put(0xC1, cat(ascii("ECM1"), ascii("V0102"), b(0x20, 0x24, 0x05, 0x17, 0x00, 0x2A, 0x01, 0x02), ascii("OK")));
            put(did22, 0xF196, "TA-000042");  did22.put(0xF18D, b(0x01, 0x02));
            put(did22, 0xE300, vin);          put(did22, 0xE305, "STD-000042");
            put(did22, 0xE310, "HW-0042-01"); did22.put(0xE400, b(0x20, 0x24, 0x05, 0x17));
            put(did22, 0xE221, "2024-05-17");
            did22.put(0xE248, b(0x01, 0x02, 0x00, 0x2A)); did22.put(0xE24A, b(0x00, 0x03, 0x00, 0x04));
            codes.add(new int[]{0x0133, 0x00, 0x2F});   // P0133 O2 sensor slow: confirmed and pending
            codes.add(new int[]{0x0300, 0x00, 0x28});   // P0300 misfire: confirmed, not this cycle
            codes.add(new int[]{0x0171, 0x00, 0x24});   // P0171 mixture lean: pending only
        }

        // ---- engine model: a 90 s drive cycle, warm-up, fan, idle control, actuator overrides

        int act(int n, int natural) { byte[] v = actuators.get(n); return v == null ? natural : v[v.length - 1] & 0xFF; }
        boolean pump() { return act(0x0C, 1) != 0; }
        boolean fan() { return act(0x0B, fanNatural ? 1 : 0) != 0; }
        boolean ac() { return act(0x1A, 0) != 0; }
        boolean mil() { for (int[] c : codes) if ((c[2] & 0x08) != 0) return true; return false; }
        int confirmed() { int n = 0; for (int[] c : codes) if ((c[2] & 0x08) != 0) n++; return n; }
        double idleTarget() { return coolant < 60 ? 1100 : 800; }
        int valve() { return act(0x09, (int) ((idleTarget() - 600) / 5)); }
        double load() { return rpm < 300 ? 0 : 18 + throttle * 0.8 + (ac() ? 6 : 0); }
        double maf() { return rpm * load() / 6000; }                          // g/s
        double volts() { return rpm > 300 ? 14.1 - (fan() ? 0.2 : 0) + 0.05 * Math.sin(last) : 12.4; }
        double o2() { return rpm > 300 && coolant > 40 ? 0.45 + 0.4 * Math.sin(2 * Math.PI * last) : 0.1; }
        double stft() { return rpm > 300 ? 3 * Math.sin(last / 7) : 0; }
        double ltft() { return 2.3; }
        double knock = 1.5;                                           // learnt knock retard, deg (62 0E bit 20: 0)
        double advance() { return rpm > 300 ? 10 + rpm / 200 - load() / 20 - knock : 0; }
        double manifold() { return rpm > 300 ? 30 + load() * 0.7 : 101; }

        void update() {
            double now = (System.nanoTime() - t0) / 1e9;
            for (double dt; (dt = Math.min(0.1, now - last)) > 1e-6; ) step(dt, last += dt);
        }

        void step(double dt, double t) {
            boolean running = pump();
            double phase = t % 90, pedal = phase < 30 ? 0 : phase < 40 ? 40 : phase < 70 ? 15 : 0;
            throttle += ((running ? pedal : 0) - throttle) * Math.min(1, dt * 2);
            double accel = running ? throttle * 0.12 - speed * 0.03 - (throttle < 1 ? 1.5 : 0) : -3;
            speed = Math.max(0, Math.min(160, speed + accel * dt));
            double target = running ? Math.max(600 + valve() * 5, speed * 30 + throttle * 15) : 0;
            rpm += (target - rpm) * Math.min(1, dt * 3);
            double heat = running ? 0.6 + load() * 0.01 : 0;
            double cool = (coolant - ambient) * 0.002 + (fan() ? 0.4 : 0) + Math.max(0, coolant - 88) * 0.1;
            coolant += (heat - cool) * dt;
            if (coolant > 97) fanNatural = true; else if (coolant < 93) fanNatural = false;
            oil += (coolant - oil) * dt * 0.02;
            intake = ambient + 5 + (coolant - ambient) * 0.15 - speed * 0.05;
            fuel = Math.max(0, fuel - dt * rpm * 2e-7);
            if (running) runTime += dt;
            distance += speed * dt / 3600;
            distanceSinceClear += speed * dt / 3600;
            if (mil()) distanceMil += speed * dt / 3600;
            learn(dt);
        }

        byte[] block() {
            int flags = (fan() ? 1 : 0) | (pump() ? 2 : 0) | (ac() ? 4 : 0) | (mil() ? 8 : 0);
            return b(t40(coolant), t40(intake), t40(ambient), (int) rpm >> 8, (int) rpm, (int) (idleTarget() / 10),
                    (int) speed, pct(throttle), pct(load()), (int) (maf() * 36) >> 8, (int) (maf() * 36),
                    (int) (volts() * 10), (int) (advance() + 64), inj() >> 8, inj(), (int) (o2() * 200),
                    trim(stft()), trim(ltft()), pct(fuel), valve(), flags, codes.size(), (int) runTime >> 8,
                    (int) runTime, (int) distance >> 8, (int) distance, (int) manifold(), t40(oil));
        }
        int inj() { return rpm > 300 ? (int) ((2.5 + load() * 0.05) * 100) : 0; }

        // ---- fuel trim tables: 4 pages of 16 x 16 cells (see the top comment)

        final byte[][] trims = new byte[4][256];
        { resetTrims(true); }
        double learning;                                              // s of warm running since the last step

        int trimTarget(int page, int row, int col) {
            double pct = ltft() * (1 + page * 0.5) + 2 * Math.cos(row * 0.4) - col * 0.15;
            return (int) Math.round(128 + pct * 2.56);
        }

        /** All cells neutral; learnt: the cells of the drive cycle (rpm 400-4400, load 12-62 %) at their targets. */
        void resetTrims(boolean learnt) {
            for (int p = 0; p < 4; p++)
                for (int i = 0; i < 256; i++)
                    trims[p][i] = (byte) (learnt && i / 16 >= 1 && i / 16 <= 10 && i % 16 >= 2 && i % 16 <= 9
                            ? trimTarget(p, i / 16, i % 16) : 0x80);
        }

        void learn(double dt) {
            if (rpm < 300 || coolant < 60 || (learning += dt) < 2) return;
            learning = 0;
            int row = Math.min(15, (int) (rpm / 400)), col = Math.min(15, (int) (load() / 6.25)), i = row * 16 + col;
            for (int p = 0; p < 4; p++) trims[p][i] += Integer.signum(trimTarget(p, row, col) - (trims[p][i] & 0xFF));
        }

        /** Identification record LL, as 22 00LL reads it: the 1A LL one, else the 21 LL one. */
        byte[] ident(int id) { return ident1A.containsKey(id) ? ident1A.get(id) : lid21.get(id); }

        /** OBD mode 01 PID -> data bytes, null if the PID is not supported. */
        byte[] pid(int p) {
            switch (p) {
                case 0x01: { int c = runTime > 120 ? 0x00 : 0x65; return b((mil() ? 0x80 : 0) | confirmed(), 0x07, 0x65, c); }
                case 0x03: return b(coolant > 40 && rpm > 300 ? 0x02 : 0x01, 0x00);
                case 0x04: return b(pct(load()));
                case 0x05: return b(t40(coolant));
                case 0x06: return b(trim(stft()));
                case 0x07: return b(trim(ltft()));
                case 0x0A: return b(pump() ? 100 : 0);
                case 0x0B: return b((int) manifold());
                case 0x0C: return w((int) (rpm * 4));
                case 0x0D: return b((int) speed);
                case 0x0E: return b((int) ((advance() + 64) * 2));
                case 0x0F: return b(t40(intake));
                case 0x10: return w((int) (maf() * 100));
                case 0x11: return b(pct(throttle));
                case 0x13: return b(0x03);
                case 0x14: return b((int) (o2() * 200), trim(stft()));
                case 0x15: return b(140, 0xFF);
                case 0x1C: return b(0x06);
                case 0x1F: return w((int) runTime);
                case 0x21: return w((int) distanceMil);
                case 0x2F: return b(pct(fuel));
                case 0x31: return w((int) distanceSinceClear);
                case 0x33: return b(101);
                case 0x42: return w((int) (volts() * 1000));
                case 0x46: return b(t40(ambient));
                case 0x5C: return b(t40(oil));
                default:
                    if (p % 0x20 == 0 && (p == 0 || supported(p))) {  // supported-PID bitmap, computed from this table
                        long bits = 0;
                        for (int q = p + 1; q <= p + 0x20; q++) if (supported(q)) bits |= 1L << (p + 0x20 - q);
                        return b((int) (bits >> 24), (int) (bits >> 16), (int) (bits >> 8), (int) bits);
                    }
                    return null;
            }
        }
        boolean supported(int p) {
            if (p % 0x20 != 0) return pid(p) != null;
            for (int q = p + 1; q < 0x100; q++) if (q % 0x20 != 0 && pid(q) != null) return true;
            return false;
        }

        // ---- the dispatcher: request bytes -> reply messages (empty list = the ECU stays silent)

        synchronized List<byte[]> request(byte[] q, boolean can) {
            update();
            int sid = q[0] & 0xFF, n = q.length;
            switch (sid) {
                case 0x01: {                                           // OBD current data, up to 6 PIDs
                    ByteArrayOutputStream r = new ByteArrayOutputStream();
                    r.write(0x41);
                    for (int i = 1; i < n; i++) {
                        byte[] d = pid(q[i] & 0xFF);
                        if (d != null) { r.write(q[i]); r.write(d, 0, d.length); }
                    }
                    return r.size() > 1 ? one(r.toByteArray()) : none();
                }
                case 0x02: {                                           // bare code list: NN (low byte, status)*NN
                    if (n > 1) return neg(sid, 0x11);
                    ByteArrayOutputStream r = bytes(codes.size());
                    for (int[] c : codes) r.write(b(c[0], c[2]), 0, 2);
                    return one(r.toByteArray());
                }
                case 0x03: case 0x07: return obdCodes(sid, can);
                case 0x04:
                    clearCodes();
                    return one(b(0x44));
                case 0x09: return n < 2 ? none() : obdInfo(q[1] & 0xFF, can);
                case 0x10:                                             // diagnostic session
                    if (n < 2) return neg(sid, 0x13);
                    int s = q[1] & 0xFF;
                    if (!(s >= 1 && s <= 4 || s >= 0x81 && s <= 0x8F)) return neg(sid, 0x12);
                    session = s;
                    return one(b(0x50, s));
                case 0x11:                                             // ECU reset: overrides released
                    actuators.clear(); session = 1; unlocked = false; runTime = 0;
                    return one(n > 1 ? b(0x51, q[1]) : b(0x51));
                case 0x13: {                                           // KWP read codes: NN (hi lo)*NN
                    ByteArrayOutputStream r = bytes(0x53, codes.size());
                    for (int[] c : codes) r.write(b(c[0] >> 8, c[0]), 0, 2);
                    return one(r.toByteArray());
                }
                case 0x14:                                             // clear codes (group ignored: all)
                    clearCodes();
                    return Arrays.asList(b(0x7F, 0x14, 0x78), cat(b(0x54), n == 3 ? Arrays.copyOfRange(q, 1, 3) : new byte[0]));
                case 0x17: case 0x18: {                                // KWP read codes: NN (hi lo status)*NN
                    if (n < 3) return neg(sid, 0x13);
                    ByteArrayOutputStream r = bytes(sid + 0x40, codes.size());
                    for (int[] c : codes) r.write(b(c[0] >> 8, c[0], c[2]), 0, 3);
                    return one(r.toByteArray());
                }
                case 0x19: return uds19(q);
                case 0x1A:
                    if (n < 2) return neg(sid, 0x13);
                    return read(sid, ident1A.get(q[1] & 0xFF), b(q[1]));
                case 0x20: return one(b(0x60));
                case 0x21: {
                    if (n < 2) return neg(sid, 0x13);
                    int lid = q[1] & 0xFF;
                    byte[] d = lid21.containsKey(lid) ? lid21.get(lid) : lid >= 1 && lid <= 0x7F ? block() : ident1A.get(lid);
                    return read(sid, d, b(lid));
                }
                case 0x22: {
                    if (n < 3) return neg(sid, 0x13);
                    int did = (q[1] & 0xFF) << 8 | q[2] & 0xFF;
                    byte[] d = did22.containsKey(did) ? did22.get(did) : did >= 0x80 && did <= 0xFF ? ident(did)
                            : did < 0xE000 ? block() : null;
                    return read(sid, d, b(q[1], q[2]));
                }
                case 0x27: {                                           // security: key = seed XOR 5AA5
                    if (n < 2) return neg(sid, 0x13);
                    int sub = q[1] & 0xFF;
                    if (sub % 2 == 1) {
                        seed = unlocked ? 0 : (int) (System.nanoTime() >> 10) & 0xFFFF | 1;
                        return one(b(0x67, sub, seed >> 8, seed));
                    }
                    if (sub == 0 || n < 4) return neg(sid, sub == 0 ? 0x12 : 0x13);
                    int key = (q[2] & 0xFF) << 8 | q[3] & 0xFF;
                    if (key != ((seed ^ 0x5AA5) & 0xFFFF)) return neg(sid, 0x35);
                    unlocked = true;
                    return one(b(0x67, sub));
                }
                case 0x2E: case 0x3B: {                                // write by DID / local id: stored
                    int idLen = sid == 0x2E ? 2 : 1;
                    if (n < 2 + idLen) return neg(sid, 0x13);
                    byte[] id = Arrays.copyOfRange(q, 1, 1 + idLen);
                    (sid == 0x2E ? did22 : lid21).put(idLen == 2 ? (id[0] & 0xFF) << 8 | id[1] & 0xFF : id[0] & 0xFF,
                            Arrays.copyOfRange(q, 1 + idLen, n));
                    return one(cat(b(sid + 0x40), id));
                }
                case 0x2F: case 0x30: {                                // IO control: 2F id id ctrl [state] / 30 id ctrl [state]
                    int idLen = sid == 0x2F ? 2 : 1;
                    if (n < 2 + idLen) return neg(sid, 0x13);
                    int num = q[idLen] & 0xFF, ctrl = q[1 + idLen] & 0xFF;
                    byte[] state = Arrays.copyOfRange(q, 2 + idLen, n);
                    if (ctrl == 0x00) actuators.remove(num);           // return control to the ECU
                    else if (ctrl > 0x02) actuators.put(num, state.length > 0 ? state : b(actuatorNow(num)));
                    byte[] now = actuators.containsKey(num) ? actuators.get(num) : b(actuatorNow(num));
                    return one(cat(b(sid + 0x40), Arrays.copyOfRange(q, 1, 2 + idLen), now));
                }
                case 0x31: case 0x32: case 0x33: return routine(q);
                case 0x3E:
                    if (n > 1 && (q[1] & 0x80) != 0) return none();    // suppress positive response
                    return one(n > 1 ? b(0x7E, q[1]) : b(0x7E));
                case 0x61: case 0x62: return trimTables(q);            // fuel trim tables (bare replies)
                case 0x81: return one(b(0xC1, 0xEF, 0x8F));            // KWP start communication
                case 0x82: return one(b(0xC2));
                default: return neg(sid, 0x11);
            }
        }

        int actuatorNow(int num) {
            switch (num) {
                case 0x09: return valve();
                case 0x0B: return fan() ? 1 : 0;
                case 0x0C: return pump() ? 1 : 0;
                case 0x1A: return ac() ? 1 : 0;
                default: return act(num, 0);
            }
        }

        void clearCodes() { codes.clear(); distanceMil = 0; distanceSinceClear = 0; }

        List<byte[]> obdCodes(int mode, boolean can) {
            int bit = mode == 0x03 ? 0x08 : 0x04;                      // confirmed / pending
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (int[] c : codes) if ((c[2] & bit) != 0) all.write(b(c[0] >> 8, c[0]), 0, 2);
            byte[] d = all.toByteArray();
            if (can) return one(cat(b(mode + 0x40, d.length / 2), d));
            List<byte[]> out = new ArrayList<>();                     // K-line: 3 codes a message, 00-padded
            for (int i = 0; i == 0 || i < d.length; i += 6)
                out.add(cat(b(mode + 0x40), Arrays.copyOf(Arrays.copyOfRange(d, Math.min(i, d.length), d.length), 6)));
            return out;
        }

        List<byte[]> obdInfo(int p, boolean can) {
            byte[] d;
            switch (p) {
                case 0x00: d = b(0x54, 0x40, 0x00, 0x00); break;       // 02 04 06 0A
                case 0x02: d = ascii(vin); break;
                case 0x04: d = ascii(calId); break;
                case 0x06: { java.util.zip.CRC32 crc = new java.util.zip.CRC32(); crc.update(ascii(calId));
                    long v = crc.getValue(); d = b((int) (v >> 24), (int) (v >> 16), (int) (v >> 8), (int) v); break; }
                case 0x0A: d = Arrays.copyOf(ascii(ecuName), 20); break;
                default: return none();
            }
            if (p == 0x00) return one(can ? cat(b(0x49, 0x00), d) : cat(b(0x49, 0x00, 0x01), d));
            if (can) return one(cat(b(0x49, p, 0x01), d));
            List<byte[]> out = new ArrayList<>();                      // K-line: 4 bytes a message, front-padded
            byte[] padded = new byte[(d.length + 3) / 4 * 4];
            System.arraycopy(d, 0, padded, padded.length - d.length, d.length);
            for (int i = 0; i < padded.length; i += 4)
                out.add(cat(b(0x49, p, i / 4 + 1), Arrays.copyOfRange(padded, i, i + 4)));
            return out;
        }

        List<byte[]> uds19(byte[] q) {
            if (q.length < 2) return neg(0x19, 0x13);
            int sub = q[1] & 0xFF;
            if (sub != 0x01 && sub != 0x02 && sub != 0x0A) return neg(0x19, 0x12);
            if (sub != 0x0A && q.length < 3) return neg(0x19, 0x13);
            int mask = sub == 0x0A ? 0xFF : q[2] & 0xFF, count = 0;
            ByteArrayOutputStream r = bytes(0x59, sub, 0xFF);
            for (int[] c : codes)
                if ((c[2] & mask) != 0) { count++; if (sub != 0x01) r.write(b(c[0] >> 8, c[0], c[1], c[2]), 0, 4); }
            return one(sub == 0x01 ? b(0x59, 0x01, 0xFF, 0x01, count >> 8, count) : r.toByteArray());
        }

        /** 31/32/33: UDS form 31 ss rid rid [options] if ss is 01..03, else KWP form 3x lid [options]. */
        List<byte[]> routine(byte[] q) {
            int sid = q[0] & 0xFF, n = q.length;
            if (n < 2) return neg(sid, 0x13);
            boolean uds = sid == 0x31 && n >= 4 && q[1] >= 1 && q[1] <= 3;
            int head = uds ? 4 : 2, id = uds ? (q[2] & 0xFF) << 8 | q[3] & 0xFF : q[1] & 0xFF;
            int op = uds ? q[1] : sid - 0x30;                          // 1 start, 2 stop, 3 results
            byte[] echo = cat(b(sid + 0x40), Arrays.copyOfRange(q, 1, head));
            if (op == 1) routines.put(id, n > head ? Arrays.copyOfRange(q, head, n) : b(0x00));
            if (op != 3) return one(echo);
            return one(cat(echo, routines.containsKey(id) ? routines.get(id) : b(0x00)));
        }

        /** 61 PP reads trim page PP (49..4C); 62 0E vv with bit 10 resets them: bare data, 00 for done. */
        List<byte[]> trimTables(byte[] q) {
            int sid = q[0] & 0xFF;
            if (q.length < 2) return neg(sid, 0x13);
            int id = q[1] & 0xFF;
            if (sid == 0x61 && id >= 0x49 && id <= 0x4C) return one(trims[id - 0x49].clone());
            if (sid == 0x62 && commandWrites(q)) return one(b(0x00));
            return neg(sid, 0x12);
        }

        /** 62 (0E vv)...: writes of the command register 0E; each runs the resets its bits name. */
        boolean commandWrites(byte[] q) {
            if (q.length < 3 || q.length % 2 == 0) return false;
            for (int i = 1; i < q.length; i += 2) if ((q[i] & 0xFF) != 0x0E) return false;
            for (int i = 2; i < q.length; i += 2) {
                if ((q[i] & 0x08) != 0) clearCodes();
                if ((q[i] & 0x10) != 0) resetTrims(false);
                if ((q[i] & 0x20) != 0) knock = 0;
            }
            return true;
        }

        static List<byte[]> read(int sid, byte[] data, byte[] id) {
            return data == null ? neg(sid, 0x12) : one(cat(b(sid + 0x40), id, data));
        }
        static List<byte[]> neg(int sid, int nrc) { return one(b(0x7F, sid, nrc)); }
        static List<byte[]> one(byte[] m) { return Collections.singletonList(m); }
        static List<byte[]> none() { return Collections.emptyList(); }
        static int t40(double c) { return (int) Math.round(c + 40); }
        static int pct(double p) { return (int) Math.round(Math.max(0, Math.min(100, p)) * 2.55); }
        static int trim(double p) { return (int) Math.round(128 + p * 1.28); }
        static byte[] w(int v) { return b(v >> 8, v); }
        static void put(Map<Integer, byte[]> m, int id, String s) { m.put(id, ascii(s)); }
        static byte[] pad(String s, int len) { return Arrays.copyOf(ascii(s), len); }
    }

    // ---------------------------------------------------------------- the ELM327 text front-end

    static final class Elm {
        static final String VERSION = "ELM327 v1.5";
        static final String[] NAMES = {"AUTO", "SAE J1850 PWM", "SAE J1850 VPW", "ISO 9141-2", "ISO 14230-4 (KWP 5BAUD)",
                "ISO 14230-4 (KWP FAST)", "ISO 15765-4 (CAN 11/500)", "ISO 15765-4 (CAN 29/500)",
                "ISO 15765-4 (CAN 11/250)", "ISO 15765-4 (CAN 29/250)", "SAE J1939 (CAN 29/250)",
                "USER1 (CAN 11/125)", "USER2 (CAN 11/50)"};
        static final String OK_COMMANDS = "AT[012]|ST[0-9A-F]{2}|IB(10|48|96)|IIA[0-9A-F]{2}|WM[0-9A-F]{2,12}|KW[01]?"
                + "|SW[0-9A-F]{2}|CRA[0-9A-FX]{0,8}|CP[0-9A-F]{2}|FCS(H[0-9A-F]{3,8}|D[0-9A-F]{2,10}|M[0-2])"
                + "|CF[0-9A-F]{3,8}|CM[0-9A-F]{3,8}|CSM[01]|BI|PC|LP|SS|TA[0-9A-F]{2}|SR[0-9A-F]{2}|RA[0-9A-F]{2}"
                + "|V[01]|M[01]|AR|AL|NL|R[01]|D[01]|IFR[0-2HS]|CEA([0-9A-F]{2})?|JE|JS";
        final Car car;
        final int carProtocol;
        boolean echo, linefeeds, spaces, headers, caf, auto, searched, busInit, monitoring;
        int protocol, saved;                      // 0 = auto
        String header;                            // ATSH digits, null = default
        String last = "";

        Elm(Car car, int carProtocol) { this.car = car; this.carProtocol = carProtocol; reset(); }

        void reset() {
            echo = true; linefeeds = false; spaces = true; headers = false; caf = true;
            protocol = saved; auto = saved == 0; searched = false; busInit = false; header = null;
        }

        int effective() { return protocol != 0 ? protocol : carProtocol; }
        boolean can() { return effective() >= 6; }

        /** One command line (without its CR) -> all the adapter prints, up to and including '>'. */
        String line(String raw) {
            boolean echoed = echo;
            String cmd = raw.replace(" ", "").toUpperCase(Locale.ROOT);
            if (cmd.isEmpty()) cmd = last; else last = cmd;           // a bare CR repeats the last command
            List<String> out = cmd.isEmpty() ? Collections.<String>emptyList()
                    : cmd.startsWith("AT") ? at(cmd.substring(2)) : request(cmd);
            String echoText = echoed ? raw + '\r' : "";
            if (monitoring) return linefeeds ? echoText.replace("\r", "\r\n") : echoText;
            return format(out, echoText);
        }

        /** Echo, the lines each ended by CR, a blank line, the prompt; CR LF with ATL1. */
        String format(List<String> out, String echoText) {
            StringBuilder sb = new StringBuilder(echoText);
            for (String l : out) sb.append(l).append('\r');
            sb.append('\r');
            String text = linefeeds ? sb.toString().replace("\r", "\r\n") : sb.toString();
            return text + '>';
        }

        List<String> at(String c) {
            switch (c) {
                case "Z": case "WS": reset(); return Arrays.asList("", "", VERSION);
                case "D": reset(); return ok();
                case "I": return lines(VERSION);
                case "@1": return lines("OBDII to RS232 Interpreter (stand-in)");
                case "RV": synchronized (car) { car.update(); return lines(String.format(Locale.ROOT, "%.1fV", car.volts())); }
                case "DP": return lines(auto && protocol == 0 && !searched ? NAMES[0]
                        : (auto ? "AUTO, " : "") + NAMES[effective()]);
                case "DPN": return lines((auto ? "A" : "") + Integer.toHexString(searched || protocol != 0 ? effective() : 0).toUpperCase(Locale.ROOT));
                case "CS": return lines("T:00 R:00 ");
                case "MA": monitoring = true; return ok();
                case "SI": case "FI": {
                    if (protocol >= 6 || protocol == 1 || protocol == 2 || c.equals("FI") && protocol % 5 != 0)
                        return lines("?");                        // auto (0) is let through
                    busInit = true;
                    return lines(c.equals("SI") ? "BUS INIT: ...OK" : "BUS INIT: OK");
                }
                default: break;
            }
            if (c.matches("[ELSH][01]|CAF[01]")) {
                boolean on = c.endsWith("1");
                switch (c.charAt(0)) {
                    case 'E': echo = on; break;
                    case 'L': linefeeds = on; break;
                    case 'S': spaces = on; break;
                    case 'H': headers = on; break;
                    default: caf = on;
                }
                return ok();
            }
            if (c.matches("(SP|TP)A?[0-9A-C]")) {
                protocol = Integer.parseInt(c.substring(c.length() - 1), 16);
                auto = protocol == 0 || c.charAt(2) == 'A';
                if (c.startsWith("SP")) saved = protocol;
                searched = false; busInit = false;
                return ok();
            }
            if (c.matches("SH([0-9A-F]{3}|[0-9A-F]{6}|[0-9A-F]{8})")) { header = c.substring(2); return ok(); }
            return c.matches(OK_COMMANDS) ? ok() : lines("?");
        }

        List<String> request(String cmd) {
            if (!cmd.matches("[0-9A-F]+")) return lines("?");
            if (cmd.length() % 2 == 1) cmd = cmd.substring(0, cmd.length() - 1);  // trailing response-count digit
            if (cmd.isEmpty()) return lines("?");
            byte[] q = hex(cmd);
            List<String> out = new ArrayList<>();
            if (protocol == 0 && !searched) out.add("SEARCHING...");
            int p = effective();
            if (protocol != 0 && p >= 3 && p <= 5 && !busInit) out.add("BUS INIT: ...OK");
            searched = true; busInit = true;
            if (can() && !caf) {                                       // raw CAN: the first byte is the PCI
                int len = q[0] & 0x0F;
                if ((q[0] & 0xF0) != 0 || len == 0 || len >= q.length) return lines("?");
                q = Arrays.copyOfRange(q, 1, 1 + len);
            }
            List<byte[]> replies = car.request(q, can());
            if (replies.isEmpty()) out.add("NO DATA");
            for (byte[] r : replies) out.addAll(can() ? canLines(r) : Collections.singletonList(kLine(r)));
            return out;
        }

        /** CAN reply as ELM prints it: single frame, or "LLL" + "N: ..." lines, or raw frames with ATH1/ATCAF0. */
        List<String> canLines(byte[] d) {
            List<byte[]> frames = new ArrayList<>();
            if (d.length <= 7) {
                frames.add(Arrays.copyOf(cat(b(d.length), d), 8));
            } else {
                frames.add(cat(b(0x10 | d.length >> 8, d.length), Arrays.copyOf(d, 6)));
                for (int i = 6, seq = 1; i < d.length; i += 7, seq++)
                    frames.add(cat(b(0x20 | seq & 0x0F), Arrays.copyOf(Arrays.copyOfRange(d, i, Math.min(d.length, i + 7)), 7)));
            }
            List<String> out = new ArrayList<>();
            if (!headers && caf) {
                if (d.length <= 7) return lines(join(d));
                out.add(String.format("%03X", d.length));
                for (int i = 0; i < frames.size(); i++)
                    out.add(Integer.toHexString(i & 0x0F).toUpperCase(Locale.ROOT) + ":" + (spaces ? " " : "")
                            + join(Arrays.copyOfRange(frames.get(i), i == 0 ? 2 : 1, 8)));
                return out;
            }
            for (byte[] f : frames) out.add((headers ? canId() + (spaces ? " " : "") : "") + join(f));
            return out;
        }

        String canId() {
            int p = effective();
            if (p == 7 || p == 9 || p == 10) {                        // 29-bit: 18 DA tester ecu
                String h = header != null && header.length() >= 6 ? header.substring(header.length() - 6) : "DB33F1";
                int ecu = Integer.parseInt(h.substring(2, 4), 16), tester = Integer.parseInt(h.substring(4, 6), 16);
                return join(b(0x18, 0xDA, tester, h.startsWith("DB") ? 0x10 : ecu));
            }
            int id = header != null && header.length() == 3 ? Integer.parseInt(header, 16) : 0x7DF;
            return String.format("%03X", id == 0x7DF ? 0x7E8 : id + 8);
        }

        /** K-line reply: payload, or with ATH1 format/target/source bytes and the checksum. */
        String kLine(byte[] d) {
            if (!headers) return join(d);
            int p = effective();
            String h = header != null && header.length() == 6 ? header : p >= 4 ? "C133F1" : "686AF1";
            int target = Integer.parseInt(h.substring(2, 4), 16), source = Integer.parseInt(h.substring(4, 6), 16);
            int ecu = target == 0x33 || target == 0x6A ? 0x10 : target;
            byte[] head = p >= 4 ? (d.length < 64 ? b(0x80 | d.length, source, ecu) : b(0x80, source, ecu, d.length))
                    : b(0x48, 0x6B, ecu);
            byte[] frame = cat(head, d);
            int sum = 0;
            for (byte x : frame) sum += x & 0xFF;
            return join(cat(frame, b(sum)));
        }

        String join(byte[] d) {
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                if (sb.length() > 0 && spaces) sb.append(' ');
                sb.append(String.format("%02X", x & 0xFF));
            }
            return sb.toString();
        }

        static List<String> ok() { return lines("OK"); }
        static List<String> lines(String s) { return Collections.singletonList(s); }
    }

    // ---------------------------------------------------------------- USB devices

    /**
     * The far end of the app's USB serial port (the usb-serial stand-in's TcpSerialPort): the RFC 2217
     * stream becomes data and line settings (baud rate, break, DTR, RTS) for one device, and what the
     * device sends goes back as data. The signature sent on open ("<driver class> <vid>:<pid>") picks it:
     *   FtdiSerialDriver    J2534 cable (J2534ChatService takes FTDI's vendor id 0403 only)   J2534
     *   Cp21xxSerialDriver  KCan adapter: K-line, or its CAN controller while RTS is on      KCan
     *   Ch34xSerialDriver   K-line adapter: a bare K-line transceiver                          KLine
     *   any other           ELM327 on USB                                                      ElmUsb
     * The connection's thread runs the device: data and settings in order, idle() every few ms, and
     * what later() scheduled when it is due.
     */
    static final class Usb {
        static final int IAC = 255, SB = 250, SE = 240, WILL = 251, COM_PORT = 44;
        final Socket socket;
        final InputStream in;
        final Car car;
        final int protocol;
        final long t0 = System.nanoTime();
        final List<Object[]> timers = new ArrayList<>();          // {due ms, Runnable}
        OutputStream out;
        Device device;
        int baud = 9600;
        boolean brk, dtr, rts;

        Usb(Socket socket, InputStream in, Car car, int protocol) {
            this.socket = socket; this.in = in; this.car = car; this.protocol = protocol;
        }

        long now() { return (System.nanoTime() - t0) / 1000000; }
        void later(int ms, Runnable r) { timers.add(new Object[]{now() + ms, r}); }

        /** Data to the app (0xFF doubled, as RFC 2217 wants). */
        void send(byte[] d) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (byte x : d) { b.write(x); if ((x & 0xFF) == IAC) b.write(x); }
            try {
                out.write(b.toByteArray());
                out.flush();
            } catch (IOException ignored) {
                // the app closed the port; the reader ends
            }
        }

        /** Runs after open() read the first IAC: WILL COM-PORT and the signature come next. */
        void run() {
            try (Socket s = socket; InputStream i = in) {
                out = s.getOutputStream();
                s.setTcpNoDelay(true);
                s.setSoTimeout(5);
                byte[] buf = new byte[4096];
                ByteArrayOutputStream data = new ByteArrayOutputStream(), value = new ByteArrayOutputStream();
                // 0 data, 1 after IAC, 2 option of WILL..DONT, 3 SB option, 4 SB command, 5 SB value, 6 IAC in SB
                int state = 1, option = 0, command = 0;
                while (true) {
                    int n;
                    try { n = in.read(buf); } catch (SocketTimeoutException e) { n = 0; }
                    if (n < 0) return;
                    for (int k = 0; k < n; k++) {
                        int b = buf[k] & 0xFF;
                        switch (state) {
                            case 0: if (b == IAC) state = 1; else data.write(b); break;
                            case 1: if (b == IAC) data.write(b); state = b == IAC ? 0 : b == SB ? 3 : b >= WILL ? 2 : 0; break;
                            case 2: state = 0; break;
                            case 3: option = b; state = 4; break;
                            case 4: command = b; value.reset(); state = 5; break;
                            case 5: if (b == IAC) state = 6; else value.write(b); break;
                            default:
                                if (b == IAC) { value.write(b); state = 5; break; }
                                state = 0;
                                if (b != SE || option != COM_PORT) break;
                                deliver(data);                            // what came before the setting, at the old one
                                setting(command, value.toByteArray());
                        }
                    }
                    deliver(data);
                    for (Object[] due; (due = due()) != null; ) ((Runnable) due[1]).run();
                    if (device != null) device.idle();
                }
            } catch (IOException ignored) {
                // the app closed the port
            }
        }

        void deliver(ByteArrayOutputStream data) {
            if (data.size() > 0 && device != null) device.data(data.toByteArray());
            data.reset();
        }

        /** The earliest timer that is due (taken off the list), or null. */
        Object[] due() {
            Object[] next = null;
            for (Object[] t : timers) if ((Long) t[0] <= now() && (next == null || (Long) t[0] < (Long) next[0])) next = t;
            timers.remove(next);
            return next;
        }

        void setting(int command, byte[] v) {
            int x = v.length > 0 ? v[0] & 0xFF : 0;
            if (command == 0) {
                String driver = new String(v, StandardCharsets.US_ASCII).split(" ")[0];
                device = driver.equals("FtdiSerialDriver") ? new J2534(this) : driver.equals("Cp21xxSerialDriver") ? new KCan(this)
                        : driver.equals("Ch34xSerialDriver") ? new KLine(this, new Kwp(this)) : new ElmUsb(this, new Elm(car, protocol));
                return;
            }
            if (command == 1 && v.length == 4) baud = (v[0] & 0xFF) << 24 | (v[1] & 0xFF) << 16 | (v[2] & 0xFF) << 8 | v[3] & 0xFF;
            else if (command == 5 && (x == 5 || x == 6)) brk = x == 5;
            else if (command == 5 && (x == 8 || x == 9)) dtr = x == 8;
            else if (command == 5 && (x == 11 || x == 12)) rts = x == 11;
            else return;                                                 // data size, parity, stop bits: 8N1 assumed
            if (device != null) device.line(command == 1 ? 0 : x);
        }
    }

    /** A device on the USB port. */
    interface Device {
        /** Bytes the app wrote, with the line settings as they are now. */
        void data(byte[] d);
        /** A line setting changed: 0 the baud rate, else the SET-CONTROL value (5/6 break, 8/9 DTR, 11/12 RTS). */
        default void line(int what) { }
        /** Called every few ms. */
        default void idle() { }
    }

    /** Whether a UART at baud reads bytes sent at rate (2 % apart at most). */
    static boolean at(int baud, int rate) { return Math.abs(baud - rate) <= rate / 50; }

    /** ELM327 on USB: the ELM front-end on the port's data, at its 38400 baud. */
    static final class ElmUsb implements Device {
        final Usb usb;
        final Elm elm;
        final StringBuilder line = new StringBuilder();

        ElmUsb(Usb usb, Elm elm) { this.usb = usb; this.elm = elm; }

        public void data(byte[] d) {
            if (!at(usb.baud, 38400)) return;
            for (byte x : d) {
                if (elm.monitoring) {                                   // the next byte ends ATMA, as in serve()
                    elm.monitoring = false;
                    usb.send(elm.format(Collections.singletonList("STOPPED"), "").getBytes(StandardCharsets.ISO_8859_1));
                } else if (x == '\r') {
                    usb.send(elm.line(line.toString()).getBytes(StandardCharsets.ISO_8859_1));
                    line.setLength(0);
                } else if (x != '\n' && x != 0) line.append((char) (x & 0xFF));
            }
        }
    }

    /**
     * K-line adapter: a bare transceiver on the one-wire K-line, so every byte the app writes comes back
     * (the echo), and the line is low while the app holds break. The ECU (Kwp) reads bytes at 10400
     * baud; 0xF0 at 200 baud is the fast-init wake-up (25 ms low, 25 ms high); break held and released
     * in 200 ms bit times (start bit low, 8 bits LSB first, stop bit high) is a 5-baud address. The app
     * reads what the ECU sends only while its port is at 10400 baud too.
     */
    static final class KLine implements Device {
        final Usb usb;
        final Kwp ecu;
        long edge = -1;                 // 5-baud address: time of the last level change, -1 none
        boolean low;                    // the level since edge
        int bits, address;              // bit times counted, data bits so far

        KLine(Usb usb, Kwp ecu) {
            this.usb = usb;
            this.ecu = ecu;
            ecu.out = d -> { if (at(usb.baud, Kwp.BAUD)) usb.send(d); };
        }

        public void data(byte[] d) {
            if (usb.brk) return;                                        // held low: nothing goes out
            usb.send(d);
            if (d.length == 1 && d[0] == (byte) 0xF0 && at(usb.baud, 200)) ecu.wake();
            else if (at(usb.baud, Kwp.BAUD)) for (byte x : d) ecu.rx(x & 0xFF);
            else ecu.noise();
        }

        public void line(int what) {
            if (what != 5 && what != 6 || edge >= 0 && usb.brk == low) return;
            long t = usb.now();
            if (edge >= 0) count(t - edge);
            if (edge < 0 && !usb.brk) return;
            if (edge < 0) { bits = 0; address = 0; }                    // a start bit begins
            edge = t;
            low = usb.brk;
        }

        /** The line stayed at its level for ms: that many bit times. */
        void count(long ms) {
            for (long n = Math.round(ms / 200.0); n > 0 && edge >= 0; n--) {
                if (bits == 0 && !low || bits == 9 && low) { edge = -1; return; }      // no start or no stop bit
                if (bits >= 1 && bits <= 8 && !low) address |= 1 << bits - 1;
                if (++bits == 10) { edge = -1; ecu.address(address); }
            }
        }

        public void idle() {
            if (edge >= 0 && !low && bits + (usb.now() - edge) / 200 >= 10) count((10 - bits) * 200L);
        }
    }

    /**
     * The ECU on the K-line, address 10: ISO 14230 (KWP2000) at 10400 baud. Asleep until a fast-init
     * wake-up followed by StartCommunication (81), or a 5-baud address (10, or 33 for OBD) answered
     * after W1 with 55 EF 8F (sync, key bytes), then the tester's inverted key byte 2 (70) with the
     * inverted address after W4. In session, each frame [fmt] [target] [source] [length if fmt is 80]
     * data [sum of the bytes before] to it gets the replies from Car, P2 (25 ms) apart, as frames from
     * 10 to the source; 82 ends the session. A frame with a wrong checksum or to another address gets
     * nothing; a gap of more than 50 ms between bytes starts a new frame.
     */
    static final class Kwp {
        static final int BAUD = 10400, ECU = 0x10, OBD = 0x33, KB1 = 0xEF, KB2 = 0x8F, P2 = 25;
        final Usb usb;
        final ByteArrayOutputStream frame = new ByteArrayOutputStream();
        java.util.function.Consumer<byte[]> out;                        // what the ECU puts on the line
        int state;                      // 0 asleep, 1 woken (fast init), 2 key bytes sent, 3 in session
        int address;
        long last;                      // when the last byte of the frame came

        Kwp(Usb usb) { this.usb = usb; }

        void wake() { state = 1; frame.reset(); }
        void noise() { frame.reset(); }

        void address(int a) {
            state = 0;
            if (a != ECU && a != OBD) return;
            address = a;
            usb.later(30, () -> { out.accept(b(0x55, KB1, KB2)); state = 2; });
        }

        void rx(int x) {
            if (state == 2) {
                if (x == (~KB2 & 0xFF)) { state = 0; usb.later(30, () -> { out.accept(b(~address)); state = 3; }); }
                return;
            }
            if (state == 0) return;
            if (usb.now() - last > 50) frame.reset();
            last = usb.now();
            frame.write(x);
            byte[] f = frame.toByteArray();
            int head = 1 + ((f[0] & 0xC0) != 0 ? 2 : 0) + ((f[0] & 0x3F) == 0 ? 1 : 0);
            if (f.length < head || f.length < head + ((f[0] & 0x3F) != 0 ? f[0] & 0x3F : f[head - 1] & 0xFF) + 1) return;
            frame.reset();
            request(f, head);
        }

        void request(byte[] f, int head) {
            int sum = 0, mode = f[0] & 0xC0;
            for (int i = 0; i < f.length - 1; i++) sum += f[i] & 0xFF;
            if ((byte) sum != f[f.length - 1] || mode == 0x40 || mode != 0 && (f[1] & 0xFF) != (mode == 0x80 ? ECU : OBD)) return;
            byte[] q = Arrays.copyOfRange(f, head, f.length - 1);
            if (q.length == 0) return;
            if (state == 1 && q[0] != (byte) 0x81) { state = 0; return; }
            state = q[0] == (byte) 0x82 ? 0 : 3;
            int tester = mode != 0 ? f[2] & 0xFF : 0xF1, delay = P2;
            for (byte[] r : usb.car.request(q, false)) { usb.later(delay, () -> out.accept(frame(tester, r))); delay += P2; }
        }

        static byte[] frame(int target, byte[] d) {
            byte[] f = cat(d.length < 64 ? b(0x80 | d.length, target, ECU) : b(0x80, target, ECU, d.length), d, b(0));
            int sum = 0;
            for (int i = 0; i < f.length - 1; i++) sum += f[i] & 0xFF;
            f[f.length - 1] = (byte) sum;
            return f;
        }
    }

    /**
     * One end of an ISO 15765-2 link over 8-byte CAN frames (00-padded): sends a message as a single
     * frame, or as a first frame and then consecutive frames as the peer's flow control allows (block
     * size, STmin); takes in single frames, or a first frame (answered with flow control 30 00 00: the
     * rest at once) and its consecutive frames, in sequence.
     */
    static final class IsoTp {
        final Usb usb;
        final java.util.function.Consumer<byte[]> send, deliver;
        byte[] tx;                      // message being sent
        int txAt, txSeq;
        ByteArrayOutputStream rx;       // message being received
        int rxSize, rxSeq;

        IsoTp(Usb usb, java.util.function.Consumer<byte[]> send, java.util.function.Consumer<byte[]> deliver) {
            this.usb = usb; this.send = send; this.deliver = deliver;
        }

        void send(byte[] m) {
            if (m.length <= 7) { send.accept(Arrays.copyOf(cat(b(m.length), m), 8)); return; }
            tx = m; txAt = 6; txSeq = 1;
            send.accept(cat(b(0x10 | m.length >> 8, m.length), Arrays.copyOf(m, 6)));
        }

        void frame(byte[] f) {
            int pci = f[0] & 0xF0, low = f[0] & 0x0F;
            if (pci == 0x00 && low >= 1 && low <= 7) deliver.accept(Arrays.copyOfRange(f, 1, 1 + low));
            else if (pci == 0x10) {
                rxSize = low << 8 | f[1] & 0xFF;
                rx = new ByteArrayOutputStream();
                rx.write(f, 2, 6);
                rxSeq = 1;
                send.accept(b(0x30, 0, 0, 0, 0, 0, 0, 0));
            } else if (pci == 0x20 && rx != null) {
                if (low != (rxSeq++ & 0x0F)) { rx = null; return; }                 // out of sequence: lost
                rx.write(f, 1, Math.min(7, rxSize - rx.size()));
                if (rx.size() < rxSize) return;
                byte[] m = rx.toByteArray();
                rx = null;
                deliver.accept(m);
            } else if (pci == 0x30 && tx != null) {
                if (low == 2) tx = null;                                             // overflow: abort
                else if (low == 0) block(f[1] & 0xFF, stMin(f[2] & 0xFF));         // 1: wait for another
            }
        }

        /** STmin in ms: 00-7F ms, F1-F9 100-900 us (taken as 1 ms), reserved values as 7F. */
        static int stMin(int s) { return s <= 0x7F ? s : s >= 0xF1 && s <= 0xF9 ? 1 : 0x7F; }

        /** The next consecutive frame, and after it the rest of the block (bs 0: of the message), st ms apart. */
        void block(int bs, int st) {
            if (tx == null) return;
            byte[] m = tx;
            send.accept(cat(b(0x20 | txSeq++ & 0x0F), Arrays.copyOf(Arrays.copyOfRange(m, txAt, Math.min(m.length, txAt + 7)), 7)));
            if ((txAt += 7) >= m.length) { tx = null; return; }
            if (bs == 1) return;                                                     // block done: wait for flow control
            if (st == 0) block(bs == 0 ? 0 : bs - 1, 0);
            else usb.later(st, () -> block(bs == 0 ? 0 : bs - 1, st));
        }
    }

    /** The ECU on CAN (500 kbit/s, 11-bit ids): ISO 15765-2 requests to 7E0 (or 7DF, single frames), replies from 7E8. */
    static final class CanEcu {
        static final int REQUEST = 0x7E0, FUNCTIONAL = 0x7DF, RESPONSE = 0x7E8;
        final Usb usb;
        final IsoTp link;

        CanEcu(Usb usb, java.util.function.BiConsumer<Integer, byte[]> bus) {
            this.usb = usb;
            link = new IsoTp(usb, f -> bus.accept(RESPONSE, f), this::request);
        }

        /** A frame on the bus. */
        void frame(int id, byte[] f) {
            if (id == REQUEST || id == FUNCTIONAL && (f[0] & 0xF0) == 0) link.frame(f);
        }

        void request(byte[] q) {
            int delay = 10;
            for (byte[] r : usb.car.request(q, true)) { usb.later(delay, () -> link.send(r)); delay += 10; }
        }
    }

    /**
     * KCan adapter: with RTS off its K-line transceiver (as KLine); with RTS on its CAN controller on the
     * 500 kbit/s bus, driven at 500000 baud by binary units [type] [length] [length bytes]:
     *   53 20 + 32 bytes    acceptance: filters 0-5, then masks 0-1, an id each    -> 53 00
     *   54 00               status                                                  -> 54 02 s1 s2 (s1 bit 10: bus error)
     *   60 0C id data(8)    send a frame                                            -> 60 00
     *   a frame that passes the acceptance                                          -> 70 0C id data(8)
     * An id is 4 bytes: (id & 7F8) >> 3, (id & 7) << 2, 0, 0. A frame passes a filter when it agrees with
     * it on the bits its mask sets (filters 0-1 use mask 0, 2-5 mask 1); all zero after a DTR pulse (reset):
     * every frame passes.
     */
    static final class KCan implements Device {
        static final int BAUD = 500000;
        final Usb usb;
        final KLine kLine;
        final CanEcu ecu;
        final ByteArrayOutputStream unit = new ByteArrayOutputStream();
        byte[] acceptance = new byte[32];

        KCan(Usb usb) {
            this.usb = usb;
            kLine = new KLine(usb, new Kwp(usb));
            ecu = new CanEcu(usb, this::received);
        }

        public void data(byte[] d) {
            if (!usb.rts) { kLine.data(d); return; }
            if (!at(usb.baud, BAUD)) return;                            // the app's bytes at another rate: garbage
            for (byte x : d) {
                unit.write(x);
                byte[] u = unit.toByteArray();
                if (u.length < 2 || u.length < 2 + (u[1] & 0xFF)) continue;
                unit.reset();
                if (u[0] == 0x53 && u.length == 34) { acceptance = Arrays.copyOfRange(u, 2, 34); usb.send(b(0x53, 0x00)); }
                else if (u[0] == 0x54) usb.send(b(0x54, 0x02, 0x00, 0x00));
                else if (u[0] == 0x60 && u.length == 14) {
                    usb.send(b(0x60, 0x00));
                    ecu.frame((u[2] & 0xFF) << 3 | (u[3] & 0xFF) >> 2 & 7, Arrays.copyOfRange(u, 6, 14));
                }
            }
        }

        public void line(int what) {
            if (what == 8 && usb.rts) { acceptance = new byte[32]; unit.reset(); }
            kLine.line(what);
        }

        public void idle() { kLine.idle(); }

        /** A frame from the ECU. */
        void received(int id, byte[] f) {
            byte[] p = b(id >> 3, (id & 7) << 2, 0, 0);
            for (int k = 0; k < 6; k++) {
                boolean match = true;
                for (int i = 0; i < 4; i++) match &= ((p[i] ^ acceptance[4 * k + i]) & acceptance[(k < 2 ? 24 : 28) + i]) == 0;
                if (match && usb.rts && at(usb.baud, BAUD)) { usb.send(cat(b(0x70, 0x0C), p, f)); return; }
            }
        }
    }

    /**
     * J2534 cable: an FTDI serial link at 38400 baud. Commands are text lines ending in CR LF (NUL bytes
     * and empty lines between them are skipped); the reply is "aro[ fields]\r\n" when done, "are\r\n" when not:
     *   ati                                  aro <identification>
     *   ata                                  aro                   open
     *   ato<protocol> <flags> <rate> <0>     aro                   connect: channel = protocol, 4 ISO 14230, 6 ISO 15765
     *   atc<ch>, atz                         aro                   disconnect, reset
     *   atr <pin>                            aro <pin> <mV>        voltage; pin 16 is the battery
     *   atf<ch> <type> <flags> <size>        aro <filter id>       then mask, pattern and (type 3) flow id, size bytes each
     *   atk<ch> <filter id>                  aro                   stop a filter
     *   att<ch> <size> <flags>               aro                   then the message, size bytes; it goes out on the bus
     * Filters: 1 pass, 2 block, 3 flow control (ISO 15765: the pattern is the ECU's id, the flow id the tester's).
     * A received message that passes comes as frames 'a' 'r' '6' L flag, timestamp (4 bytes, us since ato),
     * then L - 5 bytes of it: flag 00 for each part, a last frame with flag 40 and no data ends it.
     * ISO 15765 messages are the 4-byte CAN id and the data (the cable segments, reassembles and sends the
     * flow control); ISO 14230 messages are the whole K-line frame with header and checksum. The bus runs
     * only at its rate (CAN 500000, K-line 10400); before the first K-line message the cable wakes the bus
     * (fast init and StartCommunication to the message's target, from its source).
     */
    static final class J2534 implements Device {
        static final int BAUD = 38400;
        final Usb usb;
        final ByteArrayOutputStream line = new ByteArrayOutputStream();
        final Kwp kLine;
        final CanEcu can;
        final Map<Integer, Object[]> filters = new TreeMap<>();        // id -> {type, mask, pattern, flow, IsoTp}
        String command;                 // att/atf waiting for its binary part
        byte[] payload;
        int need, channel, rate, nextFilter = 1;
        long since;
        boolean awake;                  // K-line initialised
        byte[] queued;                  // K-line message waiting for the wake-up

        J2534(Usb usb) {
            this.usb = usb;
            kLine = new Kwp(usb);
            kLine.out = this::fromKLine;
            can = new CanEcu(usb, this::fromCan);
        }

        public void data(byte[] d) {
            if (!at(usb.baud, BAUD)) return;
            for (byte x : d) {
                if (need > 0) {
                    payload[payload.length - need--] = x;
                    if (need == 0) run(command, payload);
                } else if (x == '\n') {
                    String c = line.toString().trim();
                    line.reset();
                    if (!c.isEmpty()) run(c, null);
                } else if (x != '\r' && x != 0) line.write(x);
            }
        }

        void reply(String fields) { usb.send(ascii("aro" + fields + "\r\n")); }

        void run(String c, byte[] data) {
            String[] a = c.length() > 3 ? c.substring(3).trim().split("\\s+") : new String[0];
            try {
                switch (c.length() > 3 ? c.substring(0, 3) : c) {
                    case "ati": reply(" J2534 cable stand-in 1.0"); return;
                    case "ata": reply(""); return;
                    case "atz": case "atc": channel = 0; filters.clear(); awake = false; reply(""); return;
                    case "ato": {
                        int p = Integer.parseInt(a[0]);
                        if (p != 4 && p != 6) break;
                        channel = p; rate = Integer.parseInt(a[2]); since = usb.now(); awake = false; filters.clear();
                        reply("");
                        return;
                    }
                    case "atr": {
                        int pin = Integer.parseInt(a[0]), mv;
                        synchronized (usb.car) { usb.car.update(); mv = pin == 16 ? (int) (usb.car.volts() * 1000) : 0; }
                        reply(" " + pin + " " + mv);
                        return;
                    }
                    case "atk": if (filters.remove(Integer.parseInt(a[1])) == null) break; reply(""); return;
                    case "atf": case "att": {
                        boolean filter = c.startsWith("atf");
                        int size = Integer.parseInt(a[filter ? 3 : 1]), n = filter ? size * (a[1].equals("3") ? 3 : 2) : size;
                        if (data == null && n > 0) { command = c; payload = new byte[n]; need = n; return; }
                        if (data == null) data = new byte[0];
                        if (Integer.parseInt(a[0]) != channel || channel == 0) break;
                        if (filter) { filter(Integer.parseInt(a[1]), size, data); return; }
                        if (channel == 6 && (data.length < 5 || flow(data) == null)) break;       // no flow control filter for the id
                        reply("");
                        if (channel == 6 && rate == 500000) flow(data).send(Arrays.copyOfRange(data, 4, data.length));
                        if (channel == 4 && rate == Kwp.BAUD && data.length > 3) kLine(data);
                        return;
                    }
                    default: break;
                }
            } catch (RuntimeException e) {
                // a field missing or not a number
            }
            usb.send(ascii("are\r\n"));
        }

        void filter(int type, int size, byte[] d) {
            byte[] mask = Arrays.copyOf(d, size), pattern = Arrays.copyOfRange(d, size, 2 * size);
            Object[] f = {type, mask, pattern, null, null};
            if (type == 3 && channel == 6 && size == 4) {
                f[3] = Arrays.copyOfRange(d, 2 * size, 3 * size);
                int flowId = ByteBuffer.wrap((byte[]) f[3]).getInt(), ecuId = ByteBuffer.wrap(pattern).getInt();
                f[4] = new IsoTp(usb, x -> can.frame(flowId, x), m -> message(cat(ByteBuffer.allocate(4).putInt(ecuId).array(), m)));
            } else if (type < 1 || type > 2) { usb.send(ascii("are\r\n")); return; }
            filters.put(nextFilter, f);
            reply(" " + nextFilter++);
        }

        /** The ISO-TP link of the flow-control filter whose flow id is the message's CAN id. */
        IsoTp flow(byte[] m) {
            for (Object[] f : filters.values()) if (f[4] != null && Arrays.equals((byte[]) f[3], Arrays.copyOf(m, 4))) return (IsoTp) f[4];
            return null;
        }

        static boolean matches(Object[] f, byte[] m) {
            byte[] mask = (byte[]) f[1], pattern = (byte[]) f[2];
            for (int i = 0; i < mask.length; i++) if (i >= m.length || ((m[i] ^ pattern[i]) & mask[i]) != 0) return false;
            return true;
        }

        void fromCan(int id, byte[] frame) {
            byte[] m = ByteBuffer.allocate(4).putInt(id).array();
            for (Object[] f : filters.values()) if (f[4] != null && matches(f, m)) { ((IsoTp) f[4]).frame(frame); return; }
        }

        void kLine(byte[] m) {
            if (awake) { for (byte x : m) kLine.rx(x & 0xFF); return; }
            queued = m;
            kLine.wake();
            byte[] start = b(0x81, m[1], m[2], 0x81, 0);
            start[4] = (byte) (0x81 + m[1] + m[2] + 0x81);
            for (byte x : start) kLine.rx(x & 0xFF);
        }

        void fromKLine(byte[] f) {
            if (queued != null) {                                       // the answer to the cable's StartCommunication
                byte[] m = queued;
                queued = null;
                awake = f.length > 3 && f[3] == (byte) 0xC1;
                if (awake) usb.later(55, () -> { for (byte x : m) kLine.rx(x & 0xFF); });      // after P3
                return;
            }
            boolean pass = false;
            for (Object[] f2 : filters.values()) if (matches(f2, f)) { if ((Integer) f2[0] == 2) return; pass = true; }
            if (pass && channel == 4) message(f);
        }

        /** A received message to the app: its parts, then the end. */
        void message(byte[] m) {
            long us = (usb.now() - since) * 1000;
            byte[] stamp = b((int) (us >> 24), (int) (us >> 16), (int) (us >> 8), (int) us);
            for (int i = 0; i < m.length; i += 50) {
                byte[] part = Arrays.copyOfRange(m, i, Math.min(m.length, i + 50));
                usb.send(cat(b('a', 'r', '6', 5 + part.length, 0x00), stamp, part));
            }
            usb.send(cat(b('a', 'r', '6', 5, 0x40), stamp));
        }
    }

    // ---------------------------------------------------------------- bytes

    static byte[] b(int... v) {
        byte[] r = new byte[v.length];
        for (int i = 0; i < v.length; i++) r[i] = (byte) v[i];
        return r;
    }

    static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        for (byte[] p : parts) r.write(p, 0, p.length);
        return r.toByteArray();
    }

    static ByteArrayOutputStream bytes(int... v) {
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        r.write(b(v), 0, v.length);
        return r;
    }

    static byte[] ascii(String s) { return s.getBytes(StandardCharsets.US_ASCII); }

    static byte[] hex(String s) {
        byte[] r = new byte[s.length() / 2];
        for (int i = 0; i < r.length; i++) r[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return r;
    }
}
