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
 * adapters. Elm is the ELM327 text front-end over it. Binary front-ends (K-line KWP2000 frames, the
 * KCan adapter's frames, the J2534 cable's text commands) belong beside Elm, each calling
 * Car.request(bytes, can) and framing the replies its own way; serve() would pick one per port.
 *
 * Data block for 21 LL (LL 01..7F) and 22 DDDD (DDDD below E000), byte offsets counted from the reply's
 * service id for 21 (add 1 for 22, whose identifier has two bytes):
 *   2 coolant C+40   3 intake air C+40   4 ambient C+40   5-6 rpm   7 idle target rpm/10
 *   8 speed km/h     9 throttle %*2.55  10 engine load %*2.55  11-12 air mass kg/h*10
 *  13 battery V*10  14 ignition advance deg+64   15-16 injection time in 10 us
 *  17 O2 sensor V*200   18 short fuel trim %*1.28+128   19 long fuel trim %*1.28+128
 *  20 fuel level %*2.55   21 idle valve steps (actuator 09)
 *  22 flags: bit0 fan (actuator 0B), bit1 fuel pump (0C), bit2 A/C clutch (1A), bit3 MIL
 *  23 stored-code count   24-25 engine run time s   26-27 distance km   28 manifold kPa   29 oil C+40
 */

import java.io.*;
import java.net.*;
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
                    Thread t = new Thread(() -> serve(s, new Elm(car, protocol)), "adapter-" + s.getPort());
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

    /**
     * ELM byte stream: a command ends at CR; LF and NUL are ignored; the answer ends with '>'.
     * ATMA monitors the bus, which is quiet (this car's ECU only answers requests): the next byte
     * received is discarded, as the ELM does, and ends it with STOPPED.
     */
    static void serve(Socket socket, Elm elm) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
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
        double advance() { return rpm > 300 ? 10 + rpm / 200 - load() / 20 : 0; }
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
                    byte[] d = lid21.containsKey(lid) ? lid21.get(lid) : lid >= 1 && lid <= 0x7F ? block() : null;
                    return read(sid, d, b(lid));
                }
                case 0x22: {
                    if (n < 3) return neg(sid, 0x13);
                    int did = (q[1] & 0xFF) << 8 | q[2] & 0xFF;
                    byte[] d = did22.containsKey(did) ? did22.get(did) : did < 0xE000 ? block() : null;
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
