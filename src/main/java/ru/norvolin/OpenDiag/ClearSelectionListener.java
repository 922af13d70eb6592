/*
 * On click, unchecks every row of the list view and then invalidates the adapter so the rows are
 * redrawn without their check marks.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

class ClearSelectionListener
        implements View.OnClickListener {
    final FragmentParams params;
    final ListView listView;
    final ArrayAdapter adapter;

    ClearSelectionListener(FragmentParams _params, ListView listView, ArrayAdapter adapter) {
        this.params = _params;
        this.listView = listView;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View arg0)
    {
        // getCount is read on each pass, so the loop covers all rows the view reports, not only
        // those on screen.
        for (int selectedIndex = 0; selectedIndex < listView.getCount(); selectedIndex++) {
            listView.setItemChecked(selectedIndex, false);
        }
        adapter.notifyDataSetInvalidated();
    }
}
