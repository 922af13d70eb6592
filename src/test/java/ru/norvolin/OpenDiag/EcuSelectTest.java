/*
 * Checks the unit chooser on Main: the make and system buttons fill lvECUs, a row sets
 * Main.selectedUnit, absMode and the active init command list, the OBD button picks its unit at
 * once, and auto-detect, over a connection to an adapter process, selects the unit the adapter
 * answers as. setUp resets the static selection fields and the saved Wi-Fi choice before building
 * the activity, then opens the chooser by clicking ebu_selected.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EcuSelectTest {

    Main main;

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
                .putInt("selectedCOMM", Main.COMM_WIFI).putInt("autoConnectTime", -1).commit();
        Main.selectedUnit = 0;
        Main.absMode = 0;
        Main.autoDetectEcu = -1;
        Main.reRunFlag = false;
        main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.ebu_selected).performClick();
        ShadowLooper.idleMainLooper();
    }

    ListView list() {
        return (ListView) main.findViewById(R.id.lvECUs);
    }

    @Test
    public void makeAndSystemListTheirUnitsAndARowSelectsOne() {
        main.findViewById(R.id.buttonVAZ).performClick();
        main.findViewById(R.id.buttonABS).performClick();
        ShadowLooper.idleMainLooper();
        // VAZ then ABS gives seven rows; row 5 must set unit 50 and absMode 1, and activeCommands
        // must be the very canInitCommands array, not just equal contents.
        assertEquals(7, list().getAdapter().getCount());
        list().performItemClick(null, 5, 5);
        assertEquals(50, Main.selectedUnit);
        assertEquals(1, Main.absMode);
        assertSame(Main.canInitCommands, Main.activeCommands);
        // The chooser's label must show the chosen row's text.
        assertEquals(list().getAdapter().getItem(5), ((TextView) main.findViewById(R.id.ebu_selected)).getText().toString());

        main.findViewById(R.id.buttonATS).performClick();
        // Read straight after the click with no looper idle, so the ATS list must already hold its
        // three rows.
        assertEquals(3, list().getAdapter().getCount());
        list().performItemClick(null, 0, 0);
        assertEquals(71, Main.selectedUnit);
    }

    @Test
    public void autoDetectSelectsTheUnitTheAdapterAnswersAs() throws Exception {
        int port = Host.freePort();
        Process adapter = Host.startAdapter(port);
        // This class has no @After, so the connection and the process are ended in finally even
        // when an assert fails.
        try {
            assertTrue(Host.connectWifi(main, port));
            main.findViewById(R.id.ebu_autodetect).performClick();
            assertTrue(Host.await(() -> !Main.isAutoDetecting && main.getConnectionState() == 12, 20));
            assertEquals(22, Main.selectedUnit);
            assertEquals(main.getString(R.string.detected), ((TextView) main.findViewById(R.id.ebu_autodetect)).getText().toString());
        } finally {
            main.stopConnection();
            adapter.destroy();
        }
    }

    @Test
    public void obdButtonSelectsTheGenericUnit() {
        main.findViewById(R.id.buttonOBD).performClick();
        // No list row is needed: the button alone sets the unit and switches activeCommands to the
        // very obdInitCommands array.
        assertEquals(53, Main.selectedUnit);
        assertSame(Main.obdInitCommands, Main.activeCommands);
    }
}
