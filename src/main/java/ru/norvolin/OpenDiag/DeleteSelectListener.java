/*
 * Removes the checked row from the parameter set's selections and from the backing item list, then
 * redraws the list.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

class DeleteSelectListener implements View.OnClickListener {
    final FragmentParams target;
    final ListView list;
    final ArrayList items;
    final ArrayAdapter adapter;

    DeleteSelectListener(FragmentParams target, ListView list, ArrayList items, ArrayAdapter adapter) {
        this.target = target;
        this.list = list;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (target.paramSet != null) {
            // Needs a checked row; with none the position is -1 and nothing is removed.
            int pos = list.getCheckedItemPosition();
            if (pos != ListView.INVALID_POSITION) {
                // Count taken before removal, so the last-row test below still sees the old size.
                int listSize = list.getCount();
                target.paramSet.removeSelection((String) (items.get(pos)));
                items.remove(pos);
                // If the last row was removed, the check moves up: with five rows and pos 4, row 3
                // becomes checked.
                if (listSize - pos == 1) {
                    list.setItemChecked(pos - 1, true);
                }
                adapter.notifyDataSetChanged();
            }
        }
        // Set even when no parameter set exists or nothing was removed.
        target.paramsLoaded = true;
    }
}
