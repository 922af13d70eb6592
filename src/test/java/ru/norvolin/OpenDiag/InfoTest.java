package ru.norvolin.OpenDiag;

import android.content.Context;
import android.support.v4.app.ListFragment;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        main.onUnitChosen(system, row, make);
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

    /** A tap as a user's: only on what is shown and enabled. */
    void tap(int id) {
        ShadowView.clickOn(main.findViewById(id));
    }

    boolean chooserShown() {
        return Host.shown(main) instanceof ActivityFragment && Host.shown(main).isResumed();
    }

    /** In the chooser shown: make, Engine, the unit's row; then Back. */
    void chooseEngineUnit(int make, int row) {
        assertTrue(Host.await(this::chooserShown, 20));
        tap(make);
        tap(R.id.buttonECU);
        ListView units = (ListView) main.findViewById(R.id.lvECUs);
        assertTrue(units.isShown());
        units.performItemClick(null, row, row);
        main.onBackPressed();
    }

    /** Info after the unit was chosen: its new screen, once shown and resumed. */
    ListFragment pressInfo(Class<?> type) {
        android.support.v4.app.Fragment before = Host.shown(main);
        tap(R.id.buttonInform);
        assertTrue(Host.await(() -> Host.shown(main) != before && type.isInstance(Host.shown(main)) && Host.shown(main).isResumed(), 20));
        return (ListFragment) Host.shown(main);
    }

    /** Units chosen in the chooser: Back closes it, and Info shows the chosen unit's identification. */
    @Test
    public void unitsChosenInTheChooserShowTheirIdentification() {
        assertTrue(Host.connectWifi(main, port));
        tap(R.id.ebu_selected);
        chooseEngineUnit(R.id.buttonVAZ, 6);
        assertEquals(7, Main.selectedUnit);
        assertEquals(VIN, rows(pressInfo(InfoFragment7.class))[0]);

        tap(R.id.ebu_selected);
        assertTrue(Host.await(this::chooserShown, 20));
        tap(R.id.buttonOBD);
        main.onBackPressed();
        assertTrue(Host.await(() -> !chooserShown() && main.findViewById(R.id.radioGroup).isShown(), 10));
        ListFragment screen = pressInfo(IdentFragment.class);
        String[] rows = rows(screen);
        assertEquals(VIN, rows[0]);
        assertEquals("CAL-STANDIN-0001", rows[1]);
        assertTrue(rows[2], rows[2].matches("[0-9A-F]{8}"));
        assertEquals("ECM-EngineControl", rows[4]);
        // no switch back to the chooser is pending
        assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof DelayedFragmentSwitch));
        assertSame(screen, Host.shown(main));
    }

    /** A lost link, Menu > Connect: the chooser shown after the reconnect is left by Back too. */
    @Test
    public void aUnitChosenAfterAReconnectShowsItsIdentification() throws Exception {
        rows(info(0, 6, 1));
        adapter.destroy();
        adapter.waitFor();
        assertTrue(Host.await(() -> main.getConnectionState() == 0, 20));
        adapter = Host.startAdapter(port);
        shadowOf(main).clickMenuItem(R.id.menu_connect);
        assertTrue(Host.await(() -> main.getConnectionState() == 12, 20));
        chooseEngineUnit(R.id.buttonVAZ, 6);
        assertEquals(VIN, rows(pressInfo(InfoFragment7.class))[0]);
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

    /** A reply of five characters, as Main's "EMPTY" for an empty message, is skipped. */
    @Test
    public void aFiveCharacterReplyLeavesTheRowsAsTheyAre() {
        ListFragment screen = info(0, 4, 1);
        assertEquals(InfoFragment5.class, screen.getClass());
        String first = rows(screen)[0];
        ((InfoFragment5) screen).onResponse("EMPTY");
        assertEquals(first, ((TextPair) screen.getListAdapter().getItem(0)).getValue().trim());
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
