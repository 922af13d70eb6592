/*
 * Stand-in for the AChartEngine chart library (org.achartengine), written from the app's calls:
 * settings shared by the line and dial charts.
 */
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {

    private final List<SimpleSeriesRenderer> renderers = new ArrayList<>();
    private float labelsTextSize = 10;
    private float legendTextSize = 12;
    /** top, left, bottom, right */
    private int[] margins = { 20, 30, 10, 20 };
    private boolean showLegend = true;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public void addSeriesRenderer(int index, SimpleSeriesRenderer renderer) {
        renderers.add(index, renderer);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public float getLabelsTextSize() {
        return labelsTextSize;
    }

    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    public float getLegendTextSize() {
        return legendTextSize;
    }

    public void setLegendTextSize(float size) {
        legendTextSize = size;
    }

    public int[] getMargins() {
        return margins;
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public boolean isShowLegend() {
        return showLegend;
    }

    public void setShowLegend(boolean show) {
        showLegend = show;
    }

    // Accepted with no effect: this stand-in draws no chart title and no background of its own,
    // and has no touch pan or zoom.

    public void setChartTitleTextSize(float size) {
    }

    public void setApplyBackgroundColor(boolean apply) {
    }

    public void setPanEnabled(boolean enabled) {
    }

    public void setZoomEnabled(boolean enabled) {
    }
}
