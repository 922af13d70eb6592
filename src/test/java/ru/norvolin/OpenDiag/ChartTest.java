package ru.norvolin.OpenDiag;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.achartengine.model.XYSeries;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15: live parameters as a line chart (AChartEngine), as dials (AChartDial) and as a chart in the
 * parameter's row, fed by a parameter screen polling the adapter stand-in; the chart settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    ActivityController<Main> controller;
    Main main;
    Process adapter;

    @Before
    public void setUp() throws Exception {
        Main.demoMode = false;
        controller = Host.startMain();
        main = controller.get();
        Main.isEnabledAChartSel = true;
        Main.isEnabledAChartOne = true;
        Main.maxPointsView = 100;
        FloatArrayUtil.clear();
    }

    @After
    public void tearDown() {
        main.stopConnection();
        controller.pause().stop().destroy();
        if (adapter != null)
            adapter.destroy();
        Main.isEnabledAChartSel = false;
        Main.isEnabledAChartOne = false;
        Main.isEnabledAChartDial = false;
        Main.maxPointsView = 100;
        FloatArrayUtil.clear();
    }

    /**
     * A parameter screen as the app's screens poll (theirs take their lists from tables the native
     * library decodes): engine speed and coolant temperature by OBD mode 01, a row of the chart
     * log per cycle (the time first), the values shown in its rows.
     */
    public static class EngineScreen extends FragmentParams {
        static final String[] PIDS = {"010C", "0105"};
        DataSeries[] rows = new DataSeries[2];
        ParamAdapter adapter;
        boolean polling = true;
        int pid;

        @Override
        public void onResume() {
            super.onResume();
            sender = (ParamEventListener) getActivity();
            values = new float[3];
            int[] list = {0, 1}, ids = {1, 2};
            sendParamRequests(list, ids);
            setListAdapter(adapter = new ParamAdapter(getActivity(), createParams(list, ids, rows)));
            sender.onData(PIDS[pid]);
        }

        @Override
        public void handleReply(String reply) {
            String data = reply.replace(" ", "");
            int at = data.indexOf("41" + PIDS[pid].substring(2));
            if (at >= 0) {
                data = data.substring(at);
                values[pid] = pid == 0 ? parseHexInt(data, 2, 2, false) / 4f : parseHexInt(data, 2, 1, false) - 40;
                rows[pid].updateValues(String.valueOf((int) values[pid]));
                adapter.refresh();
            }
            pid = (pid + 1) % PIDS.length;
            if (pid == 0) {
                values[2] = (System.currentTimeMillis() - Main.startTime) / 1000f;
                FloatArrayUtil.addFloats(new float[]{values[2], values[0], values[1]});
            }
            if (polling)
                sender.onData(PIDS[pid]);
        }
    }

    EngineScreen connectAndPoll() throws Exception {
        int port = Host.freePort();
        adapter = Host.startAdapter(port);
        main.createLogFiles();
        main.onUnitChosen(-1, 53, 0);
        assertTrue(Host.connectWifi(main, port));
        assertTrue(Main.isConnectedState());
        EngineScreen screen = new EngineScreen();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commitNow();
        assertTrue(Host.await(() -> FloatArrayUtil.floatCount() >= 3, 20));
        return screen;
    }

    /** Menu > Show the chart: the chart the settings chose is what Main starts. */
    Intent shownChart(Class<?> chosen) {
        shadowOf(main).clickMenuItem(R.id.menu_show_chart);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(chosen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Stops the screen's polling once the request under way is answered. */
    static void stop(EngineScreen screen) {
        screen.polling = false;
        assertTrue(Host.await(() -> !Main.waitingReply, 5));
    }

    static float[] lastRow() {
        return FloatArrayUtil.getFloats(FloatArrayUtil.floatCount() - 1);
    }

    static boolean endsWith(XYSeries series, float x, float y) {
        int n = series.getItemCount();
        return n > 0 && series.getX(n - 1) == x && series.getY(n - 1) == y;
    }

    /**
     * While connected the chart follows the screen's rows, the last maxPointsView of them, one
     * series a parameter; paused it stops following; disconnected it shows the whole log.
     */
    @Test
    public void lineChartFollowsTheEngine() throws Exception {
        Main.maxPointsView = 4;
        EngineScreen screen = connectAndPoll();
        ActivityController<AChartEngine> chart = Robolectric.buildActivity(AChartEngine.class, shownChart(AChartEngine.class)).setup();
        AChartEngine engine = chart.get();
        assertEquals(2, engine.series.length);
        assertEquals(FloatArrayUtil.getString(0), engine.series[0].getTitle());
        CheckBox pause = engine.findViewById(R.id.button_pause);
        assertEquals(View.VISIBLE, pause.getVisibility());
        // New rows reach the chart as they come.
        int rows = FloatArrayUtil.floatCount();
        assertTrue(Host.await(() -> FloatArrayUtil.floatCount() > rows + 1
                && endsWith(engine.series[0], lastRow()[0], lastRow()[1]), 20));
        stop(screen);
        assertTrue(Host.await(() -> endsWith(engine.series[0], lastRow()[0], lastRow()[1])
                && endsWith(engine.series[1], lastRow()[0], lastRow()[2]), 5));
        assertEquals(4, engine.series[0].getItemCount());
        assertTrue(lastRow()[1] > 500);                     // the engine runs: idle speed
        assertTrue(lastRow()[2] >= -40 && lastRow()[2] < 130);

        // Paused, the chart shows every row and no longer follows.
        pause.setChecked(true);
        assertFalse(engine.running);
        int all = FloatArrayUtil.floatCount();
        assertEquals(all, engine.series[0].getItemCount());
        screen.polling = true;
        main.onData(EngineScreen.PIDS[screen.pid]);
        assertTrue(Host.await(() -> FloatArrayUtil.floatCount() > all + 1, 20));
        assertEquals(all, engine.series[0].getItemCount());
        pause.setChecked(false);
        assertTrue(Host.await(() -> endsWith(engine.series[0], lastRow()[0], lastRow()[1]), 5));
        stop(screen);
        chart.pause().stop().destroy();

        // Without a connection the chart shows the log as it stands, with no pause.
        main.stopConnection();
        assertTrue(Host.await(() -> !Main.isConnectedState(), 10));
        chart = Robolectric.buildActivity(AChartEngine.class).setup();
        AChartEngine stored = chart.get();
        assertEquals(View.GONE, stored.findViewById(R.id.button_pause).getVisibility());
        assertEquals(FloatArrayUtil.floatCount(), stored.series[0].getItemCount());
        assertTrue(endsWith(stored.series[1], lastRow()[0], lastRow()[2]));
        chart.pause().stop().destroy();
    }

    /** A dial a parameter: its needle and its text are the last value read, on a scale that holds it. */
    @Test
    public void dialShowsTheCurrentValue() throws Exception {
        EngineScreen screen = connectAndPoll();
        Main.isEnabledAChartDial = true;
        ActivityController<AChartDial> controllerDial = Robolectric.buildActivity(AChartDial.class, shownChart(AChartDial.class)).setup();
        GridView grid = controllerDial.get().findViewById(R.id.chart_content);
        assertTrue(Host.await(() -> grid.getChildCount() == 2, 10));
        stop(screen);
        for (int i = 0; i < 2; i++) {
            View cell = grid.getChildAt(i);
            AChartDialView dial = cell.findViewById(R.id.viewDial);
            float value = lastRow()[i + 1];
            assertTrue(Host.await(() -> dial.dataSet.getItemCount() == 1 && dial.dataSet.getValue(0) == value, 5));
            assertEquals(FloatArrayUtil.getString(i), ((TextView) cell.findViewById(R.id.nameDial)).getText().toString());
            assertEquals(value, Float.parseFloat(((TextView) cell.findViewById(R.id.valueDial)).getText().toString()), 0.001);
            assertTrue(dial.renderer.getMinValue() <= value && value <= dial.renderer.getMaxValue());
        }
        controllerDial.pause().stop().destroy();
    }

    /** A row tapped shows its chart, whose last point is the value in the row. */
    @Test
    public void rowChartShowsTheRowsValues() throws Exception {
        EngineScreen screen = connectAndPoll();
        ListView list = screen.getListView();
        ShadowLooper.idleMainLooper();
        shadowOf(list).performItemClick(0);
        stop(screen);
        screen.adapter.refresh();
        ShadowLooper.idleMainLooper();
        AChartEngineView chart = list.getChildAt(0).findViewById(R.id.viewChart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.viewChart).getVisibility());
        XYSeries points = chart.dataset.getSeriesAt(0);
        assertTrue(points.getItemCount() >= 3);
        assertEquals(Float.parseFloat(screen.rows[0].getText()), points.getY(points.getItemCount() - 1), 0);
    }

    /** The chart settings dialog saves the flags and the number of points; Main reads them at start. */
    @Test
    public void chartSettingsAreSaved() {
        Main.isEnabledAChartSel = false;
        Main.isEnabledAChartOne = false;
        Main.isEnabledAChartDial = false;
        shadowOf(main).clickMenuItem(R.id.menu_charts);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RadioButton dial = dialog.findViewById(R.id.chart_dial);
        assertFalse(dial.isEnabled());
        ((CheckBox) dialog.findViewById(R.id.chart_collect)).setChecked(true);
        assertTrue(dial.isEnabled());
        dial.setChecked(true);
        assertFalse(((RadioButton) dialog.findViewById(R.id.chart_line)).isChecked());
        ((CheckBox) dialog.findViewById(R.id.chart_rows)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.chart_points)).setText("50");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("isEnabledAChartSel", false));
        assertTrue(prefs.getBoolean("isEnabledAChartOne", false));
        assertTrue(prefs.getBoolean("isEnabledAChartDial", false));
        assertEquals(50, prefs.getInt("maxPointsView", 0));
        // An empty point count keeps the one saved.
        shadowOf(main).clickMenuItem(R.id.menu_charts);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.chart_points)).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(50, prefs.getInt("maxPointsView", 0));
        Main.isEnabledAChartDial = false;
        Main.maxPointsView = 100;
        ActivityController<Main> again = Robolectric.buildActivity(Main.class).setup();
        assertTrue(Main.isEnabledAChartDial);
        assertEquals(50, Main.maxPointsView);
        again.pause().stop().destroy();
    }
}
