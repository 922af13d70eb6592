package ru.norvolin.OpenDiag;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.IBinder;
import android.os.Messenger;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that Robolectric does not do: it creates the service Main binds to, plugs in USB
 * devices, and runs the adapter stand-in (stubs/adapter) on a free port of this machine.
 */
final class Host {

    private Host() {
    }

    /**
     * Main as the app starts it with Wi-Fi chosen and no countdown. Main's statics outlive an
     * activity, as in the app's process: those the tests rely on go back to their start values.
     */
    static ActivityController<Main> startMain() {
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
                .putInt("selectedCOMM", Main.COMM_WIFI).putInt("autoConnectTime", -1).commit();
        Main.reRunFlag = false;
        Main.timerHandler = null;
        Main.autoDetectEcu = -1;
        Main.autoDetectCode = 0;
        Main.lastResult = 0;
        Main.selectedUnit = 0;
        Main.activeCommands = Main.atCommands = Main.klineInitCommands;
        Main.ecuCode = 0;
        Main.absMode = 0;
        Main.restrictionMode = 0;
        Main.isSelectingEcu = false;
        Main.ebuRaw = "";
        Main.onTolerances = false;
        return Robolectric.buildActivity(Main.class).setup();
    }

    /** Connects Main to the adapter stand-in at the port over Wi-Fi; true once connected and idle. */
    static boolean connectWifi(Main main, int port) {
        serviceFor(WiFiChatService.class);
        main.connectDevice("127.0.0.1", port);
        return await(() -> main.getConnectionState() == 12, 20);
    }

    /** The screen Main shows in its container. */
    static android.support.v4.app.Fragment shown(Main main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Chooses the unit and presses Params; returns the screen once it is shown and resumed. A
     * Params screen already shown is left through Info first, as a user switching units would.
     */
    static FragmentParams showParams(Main main, int unit, Class<? extends FragmentParams> type) {
        if (shown(main) instanceof FragmentParams) {
            main.findViewById(R.id.buttonInform).performClick();
            org.junit.Assert.assertTrue(await(() -> !(shown(main) instanceof FragmentParams)
                    && main.findViewById(R.id.buttonParams).isEnabled(), 20));
        }
        main.applyUnit(unit);
        main.findViewById(R.id.buttonParams).performClick();
        org.junit.Assert.assertTrue(type.getSimpleName(), await(() -> type.isInstance(shown(main)) && shown(main).isResumed(), 20));
        return (FragmentParams) shown(main);
    }

    /** Creates the service of the given class and hands its binder to the next bindService. */
    static <T extends ChatService> T serviceFor(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type).putExtra("ru.norvolin.OpenDiag.EXTRA_MESSENGER", new Messenger(Main.handler));
        T service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), service.onBind(intent));
        return service;
    }

    /** Runs the main looper until the condition holds, at most the given seconds. */
    static boolean await(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                return false;
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the main looper until the condition holds, at most the given seconds, with its clock
     * going at the pace of the real one: the USB transports time their replies on it, and the
     * adapter stand-in answers in real time.
     */
    static boolean awaitInRealTime(BooleanSupplier condition, int seconds) {
        long last = System.currentTimeMillis(), end = last + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            long now = System.currentTimeMillis();
            if (now > end)
                return false;
            ShadowLooper.idleMainLooper(now - last, TimeUnit.MILLISECONDS);
            last = now;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /**
     * Pipes the app's Bluetooth socket (Robolectric's, once BTChatService holds it) to the adapter
     * stand-in's TCP port, as the radio link would.
     */
    static void pipeBluetooth(BTChatService service, int port) throws Exception {
        java.lang.reflect.Field reader = BTChatService.class.getDeclaredField("connectedThread");
        reader.setAccessible(true);
        if (!await(() -> {
            try {
                return reader.get(service) != null;
            } catch (IllegalAccessException e) {
                return false;
            }
        }, 10))
            throw new IOException("no Bluetooth socket");
        java.lang.reflect.Field socketField = ConnectedThread2.class.getDeclaredField("socket");
        socketField.setAccessible(true);
        org.robolectric.shadows.ShadowBluetoothSocket socket = shadowOf((android.bluetooth.BluetoothSocket) socketField.get(reader.get(service)));
        java.net.Socket tcp = new java.net.Socket("127.0.0.1", port);
        pump(socket.getOutputStreamSink(), tcp.getOutputStream());
        pump(tcp.getInputStream(), socket.getInputStreamFeeder());
    }

    private static void pump(java.io.InputStream from, java.io.OutputStream to) {
        Thread pump = new Thread(() -> {
            byte[] buffer = new byte[1024];
            while (true) {
                try {
                    int count = from.read(buffer);
                    if (count < 0)
                        return;
                    to.write(buffer, 0, count);
                    to.flush();
                } catch (IOException e) {
                    // A pipe whose last writer thread ended reports it; the next writer goes on.
                    if (!"Write end dead".equals(e.getMessage()))
                        return;
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException stop) {
                        return;
                    }
                }
            }
        });
        pump.setDaemon(true);
        pump.start();
    }

    /**
     * Plugs in a USB device with these ids and device class, with the app's permission granted (the
     * user's answer to the permission dialog); Robolectric's UsbManager opens it. The usb-serial
     * stand-in picks the driver by the ids or the class, and its port carries the bytes to the
     * adapter stand-in at the system property usbserial.port.
     */
    static UsbDevice attachUsbDevice(int vendorId, int productId, int deviceClass) {
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", vendorId, productId, deviceClass, 0, 0, "Stand-in",
                "OBD adapter", "1.00", new UsbConfiguration[0], "A1B2C3", false, false, false, false, false)
                .build(new IUsbSerialReader() {
                    @Override
                    public String getSerial(String packageName) {
                        return "A1B2C3";
                    }

                    @Override
                    public IBinder asBinder() {
                        return null;
                    }
                });
        shadowOf(usbManager()).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /** Unplugs the device: the services' receivers get the broadcast. */
    static void detachUsbDevice(UsbDevice device) {
        shadowOf(usbManager()).removeUsbDevice(device);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, device));
        ShadowLooper.idleMainLooper();
    }

    private static UsbManager usbManager() {
        return (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
    }

    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The adapter stand-in as its own program, listening on 127.0.0.1 at the port given. */
    static Process startAdapter(int port) throws IOException {
        return startStandIn("stubs/adapter/Adapter.java", String.valueOf(port));
    }

    /** The adapter stand-in whose car answers with the ELM protocol given under automatic search. */
    static Process startAdapter(int port, int protocol) throws IOException {
        return startStandIn("stubs/adapter/Adapter.java", String.valueOf(port), String.valueOf(protocol));
    }

    /** The server stand-in (stubs/server) as its own program on 127.0.0.1, refusing at the step given. */
    static Process startServer(int port, String step) throws IOException {
        return startStandIn("stubs/server/DataServer.java", String.valueOf(port), step);
    }

    /** Runs a stand-in program (its port first) and waits until it takes connections. */
    private static Process startStandIn(String source, String port, String... args) throws IOException {
        String launcher = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        java.util.List<String> command = new java.util.ArrayList<>(java.util.Arrays.asList(launcher, source, port));
        command.addAll(java.util.Arrays.asList(args));
        Process program = new ProcessBuilder(command)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            try (java.net.Socket probe = new java.net.Socket("127.0.0.1", Integer.parseInt(port))) {
                return program;
            } catch (IOException notYet) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        program.destroy();
        throw new IOException(source + " did not start");
    }
}
