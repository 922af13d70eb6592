/*
 * Wraps a single-needle AChartEngine dial in a LinearLayout so it can be placed from a layout
 * file. The dataset always holds one entry. addPoint replaces that entry and repaints, while
 * setMin, setMax and setTextSize only change the renderer and show at the next redraw.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DialRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class AChartDialView extends LinearLayout{

    CategorySeries dataSet = new CategorySeries("");
    DialRenderer renderer = null;
    GraphicalView chartView = null;

    public AChartDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new DialRenderer();
        // Seeds the one entry with 0 so the needle has a value before the first addPoint.
        dataSet.add("", 0);
        SimpleSeriesRenderer needleRenderer = new SimpleSeriesRenderer();
        needleRenderer.setColor(Color.GREEN);
        renderer.addSeriesRenderer(needleRenderer);
        renderer.setMargins(new int[] { 0, 0, 0, 0 });
        renderer.setLabelsTextSize(renderer.getLegendTextSize() * 1.5f);
        renderer.setShowLegend(false);
        renderer.setVisualTypes(new DialRenderer.Type[] { DialRenderer.Type.NEEDLE });
        renderer.setMinValue(0);
        // The scale stays 0 to 8500 until setMin or setMax changes it.
        renderer.setMaxValue(8500);
        renderer.setApplyBackgroundColor(false);
        renderer.setPanEnabled(false);
        renderer.setZoomEnabled(false);
        chartView = ChartFactory.getDialChartView(context, dataSet, renderer);
        addView(chartView);
    }

    public void addPoint(String label, double value){
        dataSet.clear();
        dataSet.add(label, value);
        chartView.repaint();
    }

    public void setMax(double value){
        renderer.setMaxValue(value);
    }

    public void setMin(double value){
        renderer.setMinValue(value);
    }

    public void setTextSize(float value){
        // Scales by the display factor: for value 18 and a scaleFactor of 2 the label size is
        // 18*2*0.65+0.5 = 23.9.
        renderer.setLabelsTextSize(value*Main.scaleFactor*0.65f+0.5f);
    }

}
