package ru.norvolin.OpenDiag;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The engine parameter screens of the params_m74, params_m75, params_mikas11 and params_mikas7
 * layouts, shown from the Params button once the adapter stand-in is connected. Their parameter
 * tables are hidden: either kept encoded for the native library, which the stand-in refuses to
 * decode, or read from the downloaded ecuParams.xml, which is absent. Either way the screen
 * builds no rows, polls nothing and the link stays idle.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineParamsTest {

    ActivityController<Main> controller;
    Main main;
    Process adapter;

    @Before
    public void setUp() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
                .putInt("selectedCOMM", Main.COMM_WIFI).putInt("autoConnectTime", -1).commit();
        // Main's statics outlive an activity, as in the app's process.
        Main.reRunFlag = false;
        Main.autoDetectEcu = -1;
        Main.selectedUnit = 0;
        Main.ecuCode = 0;
        Main.absMode = 0;
        Main.restrictionMode = 0;
        Main.isSelectingEcu = false;
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        int port = Host.freePort();
        adapter = Host.startAdapter(port);
        Host.serviceFor(WiFiChatService.class);
        main.connectDevice("127.0.0.1", port);
        assertTrue(Host.await(() -> main.getConnectionState() == 12, 20));
    }

    @After
    public void tearDown() {
        main.stopConnection();
        controller.pause().stop().destroy();
        adapter.destroy();
    }

    Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Chooses the unit and presses Params; returns the screen once it is shown and resumed. A
     * Params screen already shown is left through Info first, as a user switching units would.
     */
    FragmentParams showParams(int unit, Class<? extends FragmentParams> type) {
        if (shown() instanceof FragmentParams) {
            main.findViewById(R.id.buttonInform).performClick();
            assertTrue(Host.await(() -> !(shown() instanceof FragmentParams)
                    && main.findViewById(R.id.buttonParams).isEnabled(), 20));
        }
        main.applyUnit(unit);
        main.findViewById(R.id.buttonParams).performClick();
        assertTrue(type.getSimpleName(), Host.await(() -> type.isInstance(shown()) && shown().isResumed(), 20));
        return (FragmentParams) shown();
    }

    /** The screen refused: no rows, and "" ended the cycle, so the link idles. */
    void assertRefused(FragmentParams screen) {
        assertFalse(screen.checkErrors());
        assertNull(screen.getListAdapter());
        assertTrue(Host.await(() -> main.getConnectionState() == 12, 5));
        ShadowLooper.idleMainLooper();
        assertEquals(12, main.getConnectionState());
    }

    /**
     * The K-line engine units whose group tables and request codes are kept encoded for the native
     * library: the stand-in refuses to decode them, so each screen shows its refusal. The four
     * layouts carry the views the screens look up.
     */
    @Test
    public void screensBehindTheNativeCheckRefuse() {
        Object[][] units = {
                {13, ParamListFragment.class, R.id.radioGroupParams3},
                {27, ParamsFragment13.class, R.id.buttonScrollDownR},
                {19, Mikas11ParamsFragment.class, R.id.radioGroupAddParams},
                {42, ParamsFragment16.class, R.id.radioGroupParams},
                {43, ParamsFragment18.class, R.id.buttonParam05},
                {26, ImParamsFragment.class, R.id.layoutFuels},
                {29, ParamsFragment2.class, R.id.radioGroupFuels},
                {11, ParamsFragment4.class, R.id.buttonReset}};
        for (Object[] row : units) {
            @SuppressWarnings("unchecked")
            FragmentParams screen = showParams((Integer) row[0], (Class<? extends FragmentParams>) row[1]);
            assertRefused(screen);
            View view = screen.getView();
            assertNotNull(view.findViewById((Integer) row[2]));
            assertNotNull(view.findViewById(R.id.imMenuView));
        }
    }

    /**
     * The B17/B18/M75 units read their parameter lists from the downloaded ecuParams.xml; with no
     * file downloaded, each screen shows its refusal.
     */
    @Test
    public void screensReadingEcuParamsRefuseWithoutTheFile() {
        new File(Main.ecuSelection() + "/Data/ecuParams.xml").delete();
        Object[][] units = {
                {32, ParamsFragment15.class},
                {33, TouchOwnerScreen.class},
                {35, ParamFragment3.class},
                {36, RadioOwnerScreen.class},
                {37, B18ParamsFragment.class}};
        for (Object[] row : units) {
            @SuppressWarnings("unchecked")
            FragmentParams screen = showParams((Integer) row[0], (Class<? extends FragmentParams>) row[1]);
            assertRefused(screen);
            View view = screen.getView();
            assertNotNull(view.findViewById(R.id.buttonPayment));
            assertNotNull(view.findViewById(R.id.radioGroupParams3));
        }
    }
}
