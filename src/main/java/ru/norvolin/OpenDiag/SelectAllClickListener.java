/*
 * Sets every row of the given ListView to checked when clicked, then invalidates the adapter so
 * the list redraws with the new states.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

class SelectAllClickListener implements View.OnClickListener {
    final FragmentParams params;
    final ListView listView;
    final ArrayAdapter adapter;
    SelectAllClickListener(FragmentParams params, ListView listView, ArrayAdapter adapter) {
        this.params = params;
        this.listView = listView;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        // Rows are checked by position up to getCount(), so an empty list checks nothing.
        for (int lvc = 0; lvc < listView.getCount(); lvc++) {
            listView.setItemChecked(lvc, true);
        }
        adapter.notifyDataSetInvalidated();
    }
}
