/*
 * Plots up to six value columns from FloatArrayUtil against time in one AChartEngine line chart,
 * each column with its own Y scale. onCreate measures the theme text size from a hidden text view.
 * The first onResume then builds series and renderer in initChart, which needs that size, and
 * attaches the chart. When connected, pan and zoom are turned off, refreshData(false) loads the
 * latest window, and a ChartRefreshThread starts after running is set true; onStop clears running.
 * Otherwise refreshData(true) loads every stored row.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Locale;

/**
 * Time chart of FloatArrayUtil float rows. When connected it shows a moving window with a pause button;
 * otherwise it shows the full stored log.
 */
public class AChartEngine extends AppCompatActivity{

    private XYMultipleSeriesDataset dataset;
    XYMultipleSeriesRenderer renderer;
    XYSeries[] series;
    private GraphicalView chartView;
    /**
     * Timestamp of the newest row last drawn. refreshData skips the rebuild while the newest row
     * still carries this timestamp, unless a full load is asked for.
     */
    private float lastTimestamp = 0.0f;
    /**
     * Number of plotted columns, capped at 6 in initChart; each row must hold at least
     * seriesCount+1 floats.
     */
    int seriesCount;
    boolean running = true;
    private float textSize;
    private CheckBox pauseButton;

    @SuppressLint({ "NewApi" })
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        (this).requestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        if(SdkChecks.isBelowApi16()){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.achartengine);
        TextView v = (TextView) findViewById(R.id.dummyTextView);
        // This size, in pixels, sets all chart text and margins in initChart, so it must be read
        // before the first onResume.
        textSize = v.getTextSize();
        pauseButton = (CheckBox) findViewById(R.id.button_pause);
        pauseButton.setOnCheckedChangeListener(new ChartCheckedListener(this));
    }

    @Override
    protected void attachBaseContext(Context base) {
        SharedPreferences prefs = base.getSharedPreferences("mysettings",
                Context.MODE_PRIVATE);
        Locale locale = new Locale(prefs.getString("mLang", "ru"));
        base = LocaleContextWrapper.wrap(base, locale);
        super.attachBaseContext(base);
    }

    @Override
    protected void onResume(){
        super.onResume();
        LinearLayout layout = (LinearLayout)(this).findViewById(R.id.chart_content);
        // The chart is built only once per activity instance. Later resumes only call
        // chartView.repaint().
        if(chartView==null){
            initChart();
            // initChart must run first because it creates the dataset and renderer handed to the
            // chart.
            chartView = ChartFactory.getCubeLineChartView(this, dataset, renderer, 0.0f);
            layout.addView(chartView);
            if(Main.isConnectedState()) {
                pauseButton.setVisibility(View.VISIBLE);
                renderer.setPanEnabled(false, false);
                renderer.setZoomEnabled(false, false);
                renderer.setZoomButtonsVisible(false);
                refreshData(false);
                running = true;
                startUpdateThread();
            } else {
                pauseButton.setVisibility(View.GONE);
                renderer.setPanEnabled(true, true);
                renderer.setZoomEnabled(true, true);
                renderer.setZoomButtonsVisible(true);
                refreshData(true);
            }
        }else{
            chartView.repaint();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        running = false;
    }

    /**
     * Rebuilds every series from FloatArrayUtil rows, where element 0 of a row is the timestamp
     * and element k+1 is the value of series k. The X axis always spans from the first non-null
     * row of the last Main.maxPointsView rows to the newest timestamp. A full load therefore draws
     * every row but opens on that window, and the older rows are reached by panning.
     */
    final void refreshData(boolean full) {
        int updates = FloatArrayUtil.floatCount();
        if (updates > 0) {
            int last = updates - 1;
            if(FloatArrayUtil.getFloats(last)!=null)
                if((lastTimestamp != FloatArrayUtil.getFloats(last)[0]) || full) {

                    for (int i = 0; i < seriesCount; i++)
                        series[i].clear();
                    try{
                        lastTimestamp = FloatArrayUtil.getFloats(last)[0];
                        // For 500 rows and a maxPointsView of 100, the window starts at row 400,
                        // so leftX is the timestamp of row 400, or of the next non-null row before
                        // the last one.
                        int first = updates-Main.maxPointsView;
                        if(first<0) first = 0;
                        while(first<last && FloatArrayUtil.getFloats(first)==null) first++;
                        float leftX = FloatArrayUtil.getFloats(first)[0];

                        first = updates-Main.maxPointsView;
                        if(full||first<0) first = 0;
                        for (int i = first; i < updates; i++) {
                            float[] values = FloatArrayUtil.getFloats(i);
                            if (values == null) {
                                continue;
                            }
                            for (int k = 0; k < seriesCount; k++) {
                                // A row shorter than seriesCount+1 raises
                                // ArrayIndexOutOfBoundsException, which the catch below receives,
                                // so filling stops there and the axis update and repaint are
                                // skipped.
                                series[k].add(values[0],
                                        values[k + 1]);
                            }
                        }

                        renderer.setXAxisMax(lastTimestamp);
                        renderer.setXAxisMin(leftX);
                        chartView.repaint();
                    }catch(IndexOutOfBoundsException e){

                    }

                }

        }
    }

    final void startUpdateThread(){
        // The thread is given this activity, the same object whose running flag onStop clears.
        ChartRefreshThread poolThread = new ChartRefreshThread(this);
        poolThread.start();
    }

    /**
     * Creates one series per column, named by FloatArrayUtil.getString(i), with scale index i so
     * each column gets its own Y axis. The color and both alignments come from the tables at i%6.
     * For i = 2 the Y axis and its labels are both RIGHT. For i = 4 the axis is LEFT and its
     * labels CENTER.
     */
    private void initChart() {
        int[] colors = new int[]{ Color.RED, Color.GREEN, Color.BLUE, -16777472, -16842497, -33488897};
        Paint.Align[] alignments = new Paint.Align[]{Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.CENTER};
        int[] alignIndexX = new int[]{0, 0, 1, 1, 0, 1};
        int[] alignIndexY = new int[]{1, 0, 1, 0, 2, 2};

        seriesCount = FloatArrayUtil.stringCount();
        if(seriesCount>6) seriesCount = 6;

        series = new XYSeries[seriesCount];
        dataset = new XYMultipleSeriesDataset();

        renderer = new XYMultipleSeriesRenderer(seriesCount);
        XYSeriesRenderer style; int index;
        for(int i=0; i<seriesCount; i++){
            series[i] = new XYSeries(FloatArrayUtil.getString(i), i);
            dataset.addSeries(series[i]);
            style = new XYSeriesRenderer();
            style.setLineWidth(3);
            style.setPointStyle(PointStyle.DIAMOND);
            index = i%6;
            style.setColor(colors[index]);
            renderer.setYLabelsColor(i, colors[index]);
            renderer.setYAxisAlign(alignments[alignIndexX[index]], i);
            renderer.setYLabelsAlign(alignments[alignIndexY[index]], i);
            renderer.addSeriesRenderer(style);
        }

        renderer.setAxisTitleTextSize(textSize);
        renderer.setChartTitleTextSize(textSize);
        renderer.setLabelsTextSize(textSize);
        renderer.setLegendTextSize(textSize);
        renderer.setFitLegend(true);
        // Margins run top, left, bottom, right: for a text size of 42 px they are 42, 126, 42,
        // 126, which leaves room for Y labels on both sides.
        renderer.setMargins(new int[]{(int)textSize,(int)textSize*3,(int)textSize, (int)textSize*3});
        renderer.setPointSize(5f);
        renderer.setShowGrid(true);
        renderer.setXTitle("Seconds");
        renderer.setXLabelsAlign(Paint.Align.CENTER);
        renderer.setXLabelsColor(-1);
        // Pan and zoom default to on here; onResume turns them off again when connected.
        renderer.setPanEnabled(true, true);
        renderer.setZoomEnabled(true, true);
        renderer.setZoomButtonsVisible(true);
    }

}
