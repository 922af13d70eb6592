package ru.norvolin.OpenDiag;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * These are the same preferences Main loads, so a value put here before Main is built acts as
     * a value saved on an earlier run.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        // Main's settings are static and outlive an activity, as in the app's process.
        Main.reRunFlag = false;
        Main.timerHandler = null;
    }

    /**
     * Returns the most recently shown dialog, so call it straight after the action that opens the
     * dialog you want.
     */
    static AlertDialog dialog() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The row view comes from the adapter itself, so a click reaches the dialog's item listener
     * even though nothing is laid out.
     */
    static void choose(AlertDialog dialog, int item) {
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        ShadowLooper.idleMainLooper();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstStartAsksForTheAdapterTypeAndSavesIt() {
        // No adapter type is saved here, so setup shows the type dialog, which has six entries.
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        AlertDialog types = dialog();
        assertEquals(6, types.getListView().getAdapter().getCount());
        // The dialog position is used as the saved value, so list row COMM_WIFI stores COMM_WIFI.
        choose(types, Main.COMM_WIFI);
        assertEquals(Main.COMM_WIFI, prefs.getInt("selectedCOMM", -1));
        assertEquals(Main.COMM_WIFI, Main.getState());
        AlertDialog wifi = dialog();
        assertNotNull(wifi.findViewById(R.id.ip_address));
        // OK with no port closes the dialog and connects nothing.
        ((EditText) wifi.findViewById(R.id.ip_port_edit)).setText("");
        press(wifi, AlertDialog.BUTTON_POSITIVE);
        assertFalse(wifi.isShowing());
        // A state of 0 is the unconnected state, the same one the reconnect test waits for after
        // the adapter dies.
        assertEquals(0, main.getConnectionState());
        main.finish();
    }

    @Test
    public void anotherAdapterTypeTakesItsOwnExtraReplyTime() {
        // The delay follows the chosen adapter type. It is userDeltaElm (0) for Wi-Fi and
        // userDeltaKline (120) after switching to serial.
        prefs.edit().putInt("selectedCOMM", Main.COMM_WIFI).putInt("autoConnectTime", -1)
                .putInt("userDeltaElm", 0).putInt("userDeltaKline", 120).commit();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(0, Main.delay);
        main.selectConnectionType(Main.COMM_SERIAL);
        assertEquals(120, Main.delay);
        main.finish();
        // Static, so it is reset here or the next test would start with 120.
        Main.userDeltaKline = 0;
    }

    @Test
    public void serialAdapterAsksForTheBaudRateFirst() {
        Robolectric.buildActivity(Main.class).setup();
        choose(dialog(), Main.COMM_SERIAL);
        AlertDialog rates = dialog();
        // Row 0 of the rate list is 9600 baud.
        choose(rates, 0);
        assertEquals(9600, Main.baudRateElm);
        press(rates, AlertDialog.BUTTON_POSITIVE);
        // After the rate is confirmed, the six-entry adapter-type dialog comes back.
        assertEquals(6, dialog().getListView().getAdapter().getCount());
    }

    @Test
    public void optionsAreCheckedSavedAndApplied() throws Exception {
        prefs.edit().putInt("selectedCOMM", Main.COMM_WIFI).putInt("autoConnectTime", -1).commit();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.showOptionsDialog();
        AlertDialog options = dialog();
        ((EditText) options.findViewById(R.id.options_delta)).setText("2000");
        press(options, AlertDialog.BUTTON_POSITIVE);
        // 2000 is refused, so the dialog stays open and shows the user_delta_query help.
        assertTrue(options.isShowing());
        assertEquals(main.getString(R.string.user_delta_query), ((TextView) options.findViewById(R.id.options_help)).getText().toString());

        ((EditText) options.findViewById(R.id.options_delta)).setText("150");
        ((EditText) options.findViewById(R.id.options_time)).setText("5");
        ((Spinner) options.findViewById(R.id.options_rate)).setSelection(1);
        ((CheckBox) options.findViewById(R.id.options_spaces)).setChecked(true);
        press(options, AlertDialog.BUTTON_POSITIVE);
        assertFalse(options.isShowing());
        assertEquals(150, Main.userDeltaElm);
        assertEquals(5, prefs.getInt("autoConnectTime", -1));
        // The spaces box sets the command at spacesIndex to ATS1.
        assertEquals("ATS1", Main.activeCommands[Main.spacesIndex]);

        // The restart the options ask for: a new process, Main's statics at their start values.
        Main.userDeltaElm = 0;
        Main.selectedAtCommand = 0;
        Main.spaceEnabled = false;
        Main.klineInitCommands[Main.spacesIndex] = "ATS0";
        Main.klineInitCommands[Main.isoBaudIndex] = "ATIB10";
        // activeCommands and atCommands both point at klineInitCommands, so the two entries reset
        // above reset all three.
        Main.activeCommands = Main.atCommands = Main.klineInitCommands;
        int port = Host.freePort();
        Process adapter = Host.startAdapter(port);
        try {
            prefs.edit().putInt("autoConnectTime", -1).commit();
            main = Host.startMain().get();
            main.showOptionsDialog();
            options = dialog();
            // The new Main shows the saved options: delay 150, rate position 1 and spaces on.
            assertEquals("150", ((EditText) options.findViewById(R.id.options_delta)).getText().toString());
            assertEquals(1, ((Spinner) options.findViewById(R.id.options_rate)).getSelectedItemPosition());
            assertTrue(((CheckBox) options.findViewById(R.id.options_spaces)).isChecked());
            press(options, AlertDialog.BUTTON_NEGATIVE);
            // The dialog was cancelled, so the delay of 150 comes from the options applied when
            // Main started.
            assertEquals(150, Main.delay);
            // Log files are opened so ConnectTest.log can show what was sent during the connect.
            main.createLogFiles();
            assertTrue(Host.connectWifi(main, port));
            // Rate position 1 and the spaces option appear in the connect sequence as ATIB96 and
            // ATS1.
            assertTrue(ConnectTest.log(), ConnectTest.log().contains("Send:\tATIB96\n"));
            assertTrue(ConnectTest.log().contains("Send:\tATS1\n"));
        } finally {
            main.stopConnection();
            adapter.destroy();
            // Puts the statics back to their start values and applies them, so later tests get the
            // default init commands.
            Main.userDeltaElm = Main.delay = Main.selectedAtCommand = 0;
            Main.spaceEnabled = false;
            Main.applyOptions();
        }
    }

    @Test
    public void themeAndLanguageAreSavedAndAskForARestart() {
        prefs.edit().putInt("selectedCOMM", Main.COMM_WIFI).putInt("autoConnectTime", -1).commit();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.showThemeDialog();
        AlertDialog theme = dialog();
        // Theme row 1 and button style 3 are saved as mTheme 1 and mButton 3, followed by the
        // rerun_app message.
        choose(theme, 1);
        theme.findViewById(R.id.theme_button_3).performClick();
        press(theme, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, prefs.getInt("mTheme", 0));
        assertEquals(3, prefs.getInt("mButton", 0));
        assertEquals(main.getString(R.string.rerun_app), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());

        main.showLanguageDialog();
        // Language row 1 saves "en". The default "ru" in getString only shows up if nothing was
        // saved.
        choose(dialog(), 1);
        assertEquals("en", prefs.getString("mLang", "ru"));
    }

    @Test
    public void logFilesGetTheSessionLines() throws Exception {
        prefs.edit().putInt("selectedCOMM", Main.COMM_WIFI).putInt("autoConnectTime", -1).commit();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.showLogDialog();
        // The first log dialog opens logWriter, and the second call closes it, leaving the written
        // line in the file.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertNotNull(Main.logWriter);
        Main.writeLog("Send:\tATZ\n");
        main.showLogDialog();
        assertTrue(ConnectTest.log().contains("Send:\tATZ"));
        assertEquals(null, Main.logWriter);
    }

    @Test
    public void savedAdapterConnectsAfterTheCountdown() throws Exception {
        int port = Host.freePort();
        Process adapter = Host.startAdapter(port);
        try {
            prefs.edit().putInt("selectedCOMM", Main.COMM_WIFI).putInt("autoConnectTime", 2)
                    .putString("wifiHost", "127.0.0.1").putInt("wifiPort", port).commit();
            Main main = Robolectric.buildActivity(Main.class).setup().get();
            Host.serviceFor(WiFiChatService.class);
            ShadowLooper.idleMainLooper();
            TextView countdown = (TextView) main.findViewById(R.id.progress_view);
            assertTrue(countdown.getText().toString().startsWith(main.getString(R.string.autoconnect)));
            // 12 is the state the other tests wait for after a completed connect, and afterwards
            // the countdown layout is gone.
            assertTrue(Host.await(() -> main.getConnectionState() == 12, 20));
            assertEquals(null, main.findViewById(R.id.progress_layout));
            main.stopConnection();
        } finally {
            adapter.destroy();
        }
    }

    @Test
    public void exitDialogLeavesTheApp() {
        prefs.edit().putInt("selectedCOMM", Main.COMM_WIFI).putInt("autoConnectTime", -1).commit();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menu_exit);
        // Confirming the exit dialog finishes the activity.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }
}
