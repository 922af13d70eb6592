/*
 * Drives Main through live connections to an adapter process that Host starts on a free local
 * port, over Wi-Fi and through a Bluetooth service piped to that port, and checks the outcome in
 * the status line and in the session and trace logs under Main.dataDir/Logs. setUp saves the Wi-Fi
 * choice in the "mysettings" preferences before building the activity, and tearDown runs the
 * lifecycle down before killing the process. Main keeps much of its state in static fields, so the
 * tests reset the ones they change; the helpers log and sent cut the newest log down to the
 * request lines the tests compare.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    Process adapter;
    int port;
    Main main;
    org.robolectric.android.controller.ActivityController<Main> controller;

    @Before
    public void setUp() throws Exception {
        port = Host.freePort();
        adapter = Host.startAdapter(port);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        // Committed before buildActivity, so the activity's setup already finds these values.
        prefs.edit().putInt("selectedCOMM", Main.COMM_WIFI).putInt("autoConnectTime", -1).commit();
        // Static, so a value left by an earlier test would otherwise carry over into this
        // activity.
        Main.reRunFlag = false;
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        adapter.destroy();
        // Static, so the 150 set by the init-list test would otherwise reach every later test.
        Main.userDeltaElm = 0;
    }

    static String log() {
        return log("log_");
    }

    /** The newest log of that kind: "log_" the session log, "debug_" the trace log (Main.writeLog2). */
    static String log(String kind) {
        try {
            // Only files whose names start with kind; Arrays.sort orders them by path, so the last
            // one is taken as the newest. An IOException while reading gives "", so callers then
            // search an empty log.
            java.io.File[] logs = new java.io.File(Main.dataDir, "Logs").listFiles((dir, name) -> name.startsWith(kind));
            java.util.Arrays.sort(logs);
            return new String(java.nio.file.Files.readAllBytes(logs[logs.length - 1].toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    String status() {
        return ((TextView) main.findViewById(R.id.status_line)).getText().toString();
    }

    @Test
    public void bluetoothConnectsThroughTheHostsSocket() throws Exception {
        android.bluetooth.BluetoothAdapter radio = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        shadowOf(radio).setEnabled(true);
        Main.bluetoothAdapter = radio;
        Main.bluetoothAllowed = true;
        Main.selectedBtDevice = "00:11:22:33:44:55";
        main.selectConnectionType(Main.COMM_BLUETOOTH);
        // Captured before connectSelectedDevice and handed to Host.pipeBluetooth, with the
        // adapter's port, only after it.
        BTChatService service = Host.serviceFor(BTChatService.class);
        main.connectSelectedDevice();
        Host.pipeBluetooth(service, port);
        assertTrue(Host.await(() -> main.getConnectionState() == 12, 20));
        assertTrue(status(), status().contains("ELM327"));
    }

    /** The commands sent in a piece of the session log, one a line. */
    static String sent(String log) {
        StringBuilder sent = new StringBuilder();
        // Each match is one logged request: the text between "Send:" plus a tab and the line
        // break, so "Send:\tATE0\n" adds "ATE0".
        java.util.regex.Matcher line = java.util.regex.Pattern.compile("Send:\t(.*)\n").matcher(log);
        while (line.find())
            sent.append(line.group(1)).append('\n');
        return sent.toString();
    }

    @Test
    public void everyConnectSendsTheInitListOnceAndInOrder() throws Exception {
        main.createLogFiles();
        for (int i = 0; i <= 20; i++) {
            // The last connect with the user's extra reply time: the reset still goes out first.
            if (i == 20) {
                Main.userDeltaElm = 150;
                Main.applyOptions();
            }
            // Length of the log before this connect, so only the lines this connect adds are
            // checked; on the first pass, with nothing logged yet, from is 0.
            int from = log().length();
            assertTrue(Host.connectWifi(main, port));
            String sent = sent(log().substring(from));
            // The requests must begin with activeCommands joined by line breaks, every command in
            // order with none before them; a line "ATI" anywhere fails the pass, and i in the
            // message names the failing connect.
            assertTrue(i + ": " + sent, sent.startsWith(String.join("\n", Main.activeCommands) + "\n") && !sent.contains("ATI\n"));
            // The same menu item that reconnects in the lost-link test here ends the connection,
            // which the next line awaits before the next pass.
            shadowOf(main).clickMenuItem(R.id.menu_connect);
            assertTrue(Host.await(() -> status().equals(main.getString(R.string.title_not_connected)), 20));
        }
    }

    @Test
    public void silentAdapterDoesNotHoldTheDialogueAtTheReset() throws Exception {
        // A listener on a free loopback port, backlog 1, that never answers: the system queues the
        // connection, so the app can send ATZ before accept runs.
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            main.createLogFiles();
            Host.serviceFor(WiFiChatService.class);
            main.connectDevice("127.0.0.1", silent.getLocalPort());
            assertTrue(Host.await(() -> log().contains("Send:\tATZ\n"), 20));
            try (java.net.Socket accepted = silent.accept()) {
                // ElmWaitThread gives the reset 2 s and goes on in step 9, where the transport's own
                // timeout answers for the adapter: the init list goes on without a reply.
                boolean givenUp = Host.await(() -> log("debug_").contains("Reset ELM: no answer"), 20);
                assertTrue(log("debug_"), givenUp);
                boolean goneOn = Host.await(() -> log().contains("Receive:\tNO RESPONSE\nSend:\tATE0\n"), 20);
                assertTrue(log(), goneOn);
            }
        }
    }

    @Test
    public void wifiConnectsReadsTheVersionAndSeesTheLinkLost() throws Exception {
        main.createLogFiles();
        assertTrue(Host.connectWifi(main, port));
        assertTrue(status(), status().contains("ELM327"));

        main.onData("0105");
        assertTrue(log(), Host.await(() -> log().replace(" ", "").contains("Receive:\t4105"), 10));
        // The two hex digits after the first "4105", less 40: "41057B" gives 0x7B = 123, and 123 -
        // 40 = 83.
        int coolant = Integer.parseInt(log().replace(" ", "").split("Receive:\t4105")[1].substring(0, 2), 16) - 40;
        assertTrue(String.valueOf(coolant), coolant > -40 && coolant < 130);

        adapter.destroy();
        // waitFor makes sure the process has exited before the status line is watched.
        adapter.waitFor();
        assertTrue(Host.await(() -> status().equals(main.getString(R.string.title_not_connected)), 20));

        // Reconnected from the menu, the app shows the ECU chooser, which was never opened before.
        adapter = Host.startAdapter(port);
        shadowOf(main).clickMenuItem(R.id.menu_connect);
        assertTrue(Host.await(() -> main.getConnectionState() == 12
                && main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActivityFragment, 20));
    }
}
