/*
 * Stand-in for the AChartEngine chart library (org.achartengine), written from the app's calls:
 * labelled values; the dial chart draws one needle per value.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {

    private final List<String> categories = new ArrayList<>();
    private final List<Double> values = new ArrayList<>();

    /** The title is not drawn. */
    public CategorySeries(String title) {
    }

    public synchronized void add(String category, double value) {
        categories.add(category);
        values.add(value);
    }

    public synchronized void clear() {
        categories.clear();
        values.clear();
    }

    public synchronized int getItemCount() {
        return values.size();
    }

    public synchronized String getCategory(int index) {
        return categories.get(index);
    }

    public synchronized double getValue(int index) {
        return values.get(index);
    }
}
