/*
 * Row view holder caching an icon and a title view, tied at construction to one ImMenuAdapter.
 */
package ru.norvolin.OpenDiag;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    ImageView icon;
    TextView title;
    final ImMenuAdapter parent;

    ViewHolder(ImMenuAdapter imMenuAdapter) {
        parent = imMenuAdapter;
    }
}
