/*
 * Renders each TextPair of the shared items list as an info_row showing its name and value, with
 * the value's background tinted by the pair's count. Fragments change the pairs in place and then
 * call refresh so the list redraws.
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

class InfoAdapter extends BaseAdapter {
    Context context;
    private List items;
    private boolean suppressNotify;

    InfoAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.suppressNotify = false;
    }

    public void refresh() {
        if (!suppressNotify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first equal item, so rows holding equal items report the same id.
        return items.indexOf(getItem(position));
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused; info_row is inflated only when none is given.
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.info_row, null);
        }
        TextView name = (TextView) view.findViewById(R.id.nameInfo);
        TextView value = (TextView) view.findViewById(R.id.valueInfo);
        TextPair info = (TextPair) items.get(i);
        name.setText(info.getName());
        value.setText(info.getValue());
        // The pair's count is passed straight through as the background color value.
        value.setBackgroundColor(info.getCount());
        return view;
    }
}
