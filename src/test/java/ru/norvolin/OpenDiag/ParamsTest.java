package ru.norvolin.OpenDiag;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import java.util.ArrayList;
import java.util.Arrays;

import app.settings.ParameterTables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Params mode and the parts all parameter screens share: the OBD screen shown from the Params
 * button, named parameter sets (J12) and tolerances (J13).
 */
@RunWith(RobolectricTestRunner.class)
public class ParamsTest {

    ActivityController<Main> controller;
    Main main;

    @Before
    public void setUp() {
        Main.onTolerances = true;
        Main.isEnabledAChartSel = false;
        Main.isEnabledAChartOne = false;
        controller = Host.startMain();
        main = controller.get();
        new File(Main.ecuSelection() + "/Conf/selectedParams.xml").delete();
    }

    @After
    public void tearDown() {
        main.stopConnection();
        controller.pause().stop().destroy();
        Main.onTolerances = false;
        Main.isEnabledAChartSel = false;
        FloatArrayUtil.clear();
    }

    /**
     * A parameter screen on its own in Main's container, its parameters named by the test: the
     * screens of the app take their lists from tables the native library decodes.
     */
    public static class Screen extends FragmentParams {
        @Override
        public String[] getParamNames() {
            return new String[]{"Coolant", "Speed", "Battery", "Fan"};
        }
    }

