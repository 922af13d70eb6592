/*
 * List adapter that draws each ValueItem as an error_row view with its label and code, plus two
 * status markers driven by bit masks held statically on Main. The list is held by reference, so a
 * caller changes it and then calls refresh to redraw.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

class ErrorListAdapter extends BaseAdapter
{
    Context context;
    private List items;

    private boolean paused;

    ErrorListAdapter(Context context, List items)
    {
        this.context = context;
        this.items = items;
        this.paused = false;
    }

    /**
     * Redraws only while not paused, and paused starts as false.
     */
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
        // The id is the index of the first equal item, so duplicate items share the id of their
        // first occurrence.
        return items.indexOf(getItem(position));
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;

        // Rows are recycled, so a reused convertView keeps the previous item's state and every
        // field must be set again below.
        if (view == null)
        {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.error_row, null);
        }

        TextView labelView = (TextView) view.findViewById(R.id.codeError);
        TextView descriptionView = (TextView)view.findViewById(R.id.codeStatusT);
        TextView statusView = (TextView)view.findViewById(R.id.codeStatusC);
        TextView codeView = (TextView)view.findViewById(R.id.codeDescription);

        final ValueItem item = (ValueItem) items.get(position);
        labelView.setText(item.getLabel());
        // A marker shows only when the mask is nonzero and all of its bits are set in the level.
        // For example, mask 0x01 with level 0x09 gives VISIBLE, and a zero mask hides it.
        // INVISIBLE still keeps the marker's space in the row.
        descriptionView.setVisibility(
                Main.testFailedMask != 0 && ((item.getLevel() & Main.testFailedMask) == Main.testFailedMask)
                        ? View.VISIBLE
                        : View.INVISIBLE);
        statusView.setVisibility(
                Main.confirmedMask != 0 && ((item.getLevel() & Main.confirmedMask) == Main.confirmedMask)
                        ? View.VISIBLE
                        : View.INVISIBLE);
        codeView.setText(item.getCode());

        return view;
    }
}
