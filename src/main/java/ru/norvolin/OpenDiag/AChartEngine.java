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

import java.util.Locale;

/**
 * Time chart of DataLog float rows. When connected it shows a moving window with a pause button;
 * otherwise it shows the full stored log.
 */
public class AChartEngine extends AppCompatActivity{

    private u.d_2 dataset;
    v.g_2 renderer;
    u.e_2[] series;
    private GraphicalView chartView;
    private float lastTimestamp = 0.0f;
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
        if(BuildFlags.isBelowApi16()){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.achartengine);
        TextView v = (TextView) findViewById(R.id.dummyTextView);
        // Chart text size comes from dummyTextView, so it follows the size set in the layout.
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
        // chartView.a().
        if(chartView==null){
            initChart();
            chartView = ChartFactory.getCubeLineChartView(this, dataset, renderer, 0.0f);
            layout.addView(chartView);
            // The connection state at first build decides the mode: connected starts the update
            // thread with running set true, disconnected loads every row once.
            if(Main.isConnectedState()) {
                pauseButton.setVisibility(View.VISIBLE);
                renderer.o1(false, false);
                renderer.D1(false, false);
                renderer.l0(false);
                refreshData(false);
                running = true;
                startUpdateThread();
            } else {
                pauseButton.setVisibility(View.GONE);
                renderer.o1(true, true);
                renderer.D1(true, true);
                renderer.l0(true);
                refreshData(true);
            }
        }else{
            chartView.a();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // running is set true again only when the chart is first built while connected.
        running = false;
    }

    /**
     * Each row holds a timestamp at [0] and one value per series at [k+1]. Nothing is replotted
     * unless the last row's timestamp changed or full is true.
     */
    final void refreshData(boolean full) {
        int updates = DataLog.floatCount();
        if (updates > 0) {
            int last = updates - 1;
            if(DataLog.getFloats(last)!=null)
                if((lastTimestamp != DataLog.getFloats(last)[0]) || full) {

                    for (int i = 0; i < seriesCount; i++)
                        series[i].b();
                    try{
                        lastTimestamp = DataLog.getFloats(last)[0];
                        // Window start: with 250 rows and maxRetries 100, leftX is row 150's
                        // timestamp. It stays the window start even when full plots all rows.
                        int first = updates-Main.maxRetries;
                        if(first<0) first = 0;
                        float leftX = DataLog.getFloats(first)[0];

                        first = updates-Main.maxRetries;
                        // full plots from row 0 onward; otherwise only the last maxRetries rows
                        // are plotted.
                        if(full||first<0) first = 0;
                        for (int i = first; i < updates; i++) {
                            float[] values = DataLog.getFloats(i);
                            // Null rows are skipped without ending the loop.
                            if (values == null) {
                                continue;
                            }
                            for (int k = 0; k < seriesCount; k++) {
                                series[k].a(values[0],
                                        values[k + 1]);
                            }
                        }

                        renderer.r1(lastTimestamp);
                        renderer.t1(leftX);
                        chartView.a();
                    }catch(IndexOutOfBoundsException e){

                    }

                }

        }
    }

    final void startUpdateThread(){
        ChartRefreshThread poolThread = new ChartRefreshThread(this);
        poolThread.start();
    }

    private void initChart() {
        // Six colours and alignment pairs, indexed by i%6; seriesCount never exceeds 6.
        int[] colors = new int[]{ Color.RED, Color.GREEN, Color.BLUE, -16777472, -16842497, -33488897};
        Paint.Align[] alignments = new Paint.Align[]{Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.CENTER};
        int[] alignIndexX = new int[]{0, 0, 1, 1, 0, 1};
        int[] alignIndexY = new int[]{1, 0, 1, 0, 2, 2};

        seriesCount = DataLog.stringCount();
        if(seriesCount>6) seriesCount = 6;

        series = new u.e_2[seriesCount];
        dataset = new u.d_2();

        renderer = new v.g_2(seriesCount);
        v.j_2 style; int index;
        for(int i=0; i<seriesCount; i++){
            series[i] = new u.e_2(DataLog.getString(i), i);
            dataset.a(series[i]);
            style = new v.j_2();
            style.u(3);
            style.w(t.g_2.DIAMOND);
            index = i%6;
            style.f(colors[index]);
            renderer.C1(i, colors[index]);
            renderer.y1(alignments[alignIndexX[index]], i);
            renderer.B1(alignments[alignIndexY[index]], i);
            renderer.b(style);
        }

        renderer.k1(textSize);
        renderer.U(textSize);
        renderer.W(textSize);
        renderer.X(textSize);
        renderer.V(true);
        // textSize is cast before multiplying. For example, 20.7 gives {20, 60, 20, 60}.
        renderer.Y(new int[]{(int)textSize,(int)textSize*3,(int)textSize, (int)textSize*3});
        renderer.p1(5f);
        renderer.d0(true);
        renderer.x1("Seconds");
        renderer.v1(Paint.Align.CENTER);
        renderer.w1(-1);
        renderer.o1(true, true);
        renderer.D1(true, true);
        renderer.l0(true);
    }

}
