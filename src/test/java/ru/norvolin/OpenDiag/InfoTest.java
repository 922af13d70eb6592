package ru.norvolin.OpenDiag;

import android.content.Context;
import android.support.v4.app.ListFragment;
import android.widget.ListAdapter;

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

/**
 * The Info mode: a unit chosen, connected to the adapter stand-in, Info pressed; the unit's screen
 * reads the identification and shows it in its rows. The values are the stand-in's own data.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    static final String VIN = "TSTCAR12345678901";

    Process adapter;
    int port;
    ActivityController<Main> controller;
    Main main;

    @Before
    public void setUp() throws Exception {
        port = Host.freePort();
        adapter = Host.startAdapter(port);
        controller = Host.startMain();
        main = controller.get();
    }

    @After
    public void tearDown() {
        try {
            main.stopConnection();
            controller.pause().stop().destroy();
        } finally {
            adapter.destroy();
        }
    }

    /** Chooses the unit (its bus sets the adapter up), connects, presses Info; the screen shown. */
    ListFragment info(int system, int row, int make) {
        main.onTriple(system, row, make);
        assertTrue(Host.connectWifi(main, port));
        main.findViewById(R.id.buttonInform).performClick();
        // resumed, the screen has sent its first request
        assertTrue(Host.await(() -> Host.shown(main) != null && Host.shown(main).isResumed(), 20));
        return (ListFragment) Host.shown(main);
    }

    /** Waits for the screen's cycle to end ("" idles the link); the values of its rows. */
    String[] rows(ListFragment screen) {
        assertTrue(Host.await(() -> main.getConnectionState() == 12, 30));
        ListAdapter list = screen.getListAdapter();
        String[] values = new String[list.getCount()];
        for (int i = 0; i < values.length; i++)
            values[i] = ((TextPair) list.getItem(i)).getValue().trim();
        return values;
    }

    @Test
    public void kwpUnitReadsItsIdentificationBy1AAnd21() {
        ListFragment screen = info(0, 6, 1);
        assertEquals(7, Main.selectedUnit);
        assertEquals(InfoFragment7.class, screen.getClass());
        String[] rows = rows(screen);
        assertEquals(VIN, rows[0]);
        assertEquals("STANDIN-ECU-0001", rows[1]);
        assertEquals("SW-01.02.3", rows[4]);
        assertEquals("2024-05-17", rows[8]);
        assertEquals("20240517", rows[12]);       // 1A 9B, the calibration date in BCD, shown as is
        assertEquals("0000012345", rows[15]);     // 21 A3
        assertEquals("VIN", ((TextPair) screen.getListAdapter().getItem(0)).getName());
    }

    @Test
    public void udsUnitReadsItsIdentificationBy22() {
        ListFragment screen = info(1, 5, 1);
        assertEquals(InfoFragment15.class, screen.getClass());
        String[] rows = rows(screen);
        assertEquals("STD-000042", rows[0]);      // F187, a multi-frame reply on CAN
        assertEquals("5355502D48572D303031", rows[1]);
        assertEquals("SUP-SW-001", rows[2]);
        assertEquals("SW-01.02.3", rows[3]);
        assertEquals("TA-000042", rows[4]);
        assertEquals("0102", rows[5]);
    }

    /** Info shown for unit 7, then the OBD unit chosen in the chooser: Info shows the new unit's. */
    @Test
    public void obdUnitReadsTheVehicleInformationOfMode09() {
        rows(info(0, 6, 1));
        main.findViewById(R.id.ebu_selected).performClick();
        assertTrue(Host.await(() -> Host.shown(main) instanceof ActivityFragment && Host.shown(main).isResumed(), 10));
        main.findViewById(R.id.buttonOBD).performClick();
        // the cleared mode check shows the chooser again first
        assertTrue(Host.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof DelayedFragmentSwitch), 10));
        main.findViewById(R.id.buttonInform).performClick();
        assertTrue(Host.await(() -> Host.shown(main) instanceof IdentFragment && Host.shown(main).isResumed(), 20));
        ListFragment screen = (ListFragment) Host.shown(main);
        String[] rows = rows(screen);
        assertEquals(VIN, rows[0]);
        assertEquals("CAL-STANDIN-0001", rows[1]);
        assertTrue(rows[2], rows[2].matches("[0-9A-F]{8}"));
        assertEquals("ECM-EngineControl", rows[4]);
    }

    /** Units 0x2A/0x2B: security access, then the screen's own first request, then the rest. */
    @Test
    public void securedUnitSendsItsFirstRequestAfterSecurityAccessAndGoesOn() {
        ListFragment screen = info(0, 27, 1);
        assertEquals(42, Main.ecuCode);
        assertEquals(EcuInfoFragment.class, screen.getClass());
        String[] rows = rows(screen);
        assertEquals(VIN, rows[0]);
        assertEquals("0000012345", rows[11]);
    }

    /** 22 00 9B, the calibration date, is no text (as 1A 9B in InfoFragment7). */
    @Test
    public void canUnitShowsItsCalibrationDateAsIs() {
        ListFragment screen = info(2, 2, 1);
        assertEquals(InfoFragment12.class, screen.getClass());
        String[] rows = rows(screen);
        assertEquals(VIN, rows[0]);
        assertEquals("20240517", rows[10]);
    }

    @Test
    public void hexTextOfACyrillicFirstLetterGetsNoSignByte() throws Exception {
        assertEquals(new String(new byte[]{(byte) 0x8F, 0x41}, "MacCyrillic"), DiagFragment.decodeHexText("8F41", true));
        assertEquals("A", DiagFragment.decodeHexText("0041", true));
    }
}
