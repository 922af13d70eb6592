package ru.norvolin.OpenDiag;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fuel trim tables of the params_mikas7 screens (J11) and the PCU configuration panels (J26),
 * shown from the Params button as Main joins them, with the adapter stand-in connected. The page
 * reads (61 49..4C), the reset (62 0E 10) and the PCU CAN configuration requests (31 01/31 03) are
 * plain in the code, but a screen starts its exchange only once its hidden tables are decoded
 * (checkErrors), which the native stand-in refuses: no page is read and the configuration writes
 * only wait in their queues. The reset button sends its request by itself, so the reset goes
 * through. A probe, a second client of the stand-in, looks at the car's tables meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelsConfigTest extends ConnectedMain {

    @Before
    @After
    public void resetTables() {
        TableMainLayout.stopped = false;
    }

    /**
     * Picks the unit, presses Params and waits for its screen; the screen has refused its tables:
     * no rows, and "" ended the cycle, so the link idles.
     */
    FragmentParams showRefused(int unit, Class<? extends FragmentParams> type) {
        main.applyUnit(unit);
        main.findViewById(R.id.buttonParams).performClick();
        assertTrue(type.getSimpleName(), Host.await(() -> type.isInstance(Host.shown(main)) && Host.shown(main).isResumed(), 20));
        FragmentParams screen = (FragmentParams) Host.shown(main);
        assertFalse(type.getSimpleName(), screen.checkErrors());
        assertNull(type.getSimpleName(), screen.getListAdapter());
        assertIdle();
        return screen;
    }

    /** Back to the info mode, so the next Params press shows the next unit's screen. */
    void leave(FragmentParams screen) {
        main.findViewById(R.id.buttonInform).performClick();
        assertTrue(Host.await(() -> !screen.isResumed(), 20));
    }

    /** A second of the app's life goes by and the link still idles: nothing was sent. */
    void assertIdle() {
        Host.await(() -> false, 1);
        assertTrue(Host.await(() -> main.getConnectionState() == 12, 5));
        ShadowLooper.idleMainLooper();
        assertEquals(12, main.getConnectionState());
    }

    static TableMainLayout table(FragmentParams screen) {
        if (screen instanceof ImParamsFragment)
            return ((ImParamsFragment) screen).fuelView;
        if (screen instanceof ParamsFragment2)
            return ((ParamsFragment2) screen).fuelsView;
        return ((ParamsFragment4) screen).fuelsPanel;
    }

    static String cell(TableMainLayout table, int row, int col) {
        LinearLayout rows = (LinearLayout) table.bodyContainer.getChildAt(0);
        return ((TextView) ((LinearLayout) rows.getChildAt(row)).getChildAt(col)).getText().toString();
    }

    static void assertBlank(TableMainLayout table) {
        for (int i = 0; i < 256; i++)
            assertEquals(TableMainLayout.blankValue, cell(table, i / 16, i % 16));
    }

    /** The cells of a page that differ from the neutral 80 (factor 1.000). */
    static int learntCells(String page) {
        assertEquals(512, page.length());
        int learnt = 0;
        for (int i = 0; i < 512; i += 2)
            if (!page.startsWith("80", i))
                learnt++;
        return learnt;
    }

    /** Factor of a cell as the table shows it: the byte / 256 + 0.5. */
    static String factor(String page, int i) {
        return String.format("%.3f", Integer.parseInt(page.substring(2 * i, 2 * i + 2), 16) / 256f + 0.5f);
    }

    /**
     * The Fuels tab of the four units shows the table and its page radios but reads no page: the
     * cells stay blank and the link idles. Reset sends its request all the same; the stand-in
     * clears its four pages back to neutral and the screen reports it, then idles again.
     */
    @Test
    public void fuelsTabReadsNoPageAndItsResetClearsTheStandInsTables() throws Exception {
        Object[][] units = {
                {26, ImParamsFragment.class}, {28, ImParamsFragment.class},
                {29, ParamsFragment2.class}, {11, ParamsFragment4.class}};
        String[] pages = {"6149", "614A", "614B", "614C"};
        String resetOk = main.getString(R.string.fuel_reset_ok);
        try (Probe probe = new Probe(port)) {
            // The car's tables hold what its drive cycle has learnt.
            for (String page : pages)
                assertTrue(page, learntCells(probe.ask(page)) > 50);
            for (Object[] unit : units) {
                @SuppressWarnings("unchecked")
                FragmentParams screen = showRefused((Integer) unit[0], (Class<? extends FragmentParams>) unit[1]);
                assertFalse(Main.demoMode);
                View view = screen.getView();
                view.findViewById(R.id.buttonFuels).performClick();
                view.findViewById(R.id.buttonTP2).performClick();
                assertEquals(View.VISIBLE, view.findViewById(R.id.layoutFuels).getVisibility());
                assertEquals(View.VISIBLE, view.findViewById(R.id.buttonReset).getVisibility());
                assertIdle();
                assertBlank(table(screen));

                ShadowToast.reset();
                assertTrue(Host.await(() -> !main.isBusy(), 5));
                view.findViewById(R.id.buttonReset).performClick();
                assertTrue(unit[1].toString(), Host.await(() -> resetOk.equals(ShadowToast.getTextOfLatestToast()), 10));
                assertIdle();
                assertBlank(table(screen));
                // At most the cell a warm engine runs in has learnt a step since.
                for (String page : pages)
                    assertTrue(page, learntCells(probe.ask(page)) <= 1);
                leave(screen);
            }
        }
    }

    /**
     * The table of the Fuels tab shows a page of 256 bytes as mixture factors (byte / 256 + 0.5),
     * here a page of the stand-in's own table; a touch that scrolls it holds the values
     * (TableMainLayout.stopped). The row labels and the body scroll as one, and so do the column
     * header and the body.
     */
    @Test
    public void tableShowsAPageAsFactorsAndScrollsAsOne() throws Exception {
        FragmentParams screen = showRefused(26, ImParamsFragment.class);
        screen.getView().findViewById(R.id.buttonFuels).performClick();
        ShadowLooper.idleMainLooper();
        TableMainLayout table = table(screen);
        String page;
        try (Probe probe = new Probe(port)) {
            page = probe.ask("6149");
        }
        table.setValues(page);
        for (int i = 0; i < 256; i++)
            assertEquals(factor(page, i), cell(table, i / 16, i % 16));
        String one = String.format("%.3f", 1f);
        assertEquals(one, cell(table, 0, 0));            // a cell the drive cycle never ran in
        assertNotEquals(one, cell(table, 2, 2));         // one it learnt

        char[] neutral = new char[512];
        for (int i = 0; i < 512; i += 2) {
            neutral[i] = '8';
            neutral[i + 1] = '0';
        }
        TableMainLayout.stopped = true;
        table.setValues(String.valueOf(neutral));
        assertEquals(factor(page, 2 * 16 + 2), cell(table, 2, 2));
        TableMainLayout.stopped = false;
        table.setValues(String.valueOf(neutral));
        assertEquals(one, cell(table, 2, 2));

        int size = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        table.measure(size, size);
        table.layout(0, 0, 200, 200);
        table.leftScroll.scrollTo(0, 30);
        assertTrue(table.leftScroll.getScrollY() > 0);
        assertEquals(table.leftScroll.getScrollY(), table.bodyScroll.getScrollY());
        table.bodyScroll.scrollTo(0, 10);
        assertEquals(10, table.leftScroll.getScrollY());
        table.topScroll.scrollTo(40, 0);
        assertTrue(table.topScroll.getScrollX() > 0);
        assertEquals(table.topScroll.getScrollX(), table.bodyHorizontalScroll.getScrollX());
        table.bodyHorizontalScroll.scrollTo(20, 0);
        assertEquals(20, table.topScroll.getScrollX());
    }

    /**
     * The PCU configuration panels open from the actuator menu: config_pcucan (PCU CAN, unit 88,
     * a unit whose data is sold: demo until downloaded) with value fields and check boxes,
     * config_pcu (PCU "pr", unit 16) with seven check boxes. A ticked bit becomes a write
     * request, but nothing is sent: on the CAN panel Write waits behind the panel's reads, on the
     * "pr" panel it stacks the item's codes for the poll that never runs; the stand-in's
     * configuration is unchanged. Sent by the probe, the stand-in stores the write and answers the
     * screen's read request with it, and the panel shows the bit read back.
     */
    @Test
    public void pcuConfigurationWritesNothingAndTheStandInReadsABitBack() throws Exception {
        ParamsFragment3 can = (ParamsFragment3) showRefused(88, ParamsFragment3.class);
        assertTrue(Main.demoMode);
        can.onIndexSelected(9);
        ShadowLooper.idleMainLooper();
        assertTrue(main.findViewById(R.id.btn_cfg_01) instanceof EditText);
        // Opening the panel queued the reset and the seven configuration reads.
        assertEquals(8, can.commandQueue1.size());
        assertEquals(can.resetCommand, can.commandQueue1.peek());
        CheckBox bit = main.findViewById(R.id.btn_cfg_02);
        bit.performClick();
        assertTrue(bit.isChecked());
        String write = ((CheckBoxClickListener3) shadowOf(bit).getOnClickListener()).parts[1];
        assertEquals("3101000201", write);
        // Write queues nothing while the panel's reads wait, and the refused screen never sends them.
        main.findViewById(R.id.imButtonOff).performClick();
        assertTrue(can.commandQueue2.isEmpty());
        assertEquals(8, can.commandQueue1.size());
        assertIdle();
        String read = can.readConfigPrefix + "2";
        try (Probe probe = new Probe(port)) {
            String before = probe.ask(read);
            assertEquals("7103000200", before);
            can.showConfigValue(before);
            assertFalse(bit.isChecked());
            assertEquals("71010002", probe.ask(write));
            String after = probe.ask(read);
            assertEquals("7103000201", after);
            can.showConfigValue(after);
            assertTrue(bit.isChecked());
        }
        main.findViewById(R.id.imButtonClose).performClick();
        assertNull(main.findViewById(R.id.im_dialog_layout));
        leave(can);

        CheckBoxOwnerScreen pr = (CheckBoxOwnerScreen) showRefused(16, CheckBoxOwnerScreen.class);
        assertFalse(Main.demoMode);
        pr.onIndexSelected(10);
        ShadowLooper.idleMainLooper();
        assertTrue(main.findViewById(R.id.btn_cfg_01) instanceof CheckBox);
        assertEquals(0x40, pr.dialogCode);
        main.findViewById(R.id.btn_cfg_01).performClick();
        main.findViewById(R.id.btn_cfg_02).performClick();
        assertEquals(0x43, pr.dialogCode);
        main.findViewById(R.id.btn_cfg_02).performClick();
        assertEquals(0x41, pr.dialogCode);
        main.findViewById(R.id.imButtonOff).performClick();
        // Pushed so that the first code pops first; the last carries the bits.
        String[] codes = pr.imMenu.getItemCommand(10).split("Y");
        assertEquals(Arrays.asList(codes[2] + "41", codes[1], codes[0]), new ArrayList<Object>(pr.commandStack));
        assertIdle();
        assertEquals(3, pr.commandStack.size());
        main.findViewById(R.id.imButtonClose).performClick();
        assertNull(main.findViewById(R.id.im_dialog_layout));
    }

    /** A client of its own to the adapter stand-in, on the same car: K-line, echo and spaces off. */
    static final class Probe implements AutoCloseable {
        final Socket socket;
        final InputStream in;
        final OutputStream out;

        Probe(int port) throws IOException {
            socket = new Socket("127.0.0.1", port);
            socket.setSoTimeout(5000);
            in = socket.getInputStream();
            out = socket.getOutputStream();
            ask("ATE0");
            ask("ATS0");
            ask("ATSP5");
        }

        /** The last line the adapter prints before its prompt. */
        String ask(String command) throws IOException {
            out.write((command + "\r").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            StringBuilder text = new StringBuilder();
            for (int c; (c = in.read()) != '>'; ) {
                if (c < 0)
                    throw new EOFException();
                text.append((char) c);
            }
            String[] lines = text.toString().trim().split("\r+");
            return lines[lines.length - 1].trim();
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
