/*
 * Binds a list of MenuState entries to im_item rows, each showing the entry's label, an icon from
 * its firstCode resource and a checked state from enabledFlag. The list is held by reference, so
 * callers change it and then call refresh.
 */
package ru.norvolin.OpenDiag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class ImMenuAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private ArrayList items;

    final IMMenu menu;

    ImMenuAdapter(IMMenu menu, ArrayList selections) {
        super();
        this.menu = menu;
        this.inflater = LayoutInflater.from(menu.getContext());
        this.items = selections;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * The id is the index of the first equal item, so duplicate entries share an id.
     */
    public long getItemId(int position) {
        return this.items.indexOf(getItem(position));
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled plain TextView has no ViewHolder tag, so a fresh im_item row is inflated in
        // its place.
        if (convertView == null || convertView instanceof TextView) {
            convertView = this.inflater.inflate(R.layout.im_item, parent, false);

            holder = new ViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.im_item_icon);
            holder.title = (TextView) convertView.findViewById(R.id.im_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(((MenuState) this.items.get(position)).label);
        holder.icon.setImageResource(((MenuState) this.items.get(position)).firstCode);
        ((CheckableLinearLayout) convertView).setChecked(((MenuState) this.items.get(position)).enabledFlag);

        return convertView;
    }
}
