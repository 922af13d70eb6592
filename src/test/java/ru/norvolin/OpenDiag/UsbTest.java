package ru.norvolin.OpenDiag;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.support.v7.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The USB transports, each on its device of the adapter stand-in, through the usb-serial stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UsbTest {

    Process adapter;
    Main main;
    ActivityController<Main> controller;
    UsbDevice device;

    @Before
    public void setUp() throws Exception {
        int port = Host.freePort();
        adapter = Host.startAdapter(port);
        System.setProperty("usbserial.port", String.valueOf(port));
        Main.reRunFlag = false;
        Main.timerHandler = null;
    }

    @After
    public void tearDown() {
        if (device != null)
            Host.detachUsbDevice(device);
        if (controller != null)
            controller.pause().stop().destroy();
        adapter.destroy();
        Main.setInterfaceState(0);
    }

    /** Starts Main with the connection type and the bus (interface state). */
    void start(int type, int bus) {
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
                .putInt("selectedCOMM", type).putInt("autoConnectTime", -1).putInt("baudRate", 10400).commit();
        Main.selectedUnit = 0;
        Main.autoDetectEcu = -1;
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        Main.setInterfaceState(bus);
    }

    /**
     * Starts Main with the connection type and the bus, plugs in the device and connects; true once
     * Main is connected and idle.
     */
    boolean connect(int type, int bus, Class<? extends ChatService> service, int vendorId, int productId, int deviceClass) {
        start(type, bus);
        return connect(service, vendorId, productId, deviceClass);
    }

    /** Plugs in the device and connects Main as started. */
    boolean connect(Class<? extends ChatService> service, int vendorId, int productId, int deviceClass) {
        device = Host.attachUsbDevice(vendorId, productId, deviceClass);
        Host.serviceFor(service);
        main.createLogFiles();
        main.connectSelectedDevice();
        // Main polls an idle adapter with ELM text (ATRV), which the binary transports cannot send.
        Main.timerHandler.removeCallbacksAndMessages(null);
        return Host.awaitInRealTime(() -> main.getConnectionState() == 12, 20);
    }

    /**
     * Sends a request as a screen does; the session log's reply to it, which starts with start,
     * without spaces (an ELM adapter may print them).
     */
    String exchange(String request, String start) {
        main.onData(request);
        assertTrue(ConnectTest.log(), Host.awaitInRealTime(() -> ConnectTest.log().replace(" ", "").contains("Receive:\t" + start), 10));
        String log = ConnectTest.log().replace(" ", "");
        int at = log.lastIndexOf("Receive:\t" + start) + "Receive:\t".length();
        return log.substring(at, log.indexOf('\n', at));
    }

    @Test
    public void kLineAdapterWakesTheEcuAndReadsItsReply() {
        boolean connected = connect(Main.COMM_SERIAL, 0, SerialChatService.class, 0x1A86, 0x7523, 0);
        assertTrue(ConnectTest.log(), connected);
        assertTrue(ConnectTest.log(), ConnectTest.log().contains("Receive:\tC1EF8F"));
        int rpm = Integer.parseInt(exchange("010C", "410C").substring(4, 8), 16) / 4;
        assertTrue(String.valueOf(rpm), rpm >= 0 && rpm < 8000);
    }

    @Test
    public void serialPortTakesTheRateChosenInTheDialog() {
        start(Main.COMM_SERIAL, 0);
        main.showBaudRateDialog();
        AlertDialog rates = MainTest.dialog();
        MainTest.choose(rates, 3);
        MainTest.press(rates, AlertDialog.BUTTON_POSITIVE);
        main.connectSelectedDevice();
        assertEquals(main.baudRates[3], Main.activeDelay);
    }

    @Test
    public void usbElmCableAnswersTheElmDialogue() {
        boolean connected = connect(Main.COMM_USB_ELM, 0, SerialChatService.class, 0x2341, 0x0043, UsbConstants.USB_CLASS_COMM);
        assertTrue(ConnectTest.log(), connected);
        assertTrue(ConnectTest.log(), ConnectTest.log().contains("ELM327"));
        int coolant = Integer.parseInt(exchange("0105", "4105").substring(4, 6), 16) - 40;
        assertTrue(String.valueOf(coolant), coolant > -40 && coolant < 130);
    }

    @Test
    public void kCanAdapterTalksToTheEcuOnCan() {
        boolean connected = connect(Main.COMM_KCAN, 8, KCanChatService.class, 0x10C4, 0xEA60, 0);
        assertTrue(ConnectTest.log(), connected);
        assertTrue(ConnectTest.log(), ConnectTest.log().contains("Receive:\t7E00"));
        int coolant = Integer.parseInt(exchange("0105", "4105").substring(4, 6), 16) - 40;
        assertTrue(String.valueOf(coolant), coolant > -40 && coolant < 130);
    }

    @Test
    public void j2534CableReadsTheVinOnCan() {
        boolean connected = connect(Main.COMM_J2534, 8, J2534ChatService.class, 0x0403, 0x6001, 0);
        assertTrue(ConnectTest.log(), connected);
        assertTrue(ConnectTest.log(), ConnectTest.log().contains("Receive:\t7E00"));
        String vin = exchange("0902", "490201");
        StringBuilder text = new StringBuilder();
        for (int i = 6; i < vin.length(); i += 2)
            text.append((char) Integer.parseInt(vin.substring(i, i + 2), 16));
        assertEquals("TSTCAR12345678901", text.toString());
    }

    /** Connected on the K-line, then a CAN unit chosen: the adapter is set up for CAN, Info reads the unit. */
    @Test
    public void kCanAdapterFollowsTheBusOfTheUnitChosen() {
        boolean connected = connect(Main.COMM_KCAN, 0, KCanChatService.class, 0x10C4, 0xEA60, 0);
        assertTrue(ConnectTest.log(), connected);
        main.onUnitChosen(1, 5, 1);
        main.findViewById(R.id.buttonInform).performClick();
        assertTrue(Host.awaitInRealTime(() -> Host.shown(main) instanceof InfoFragment15 && Host.shown(main).isResumed(), 20));
        assertTrue(Host.awaitInRealTime(() -> main.getConnectionState() == 12
                && ((TextPair) ((InfoFragment15) Host.shown(main)).getListAdapter().getItem(0)).getValue().trim().equals("STD-000042"), 20));
    }

    /** Auto-detection tapped before connecting runs after the adapter's start of communication. */
    @Test
    public void kCanAutoDetectTappedBeforeConnectingFindsTheUnit() {
        start(Main.COMM_KCAN, 0);
        main.findViewById(R.id.ebu_autodetect).performClick();
        boolean detected = connect(KCanChatService.class, 0x10C4, 0xEA60, 0)
                && Host.awaitInRealTime(() -> !Main.isAutoDetecting, 20);
        assertTrue(ConnectTest.log(), detected);
        assertEquals(22, Main.selectedUnit);
    }

    /**
     * A request of 203 bytes goes out in 29 consecutive frames (the sequence number wraps), and
     * the same 203 bytes read back come in a first frame whose length byte is over 7F.
     */
    @Test
    public void kCanSendsAndReassemblesLongIsoTpMessages() {
        boolean connected = connect(Main.COMM_KCAN, 8, KCanChatService.class, 0x10C4, 0xEA60, 0);
        assertTrue(ConnectTest.log(), connected);
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < 200; i++)
            data.append(String.format("%02X", i));
        exchange("2EF1A0" + data, "6EF1A0");
        String[] lines = exchange("22F1A0", "0CB").split("\r");
        StringBuilder read = new StringBuilder();
        for (int i = 1; i < lines.length; i++)
            read.append(lines[i].substring(lines[i].indexOf(':') + 1));
        assertEquals("62F1A0" + data, read.substring(0, 2 * 203));
    }
}
