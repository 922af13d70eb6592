package ru.norvolin.OpenDiag;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Errors mode: a unit chosen, connected to the adapter stand-in, Errors pressed; the unit's
 * screen reads the trouble codes of the stand-in's store, lists them and clears them.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorsTest {

    Process adapter;
    int port;
    ActivityController<Main> controller;
    Main main;

    @Before
    public void setUp() throws Exception {
        BaseErrorCodesFragment.pendingError = "";
        controller = Host.startMain();
        main = controller.get();
    }

    @After
    public void tearDown() {
        main.stopConnection();
        controller.pause().stop().destroy();
        if (adapter != null)
            adapter.destroy();
    }

    /**
     * Starts the stand-in on the ELM protocol its car answers with (6 CAN 11/500, 5 KWP fast),
     * chooses the unit, connects, presses Errors; the screen shown, reading.
     */
    ListFragment errors(int protocol, int system, int row, int make) throws Exception {
        port = Host.freePort();
        adapter = Host.startAdapter(port, protocol);
        main.onUnitChosen(system, row, make);
        assertTrue(Host.connectWifi(main, port));
        main.findViewById(R.id.buttonErrors).performClick();
        assertTrue(Host.await(() -> Host.shown(main) != null && Host.shown(main).isResumed(), 20));
        return (ListFragment) Host.shown(main);
    }

    static List<String> labels(ListFragment screen) {
        List<String> labels = new ArrayList<>();
        ListAdapter list = screen.getListAdapter();
        for (int i = 0; i < list.getCount(); i++)
            labels.add(((ValueItem) list.getItem(i)).getLabel());
        return labels;
    }

    /** The visible status marks of a row: "T" test failed now, "C" confirmed. */
    static String marks(ListFragment screen, int position) {
        ListView list = screen.getListView();
        View row = list.getAdapter().getView(position, null, list);
        return (row.findViewById(R.id.codeStatusT).getVisibility() == View.VISIBLE ? "T" : "")
                + (row.findViewById(R.id.codeStatusC).getVisibility() == View.VISIBLE ? "C" : "");
    }

    String noErrors() {
        return main.getString(R.string.no_errors);
    }

    @Test
    public void obdScreenReadsTheConfirmedCodesAndClearsThem() throws Exception {
        ListFragment screen = errors(5, -1, 53, 0);
        assertEquals(ObdErrorResetFragment.class, screen.getClass());
        // mode 03 lists the confirmed codes: P0133 and P0300, not the pending P0171
        assertTrue(Host.await(() -> labels(screen).contains("P0300"), 20));
        assertEquals("[P0133, P0300]", labels(screen).toString());
        // DTC texts are not in the app: the row says so
        assertEquals(main.getString(R.string.no_description), ((ValueItem) screen.getListAdapter().getItem(0)).getCode());

        screen.getView().findViewById(R.id.reset_error).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 04 is sent after the next read; 44 clears the list, and 03 read again finds the store empty
        assertTrue(Host.await(() -> labels(screen).size() == 1 && labels(screen).get(0).isEmpty()
                && ((ValueItem) screen.getListAdapter().getItem(0)).getCode().equals(noErrors()), 20));
        assertEquals(main.getString(R.string.error_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void kwpScreenListsItsCodesWithTheirStatus() throws Exception {
        ListFragment screen = errors(5, 1, 2, 1);
        assertEquals(49, Main.selectedUnit);
        assertEquals(AbsErrorsFragment2.class, screen.getClass());
        // 17 FF 00 / 17 FF FF: every stored code with its status byte
        assertTrue(Host.await(() -> labels(screen).size() == 3, 20));
        assertEquals("[P0133, P0300, P0171]", labels(screen).toString());
        assertEquals(0x2F, ((ValueItem) screen.getListAdapter().getItem(0)).getLevel());
        assertEquals("TC", marks(screen, 0));
        assertEquals("C", marks(screen, 1));
        assertEquals("", marks(screen, 2));
        assertTrue(((ValueItem) screen.getListAdapter().getItem(0)).getHint().startsWith("P0133-0F: "));
    }

    /** A unit whose data is not downloaded runs as a demo: the clear button only says so. */
    @Test
    public void demoUnitRefusesToClear() throws Exception {
        ListFragment screen = errors(6, 0, 26, 1);
        assertEquals(54, Main.selectedUnit);
        assertTrue(Main.demoMode);
        assertEquals(DiagScreen.class, screen.getClass());
        screen.getView().findViewById(R.id.reset_error).performClick();
        assertEquals(main.getString(R.string.demo_ecu), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", BaseErrorCodesFragment.pendingError);
    }

    @Test
    public void codeNamesFollowTheFirstDigitsSystemAndTheDescriptionFallsBack() {
        BaseErrorCodesFragment screen = new BaseErrorCodesFragment();
        assertEquals("P0133", screen.buildCodeName("0133"));
        assertEquals("C0123", screen.buildCodeName("4123"));
        assertEquals("B1ABC", screen.buildCodeName("9ABC"));
        assertEquals("U0155", screen.buildCodeName("c155"));
        assertEquals("P0133-0F", screen.buildErrorCode("0133", "0F"));
        // family + code + variant, then family + code, then the bare key
        String none = main.getString(R.string.no_description);
        assertEquals(none, screen.translateWithFallback("P0133", "abs", "u"));
        assertEquals(main.getString(R.string.errors), screen.translateWithFallback("errors", "abs", "u"));
    }
}
