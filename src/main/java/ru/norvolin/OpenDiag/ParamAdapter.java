/*
 * List adapter that draws DataSeries items as param_row views. Each row has a name and a value,
 * and an AChartEngineView chart scaled to the item's text size when Main enables charts and the
 * item is visible. The caller keeps the list, edits it and calls refresh; setPaused holds redraws
 * back meanwhile.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ParamAdapter extends BaseAdapter
{
    Context context;
    private List items;
    /**
     * Minimum width of the value column in dp, converted to pixels in getView.
     */
    private int minWidth = 80;
    int gravity = Gravity.START;

    private boolean paused;

    ParamAdapter(Context context, List items)
    {
        this.context = context;
        this.items = items;
        this.paused = false;
    }

    ParamAdapter(Context context, List items, int minWidth, int gravityValue)
    {
        this.context = context;
        this.items = items;
        this.minWidth = minWidth;
        this.gravity = gravityValue;
        this.paused = false;
    }

    /**
     * While paused, refresh does nothing. The next refresh after unpausing shows all changes at
     * once.
     */
    void setPaused(boolean pause)
    {
        paused = pause;
    }

    public void refresh()
    {
        if (!paused) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the index of the first equal item, so duplicates share one id.
        return items.indexOf(getItem(position));
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;

        if (view == null)
        {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.param_row, null);
        }

        TextView nameView = (TextView) view.findViewById(R.id.nameParameter);
        TextView valueView = (TextView)view.findViewById(R.id.valueParameter);
        View chartView = (LinearLayout) view.findViewById(R.id.viewChart);

        final DataSeries item = (DataSeries) items.get(position);
        // Every branch sets the chart's visibility because a recycled row keeps the previous
        // item's state.
        if (Main.isEnabledAChartOne)
        {
            chartView.setVisibility(item.isVisible()
                    ? View.VISIBLE
                    : View.GONE);
            if (item.isVisible()) {
                ViewGroup.LayoutParams layoutParam = chartView.getLayoutParams();
                // 18 sp text gives a 120 dp chart. For example, density 2.0 and text size 12 give
                // 2.0*120*12/18 = 160 px.
                layoutParam.height = (int)(Main.screenDensity * 120.0F * item.getTextSize() / 18.0F);
                chartView.setLayoutParams(layoutParam);
                final AChartEngineView chart = (AChartEngineView) chartView;
                chart.setTextSize(item.getTextSize());
                chart.setSeriesData(item.getValues());
            }
        } else {
            chartView.setVisibility(View.GONE);
        }
        nameView.setText(item.getName());
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
        valueView.setText(item.getText());
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
        // Rounds dp to pixels. 80 dp at density 1.5 gives 120 + 0.5 = 120.5, which truncates to
        // 120.
        valueView.setMinWidth((int)(minWidth * Main.screenDensity + 0.5f));
        valueView.setGravity(gravity);
        // The item's index is used as the background color value as it stands.
        valueView.setBackgroundColor(item.getIndex());

        return view;
    }
}
