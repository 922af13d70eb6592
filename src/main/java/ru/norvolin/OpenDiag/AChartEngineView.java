/*
 * Draws up to six line series in an AChartEngine chart hosted by a LinearLayout, each series with
 * its own Y scale. Series are colored for a dark or light background according to
 * Main.isDarkColor(Main.colorIndex). The constructor sets up series 0 and its renderer.
 * setSeriesData adds series and renderers the first time more are needed, then replaces the points
 * of each series with copies of the source points and repaints. Added series are never removed.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.ArrayList;

public class AChartEngineView extends LinearLayout{

    /**
     * Length of the series and renderer arrays, so setSeriesData accepts at most this many source
     * series.
     */
    int seriesLimit = 6;
    XYMultipleSeriesRenderer renderer = null;
    XYMultipleSeriesDataset dataset = null;
    XYSeriesRenderer[] pointStyles = null;
    GraphicalView chartView = null;
    private XYSeries[] series;
    /**
     * Used when Main.isDarkColor reports the current color as dark; colorsSecondary is used
     * otherwise.
     */
    int[] colorsPrimary = new int[]{ Color.BLUE, Color.GREEN, Color.RED, -33488897, -16842497, -16777472 };
    int[] colorsSecondary = new int[]{ -33488897, -16842497, -16777472, Color.BLUE, Color.GREEN, Color.RED };
    Paint.Align[] alignments = new Paint.Align[]{Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.CENTER};
    /**
     * Indexes into alignments for each series' Y axis; alignIndexY does the same for that axis'
     * labels.
     */
    int[] alignIndexX = new int[]{0, 1, 0, 1, 0, 1};
    int[] alignIndexY = new int[]{0, 1, 1, 0, 2, 2};

    public AChartEngineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        dataset = new XYMultipleSeriesDataset();

        series = new XYSeries[seriesLimit];
        series[0] = new XYSeries("", 0);
        dataset.addSeries(series[0]);
        pointStyles = new XYSeriesRenderer[seriesLimit];
        pointStyles[0] = new XYSeriesRenderer();
        pointStyles[0].setLineWidth(2);
        if (Main.isDarkColor(Main.colorIndex)) {
            pointStyles[0].setColor(colorsPrimary[0]);
        } else {
            pointStyles[0].setColor(colorsSecondary[0]);
        }
        pointStyles[0].setDisplayBoundingPoints(true);
        pointStyles[0].setPointStyle(PointStyle.CIRCLE);
        pointStyles[0].setPointStrokeWidth(3);

        renderer = new XYMultipleSeriesRenderer(seriesLimit);
        renderer.addSeriesRenderer(0, pointStyles[0]);
        // Alpha 0 makes the margin area transparent.
        renderer.setMarginsColor(Color.argb(0, 255, 0, 0));
        renderer.setPanEnabled(false, false);
        renderer.setZoomEnabled(false, false);
        renderer.setShowGrid(true);
        renderer.setShowLegend(false);
        renderer.setMargins(new int[]{
                (int) (3 * Main.scaleFactor), (int) (5 * Main.scaleFactor), 0, (int) (5 * Main.scaleFactor)
        });
        renderer.setLabelsTextSize(18 * Main.scaleFactor*0.65f + 0.5f);
        renderer.setXLabelsColor(Main.colorIndex);
        renderer.setXAxisColor(Main.colorIndex);
        renderer.setYAxisColor(Main.colorIndex);
        // The grid uses the current color plus an offset whose value depends on whether that color
        // counts as dark.
        renderer.setGridColor(
                Main.colorIndex+(Main.isDarkColor(Main.colorIndex) ? -1342177280 : Integer.MIN_VALUE)
        );
        if (Main.isDarkColor(Main.colorIndex)) {
            renderer.setYLabelsColor(0, colorsPrimary[0]);
        } else {
            renderer.setYLabelsColor(0, colorsSecondary[0]);
        }
        renderer.setYAxisAlign(alignments[alignIndexX[0]], 0);
        renderer.setYLabelsAlign(alignments[alignIndexY[0]], 0);

        chartView = ChartFactory.getLineChartView(context, dataset, renderer);
        addView(chartView);
    }

    /**
     * Series are added only from the current dataset count up to the source size, so renderer
     * settings and margins are applied once per series index. The source may hold at most
     * seriesLimit series, because series and pointStyles have that length. Series at or beyond the
     * source size are neither cleared nor removed and keep the points from an earlier call.
     */
    public void setSeriesData(ArrayList<XYSeries> seriesSource){
        int seriesLength = seriesSource.size();
        if(dataset.getSeriesCount()<seriesLength){
            for(int i=dataset.getSeriesCount(); i<seriesLength; i++){
                series[i] = new XYSeries("", i);
                dataset.addSeries(series[i]);
                pointStyles[i] = new XYSeriesRenderer();
                pointStyles[i].setLineWidth(2);
                if (Main.isDarkColor(Main.colorIndex)) {
                    pointStyles[i].setColor(colorsPrimary[i]);
                } else {
                    pointStyles[i].setColor(colorsSecondary[i]);
                }
                pointStyles[i].setDisplayBoundingPoints(true);
                pointStyles[i].setPointStyle(PointStyle.CIRCLE);
                pointStyles[i].setPointStrokeWidth(3);
                renderer.addSeriesRenderer(i, pointStyles[i]);
                if (Main.isDarkColor(Main.colorIndex)) {
                    renderer.setYLabelsColor(i, colorsPrimary[i%colorsPrimary.length]);
                } else {
                    renderer.setYLabelsColor(i, colorsSecondary[i%colorsSecondary.length]);
                }
                renderer.setYAxisAlign(alignments[alignIndexX[i%alignIndexX.length]], i);
                renderer.setYLabelsAlign(alignments[alignIndexY[i%alignIndexY.length]], i);
                // Margins follow the highest newly added index. Series 0 and 1 keep the
                // constructor margins. A third series sets a 27 px left margin and a zero right
                // margin, and a fourth or later series sets 27 px on both sides. Adding series 1
                // to 3 in one call ends with the case 3 margins.
                switch (i){
                    case 0: break;
                    case 1: break;
                    case 2: renderer.setMargins(new int[]{(int)(6*Main.scaleFactor), 27, 0, 0}); break;
                    case 3: renderer.setMargins(new int[]{(int)(6*Main.scaleFactor), 27, 0, 27}); break;
                    case 4: renderer.setMargins(new int[]{(int)(6*Main.scaleFactor), 27, 0, 27}); break;
                    case 5: renderer.setMargins(new int[]{(int)(6*Main.scaleFactor), 27, 0, 27}); break;
                    default: break;
                }
            }
        }
        for (int i = 0; i < seriesLength; i++) {
            series[i].clear();
            series[i].setTitle(seriesSource.get(i).getTitle());
            // Copies each x and y value instead of sharing the source series, so later changes to
            // the source do not show until the next call.
            for (int k = 0; k < seriesSource.get(i).getItemCount(); k++) {
                series[i].add(seriesSource.get(i).getX(k), seriesSource.get(i).getY(k));
            }
        }
        chartView.repaint();
    }

    public void setTextSize(float value){
        // Uses the same scaling as the constructor's 18-based label size; with scaleFactor 2, a
        // value of 18 gives 23.9.
        renderer.setLabelsTextSize(value*Main.scaleFactor*0.65f+0.5f);
    }

}
