package ru.norvolin.OpenDiag;

import android.app.Dialog;
import android.content.Context;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The engine parameter screens of part B in the Params mode: the screens whose tables the native
 * library decodes, and those whose lists come from the downloaded ecuParams.xml. Both refuse here
 * (the native stand-in decodes nothing, no data file was downloaded): no rows, no polling.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineParams2Test {

    Process adapter;
    ActivityController<Main> controller;
    Main main;

    @Before
    public void setUp() {
        Main.isEnabledAChartSel = false;
        controller = Host.startMain();
        main = controller.get();
        new File(Main.ecuSelection() + "/Data/ecuParams.xml").delete();
    }

    @After
    public void tearDown() {
        main.stopConnection();
        controller.pause().stop().destroy();
        if (adapter != null)
            adapter.destroy();
        FloatArrayUtil.clear();
    }

    /** Chooses the unit, connects to the stand-in on the car's protocol and presses Params. */
    FragmentParams params(int unit, int protocol) throws Exception {
        int port = Host.freePort();
        adapter = Host.startAdapter(port, protocol);
        main.createLogFiles();
        main.applyUnit(unit);
        assertTrue(Host.connectWifi(main, port));
        main.findViewById(R.id.buttonParams).performClick();
        assertTrue(Host.await(() -> Host.shown(main) instanceof FragmentParams && Host.shown(main).isResumed(), 20));
        return (FragmentParams) Host.shown(main);
    }

    /** "" ended the cycle at once: no request went out and the link idles. */
    void assertIdle() {
        assertTrue(Host.await(() -> main.getConnectionState() == 12, 5));
        ShadowLooper.idleMainLooper();
        assertEquals(12, main.getConnectionState());
    }

    /**
     * Unit 8 (K-line) shows LogOwner2, whose parameter and name tables are kept encoded: the
     * native stand-in refuses them, so no row is built and the 2101 cycle never starts.
     */
    @Test
    public void nativeCheckScreenRefusesAndPollsNothing() throws Exception {
        FragmentParams screen = params(8, 5);
        assertEquals(LogOwner2.class, screen.getClass());
        assertFalse(screen.checkErrors());
        assertNull(screen.getListAdapter());
        assertIdle();
        // The page radios still work: the other page is the one polled once the tables decode.
        screen.getView().findViewById(R.id.buttonParam03).performClick();
        assertEquals(R.id.buttonParam03, LogOwner2.selectedButtonId);
        screen.getView().findViewById(R.id.buttonParam01).performClick();
        assertEquals(R.id.buttonParam01, LogOwner2.selectedButtonId);
    }

    /**
     * Unit 34 (CAN) shows M86ParamsFragment, whose lists come from the downloaded ecuParams.xml:
     * with none downloaded it shows nothing and polls nothing; its payment radio offers the
     * unit's data and does not stay checked.
     */
    @Test
    public void ecuParamsScreenWithoutTheDataFileRefuses() throws Exception {
        FragmentParams screen = params(34, 6);
        assertEquals(M86ParamsFragment.class, screen.getClass());
        assertFalse(screen.checkErrors());
        assertNull(screen.getListAdapter());
        assertIdle();
        RadioButton payment = screen.getView().findViewById(R.id.buttonPayment);
        payment.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertFalse(payment.isChecked());
    }

    /** Each screen of part B with a unit it serves. */
    static final Object[][] SCREENS = {
            {LogOwner2.class, 8}, {LogOwner.class, 15}, {ParamFragment4.class, 14}, {ParamsFragment6.class, 12},
            {ParamFragment2.class, 54}, {SecondConfigScreen.class, 22}, {RadioFragment.class, 31},
            {M86ParamsFragment.class, 34}, {ParamsM86Fragment.class, 66}, {EcuParamsFragment.class, 86},
            {B18cParamsFragment.class, 39}};

    FragmentParams show(Class<?> type) throws Exception {
        FragmentParams screen = (FragmentParams) type.newInstance();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commitNow();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    static boolean readable(File file) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject() != null;
        } catch (Exception notYet) {
            return false;
        }
    }

    /**
     * J13: the tolerance tables a screen saves (its onRefresh thread) are the ones it reads back:
     * the next screen of the unit accepts the file as it is, where a file of another kind would
     * be replaced by the defaults.
     */
    @Test
    public void toleranceFileSavedIsReadBack() throws Exception {
        for (Object[] row : SCREENS) {
            int unit = (Integer) row[1];
            Main.selectedUnit = unit;
            Main.ecuCode = unit;
            File file = new File(Main.dataDir + Main.toleranceFilePrefix + unit + ".cfg");
            file.delete();
            FragmentParams screen = show((Class<?>) row[0]);
            String name = screen.getClass().getSimpleName();
            assertFalse(name, screen.checkErrors());
            assertNull(name, screen.getListAdapter());
            screen.onRefresh();
            assertTrue(name, Host.await(() -> readable(file), 10));
            assertTrue(name, file.setLastModified(1000000L));
            show((Class<?>) row[0]);
            assertEquals(name, 1000000L, file.lastModified());
            file.delete();
        }
    }
}