    Screen show() {
        Screen screen = new Screen();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commitNow();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Unit 53 (the OBD button) shows RefreshScreen in the Params mode. Its tables are hidden; the
     * native stand-in refuses to decode them, so the screen builds no rows, polls nothing and the
     * link stays idle.
     */
    @Test
    public void obdScreenBehindTheNativeCheckRefusesAndPollsNothing() throws Exception {
        int port = Host.freePort();
        Process adapter = Host.startAdapter(port);
        try {
            main.createLogFiles();
            main.onUnitChosen(-1, 53, 0);
            assertTrue(Host.connectWifi(main, port));
            main.findViewById(R.id.buttonParams).performClick();
            assertTrue(Host.await(() -> Host.shown(main) instanceof RefreshScreen && Host.shown(main).isResumed(), 20));
            RefreshScreen screen = (RefreshScreen) Host.shown(main);
            assertFalse(screen.checkErrors());
            assertNull(screen.getListAdapter());
            // "" ended the cycle at once: no request went out, the link idles.
            assertTrue(Host.await(() -> main.getConnectionState() == 12, 5));
            ShadowLooper.idleMainLooper();
            assertEquals(12, main.getConnectionState());
            // The parameter screen's menu items are on while it is shown, off once it is left.
            assertTrue(Main.optionsMenu.findItem(R.id.select_params_ecu).isEnabled());
            assertTrue(Main.optionsMenu.findItem(R.id.font_size).isEnabled());
            main.findViewById(R.id.buttonInform).performClick();
            assertTrue(Host.await(() -> !screen.isResumed(), 20));
            assertFalse(Main.optionsMenu.findItem(R.id.select_params_ecu).isEnabled());
            assertFalse(Main.optionsMenu.findItem(R.id.font_size).isEnabled());
        } finally {
            adapter.destroy();
        }
    }

    /**
     * J12: parameters checked in the selection dialog are saved under the name typed; a new store
     * (as the next screen makes) reads the set back, and the sets dialog lists it, checked.
     */
    @Test
    public void namedSetSavedIsReadBack() {
        Main.ecuCode = 53;
        Screen screen = show();
        screen.paramSet = new SelectedParamsStore();
        screen.onSelectionsChanged();           // no set saved yet: straight to a new one
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listParams);
        assertEquals(4, list.getCount());
        EditText name = dialog.findViewById(R.id.titeleSelect);
        assertEquals(main.getString(R.string.my_choice_name), name.getText().toString());
        name.setText("Warm-up");
        list.setItemChecked(0, true);
        list.setItemChecked(3, true);
        dialog.findViewById(R.id.button_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(screen.paramsLoaded);

        SelectedParamsStore store = new SelectedParamsStore();
        assertArrayEquals(new String[]{"Warm-up"}, store.getNames());
        assertArrayEquals(new int[]{0, 3}, store.getSelection("Warm-up"));
        assertEquals("Warm-up", store.getSelectedName());
        assertArrayEquals(new int[]{0, 3}, store.getSelectedValues());
        // The screen's parameter list follows the set.
        screen.paramSet = store;
        assertArrayEquals(new int[]{10, 40}, screen.mapParamIndices(new int[]{10, 20, 30, 40}));

        screen.onSelectionsChanged();
        Dialog sets = ShadowDialog.getLatestDialog();
        ListView names = sets.findViewById(R.id.listSelections);
        assertEquals(1, names.getCount());
        assertEquals("Warm-up", names.getAdapter().getItem(0));
        assertEquals(0, names.getCheckedItemPosition());
        // "All parameters" clears the choice; the set stays saved.
        sets.findViewById(R.id.button_none).performClick();
        store = new SelectedParamsStore();
        assertEquals("", store.getSelectedName());
        assertNull(store.getSelectedValues());
        assertArrayEquals(new int[]{0, 3}, store.getSelection("Warm-up"));

        // Another unit has sets of its own.
        Main.ecuCode = 34;
        assertEquals(0, new SelectedParamsStore().getNames().length);
    }

    /**
     * J13: a range entered in the tolerance dialog colours a value outside it with the alert
     * colour and one inside with the normal colour; the row shows the colour behind its value.
     */
    @Test
    public void toleranceColoursAValueOutsideIt() {
        Main.textColorNormal = 0xFF00AA00;
        Screen screen = show();
        screen.limits = new ParameterTables().getPrimaryTable();
        assertEquals(0, screen.checkFloatLimit(0, 95f));          // no range yet: no colour

        screen.showTolerancesDialog("Coolant", 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Coolant", ((TextView) dialog.findViewById(R.id.tolerances_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.tolerance_1_min)).setText("80");
        ((EditText) dialog.findViewById(R.id.tolerance_1_max)).setText("104,5");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Main.textColorAlert, screen.checkFloatLimit(0, 110f));
        assertEquals(Main.textColorAlert, screen.checkFloatLimit(0, 79.9f));
        assertEquals(Main.textColorNormal, screen.checkFloatLimit(0, 104.5f));
        assertEquals(Main.textColorNormal, screen.checkFloatLimit(0, 80f));

        DataSeries row = new DataSeries("Coolant", "110");
        row.setIndex(screen.checkFloatLimit(0, 110f));
        ArrayList<DataSeries> rows = new ArrayList<>(Arrays.asList(row));
        TextView value = new ParamAdapter(main, rows).getView(0, null, new FrameLayout(main))
                .findViewById(R.id.valueParameter);
        assertEquals("110", value.getText().toString());
        assertEquals(Main.textColorAlert, ((ColorDrawable) value.getBackground()).getColor());

        // A field holding only a sign stores none of the six.
        screen.showTolerancesDialog("Coolant", 0);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tolerance_1_min)).setText("90");
        ((EditText) dialog.findViewById(R.id.tolerance_1_max)).setText("-");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Main.textColorNormal, screen.checkFloatLimit(0, 85f));

        // The dialog shows the range saved; cleared fields clear it again.
        screen.showTolerancesDialog("Coolant", 0);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("80.0", ((EditText) dialog.findViewById(R.id.tolerance_1_min)).getText().toString());
        ((EditText) dialog.findViewById(R.id.tolerance_1_min)).setText("");
        ((EditText) dialog.findViewById(R.id.tolerance_1_max)).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, screen.checkFloatLimit(0, 110f));
    }

    /** A Boolean row takes 1/0 in the dialog and colours a state other than the one entered. */
    @Test
    public void toleranceOfAStateRowColoursTheOtherState() {
        Screen screen = show();
        screen.limits = new ParameterTables().getPrimaryTable();
        int flagRow = 40;                                        // a Boolean row of page 1
        screen.showTolerancesDialog("Fan", flagRow);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tolerance_1_min)).setText("1");
        ((EditText) dialog.findViewById(R.id.tolerance_1_max)).setText("1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Main.textColorNormal, screen.checkBoolLimit(flagRow, true));
        assertEquals(Main.textColorAlert, screen.checkBoolLimit(flagRow, false));
        assertNotEquals(0, screen.checkBoolLimit(flagRow, false));
    }

    /** The chart log gets one column name per polled parameter, from the first request on. */
    @Test
    public void pollingNamesTheChartColumns() {
        Main.isEnabledAChartSel = true;
        Screen screen = show();
        screen.sendParamRequests(new int[]{1, 0}, new int[]{7, 9});
        assertEquals(2, FloatArrayUtil.stringCount());
        assertEquals(DiagStrings.getDescription("param_9"), FloatArrayUtil.getString(0));
        assertEquals(DiagStrings.getDescription("param_7"), FloatArrayUtil.getString(1));
    }
}
