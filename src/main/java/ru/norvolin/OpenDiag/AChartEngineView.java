package ru.norvolin.OpenDiag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;

import java.util.ArrayList;

/**
 * Chart with up to seriesLimit (6) series. Only series 0 exists at first; setSeriesData adds more
 * as the source grows.
 */
public class AChartEngineView extends LinearLayout{

    int seriesLimit = 6;
    v.g_2 renderer = null;
    u.d_2 dataset = null;
    v.j_2[] pointStyles = null;
    GraphicalView chartView = null;
    private u.e_2[] series;
    /**
     * Both palettes hold the same six colours in different order.
     * Main.isDarkColor(Main.colorIndex) picks which one is used.
     */
    int[] colorsPrimary = new int[]{ Color.BLUE, Color.GREEN, Color.RED, -33488897, -16842497, -16777472 };
    int[] colorsSecondary = new int[]{ -33488897, -16842497, -16777472, Color.BLUE, Color.GREEN, Color.RED };
    Paint.Align[] alignments = new Paint.Align[]{Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.CENTER};
    int[] alignIndexX = new int[]{0, 1, 0, 1, 0, 1};
    int[] alignIndexY = new int[]{0, 1, 1, 0, 2, 2};

    public AChartEngineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        dataset = new u.d_2();

        // Arrays are sized to seriesLimit now, so setSeriesData can fill slots 1..5 later without
        // reallocating.
        series = new u.e_2[seriesLimit];
        series[0] = new u.e_2("", 0);
        dataset.a(series[0]);
        pointStyles = new v.j_2[seriesLimit];
        pointStyles[0] = new v.j_2();
        pointStyles[0].u(2);
        if (Main.isDarkColor(Main.colorIndex)) {
            pointStyles[0].f(colorsPrimary[0]);
        } else {
            pointStyles[0].f(colorsSecondary[0]);
        }
        pointStyles[0].g(true);
        pointStyles[0].w(t.g_2.CIRCLE);
        pointStyles[0].v(3);

        renderer = new v.g_2(seriesLimit);
        renderer.a(0, pointStyles[0]);
        renderer.n1(Color.argb(0, 255, 0, 0));
        renderer.o1(false, false);
        renderer.D1(false, false);
        renderer.d0(true);
        renderer.i0(false);
        renderer.Y(new int[]{
                (int) (3 * Main.scaleFactor), (int) (5 * Main.scaleFactor), 0, (int) (5 * Main.scaleFactor)
        });
        renderer.W((float) (18 * Main.scaleFactor*0.65f + 0.5f));
        renderer.w1(Main.colorIndex);
        renderer.j0(Main.colorIndex);
        renderer.k0(Main.colorIndex);
        renderer.l1(
                Main.colorIndex+(Main.isDarkColor(Main.colorIndex) ? -1342177280 : Integer.MIN_VALUE)
        );
        if (Main.isDarkColor(Main.colorIndex)) {
            renderer.C1(0, colorsPrimary[0]);
        } else {
            renderer.C1(0, colorsSecondary[0]);
        }
        renderer.y1(alignments[alignIndexX[0]], 0);
        renderer.B1(alignments[alignIndexY[0]], 0);

        chartView = ChartFactory.e(context, dataset, renderer);
        addView(chartView);
    }

    /**
     * seriesSource must hold at most seriesLimit entries. series, pointStyles and the unmodded
     * colour lookups are indexed directly by i, so a seventh entry throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setSeriesData(ArrayList<u.e_2> seriesSource){
        int seriesLength = seriesSource.size();
        // Only series not yet in the dataset are created. Existing ones are kept, and series past
        // seriesLength are left untouched.
        if(dataset.d()<seriesLength){
            for(int i=dataset.d(); i<seriesLength; i++){
                series[i] = new u.e_2("", i);
                dataset.a(series[i]);
                pointStyles[i] = new v.j_2();
                pointStyles[i].u(2);
                if (Main.isDarkColor(Main.colorIndex)) {
                    pointStyles[i].f(colorsPrimary[i]);
                } else {
                    pointStyles[i].f(colorsSecondary[i]);
                }
                pointStyles[i].g(true);
                pointStyles[i].w(t.g_2.CIRCLE);
                pointStyles[i].v(3);
                renderer.a(i, pointStyles[i]);
                if (Main.isDarkColor(Main.colorIndex)) {
                    renderer.C1(i, colorsPrimary[i%colorsPrimary.length]);
                } else {
                    renderer.C1(i, colorsSecondary[i%colorsSecondary.length]);
                }
                renderer.y1(alignments[alignIndexX[i%alignIndexX.length]], i);
                renderer.B1(alignments[alignIndexY[i%alignIndexY.length]], i);
                switch (i){
                    case 0: break;
                    case 1: break;
                    // Each Y call replaces the previous margins, so the highest index added in
                    // this call decides them.
                    case 2: renderer.Y(new int[]{(int)(6*Main.scaleFactor), 27, 0, 0}); break;
                    case 3: renderer.Y(new int[]{(int)(6*Main.scaleFactor), 27, 0, 27}); break;
                    case 4: renderer.Y(new int[]{(int)(6*Main.scaleFactor), 27, 0, 27}); break;
                    case 5: renderer.Y(new int[]{(int)(6*Main.scaleFactor), 27, 0, 27}); break;
                    default: break;
                }
            }
        }
        // Copies each source series into the local series of the same index, point by point.
        for (int i = 0; i < seriesLength; i++) {
            series[i].b();
            series[i].w(seriesSource.get(i).r());
            for (int k = 0; k < seriesSource.get(i).j(); k++) {
                series[i].a(seriesSource.get(i).s(k), seriesSource.get(i).t(k));
            }
        }
        chartView.a();
    }

    public void setTextSize(float value){
        // Same scaling as AChartDialView: 18 at scaleFactor 2 gives 23.9.
        renderer.W(value*Main.scaleFactor*0.65f+0.5f);
    }

}
