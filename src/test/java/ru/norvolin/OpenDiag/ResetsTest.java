package ru.norvolin.OpenDiag;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Service resets and tests: on an error screen the first tap on "reset control" shows the hidden
 * buttons, each asks for confirmation, the request goes out after the next read of the codes and
 * the unit's answer shows as a message. Most screens keep their requests encoded (hexCodes, which
 * the native stand-in leaves undecoded): such a button sends what the code holds, the hex of the
 * undecoded number, and the adapter stand-in answers it by its service byte. The units 19-21 and
 * 44 keep theirs plain (ResetFragment), and there the stand-in's state changes.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetsTest {

    ActivityController<Main> controller;
    Main main;
    Process adapter;

    @Before
    public void setUp() {
        controller = Host.startMain();
        main = controller.get();
        BaseErrorCodesFragment.pendingError = "";
        main.createLogFiles();
    }

    @After
    public void tearDown() {
        main.stopConnection();
        main.closeLogFiles();
        controller.pause().stop().destroy();
        if (adapter != null)
            adapter.destroy();
    }

    /** Chooses the unit (system, row, make as the lists have it), connects, presses Errors. */
    BaseErrorCodesFragment errors(int system, int row, int make) throws Exception {
        int port = Host.freePort();
        adapter = Host.startAdapter(port);
        main.onUnitChosen(system, row, make);
        assertTrue(Host.connectWifi(main, port));
        main.findViewById(R.id.buttonErrors).performClick();
        assertTrue(Host.await(() -> Host.shown(main) != null && Host.shown(main).isResumed(), 20));
        return (BaseErrorCodesFragment) Host.shown(main);
    }

    /** The screen's button with this text. */
    static Button button(BaseErrorCodesFragment screen, int text) {
        List<Button> found = new ArrayList<>();
        buttons(screen.getView(), screen.getString(text), found);
        assertEquals(screen.getString(text), 1, found.size());
        return found.get(0);
    }

    static void buttons(View view, String text, List<Button> found) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text))
            found.add((Button) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                buttons(((ViewGroup) view).getChildAt(i), text, found);
    }

    /** The requests sent so far, from the app's session log. */
    static List<String> sent() {
        List<String> sent = new ArrayList<>();
        File[] logs = new File(Main.dataDir + "Logs").listFiles((dir, name) -> name.startsWith("log_"));
        File last = null;
        for (File log : logs != null ? logs : new File[0])
            if (last == null || log.lastModified() >= last.lastModified())
                last = log;
        try {
            for (String line : Files.readAllLines(last.toPath()))
                if (line.startsWith("Send:\t"))
                    sent.add(line.substring(6));
        } catch (IOException | NullPointerException e) {
            // no log yet
        }
        return sent;
    }

    /** OK on the confirmation shown; the request is queued for the next read. */
    static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.await(() -> !dialog.isShowing(), 5));
    }

    /** Presses a button, confirms, and waits for the request on the wire and the unit's answer. */
    void run(BaseErrorCodesFragment screen, int text, String request, int answer) {
        ShadowToast.reset();
        ShadowDialog.reset();
        button(screen, text).performClick();
        confirm();
        assertTrue(request, Host.await(() -> sent().contains(request) && ShadowToast.getTextOfLatestToast() != null, 20));
        assertEquals(main.getString(answer), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A routine (the hour counter's reset): the first tap shows the eight hidden buttons, the
     * reset goes out as coded and the stand-in's answer (71) shows as done; a long press hides
     * the buttons again.
     */
    @Test
    public void routineRunsThroughItsButton() throws Exception {
        BaseErrorCodesFragment screen = errors(0, 2, 1);
        assertEquals(ViewFragment.class, screen.getClass());
        Button hours = button(screen, R.string.reset_hours);
        assertEquals(View.GONE, hours.getVisibility());
        button(screen, R.string.reset_control).performClick();
        assertEquals(View.VISIBLE, hours.getVisibility());
        assertEquals(View.VISIBLE, button(screen, R.string.test_aging_dc).getVisibility());
        run(screen, R.string.reset_hours, screen.hexCodes[23], R.string.error_ok);

        hours.performLongClick();
        assertEquals(View.GONE, hours.getVisibility());
        assertEquals(View.VISIBLE, button(screen, R.string.reset_control).getVisibility());
    }

    /**
     * Throttle calibration takes two confirmations, each OK sending its step; the second OK comes
     * after the unit has answered the first, as the user reads the next instruction.
     */
    @Test
    public void throttleCalibrationSendsBothSteps() throws Exception {
        BaseErrorCodesFragment screen = errors(0, 2, 1);
        button(screen, R.string.reset_control).performClick();
        run(screen, R.string.calibrating_throttle, screen.hexCodes[28], R.string.error_ok);
        ShadowToast.reset();
        confirm();
        assertTrue(Host.await(() -> sent().contains(screen.hexCodes[29]) && ShadowToast.getTextOfLatestToast() != null, 20));
        assertEquals(main.getString(R.string.error_ok), ShadowToast.getTextOfLatestToast());
    }

    /** An ECU reset, sent as coded; the stand-in's 51 shows as done. */
    @Test
    public void ecuResetRunsThroughItsButton() throws Exception {
        BaseErrorCodesFragment screen = errors(0, 0, 1);
        assertEquals(ErrorResetFragment.class, screen.getClass());
        button(screen, R.string.reset_control).performClick();
        run(screen, R.string.reset_controller, screen.hexCodes[2], R.string.error_ok);
    }

    /** Where the screen puts a reply-format prefix ("82>") before it, Main keeps that off the wire. */
    @Test
    public void ecuResetWithAFormatPrefixSendsTheRequestAlone() throws Exception {
        BaseErrorCodesFragment screen = errors(0, 4, 2);
        assertEquals(22, Main.selectedUnit);
        assertEquals(ResetErrorsFragment.class, screen.getClass());
        button(screen, R.string.reset_control).performClick();
        run(screen, R.string.reset_controller, screen.hexCodes[2], R.string.error_ok);
        for (String request : sent())
            assertFalse(request, request.contains(">"));
    }

    /**
     * The plain writes of units 20/21 (after security access): the stand-in takes the adaptation
     * resets and the clearing of its codes, answers 00, and the next read lists no codes. The
     * adapter prints spaces here (an option), which the screen reads past.
     */
    @Test
    public void writesResetTheAdaptationsAndTheCodes() throws Exception {
        boolean spaces = Main.spaceEnabled;
        Main.spaceEnabled = true;
        main.applySettings();
        try {
            writeResets();
        } finally {
            Main.spaceEnabled = spaces;
            main.applySettings();
        }
    }

    void writeResets() throws Exception {
        ResetFragment screen = (ResetFragment) errors(0, 2, 2);
        assertTrue(sent().contains("ATS1"));
        assertEquals(20, Main.selectedUnit);
        assertTrue(Host.await(() -> screen.getListAdapter().getCount() == 3, 20));
        assertEquals("ERR051", ((ValueItem) screen.getListAdapter().getItem(0)).getLabel());
        assertTrue(sent().contains("2701"));
        button(screen, R.string.reset_control).performClick();
        run(screen, R.string.reset_adapt_l, screen.adaptLeftCommand, R.string.error_ok);
        run(screen, R.string.reset_adapt_detonation, screen.adaptDetonationCommand, R.string.error_ok);
        run(screen, R.string.reset_error, screen.resetCommand, R.string.error_ok);
        assertTrue(Host.await(() -> screen.getListAdapter().getCount() == 1
                && ((ValueItem) screen.getListAdapter().getItem(0)).getCode().equals(main.getString(R.string.no_errors)), 20));
    }

    /** A unit whose data is not downloaded runs as a demo: its resets only say so. */
    @Test
    public void demoUnitRefusesResets() throws Exception {
        BaseErrorCodesFragment screen = errors(0, 27, 1);
        assertEquals(42, Main.selectedUnit);
        assertTrue(Main.demoMode);
        button(screen, R.string.reset_control).performClick();
        for (int text : new int[]{R.string.reset_group, R.string.reset_controller, R.string.reset_init}) {
            ShadowToast.reset();
            ShadowDialog.reset();
            button(screen, text).performClick();
            assertEquals(main.getString(R.string.demo_ecu), ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals("", BaseErrorCodesFragment.pendingError);
        }
    }

    /** On the steering unit's screen the demo notice comes at once: the resets stay hidden. */
    @Test
    public void demoSteeringUnitKeepsItsResetsHidden() throws Exception {
        BaseErrorCodesFragment screen = errors(4, 7, 1);
        assertEquals(ResetErrorsFragment3.class, screen.getClass());
        assertTrue(Main.demoMode);
        button(screen, R.string.reset_control).performClick();
        assertEquals(main.getString(R.string.demo_ecu), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, button(screen, R.string.restart_ecu).getVisibility());
        assertEquals(View.GONE, button(screen, R.string.reset_ecu_power).getVisibility());
    }
}
