/*
 * On a long press of a row, maps the row position to a parameter index through the owner's index
 * table for the current itemIndex. It then opens the tolerances dialog with the row's name and
 * that index.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ListItemLongClickListener
        implements AdapterView.OnItemLongClickListener {
    final ParamsFragment15 owner;

    ListItemLongClickListener(ParamsFragment15 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DataSeries paramItem = (DataSeries) owner.getListAdapter().getItem(position);
        int index = 0;
        String str = paramItem.getName();
        switch (owner.itemIndex) {
            case 1: index = owner.group1Indices[position]; break;
            case 2: index = owner.group2Indices[position]; break;
            case 3: index = owner.group3Indices[position]; break;
            case 7: index = owner.group7Indices[position]; break;
            // Groups other than 1, 2, 3 and 7 have no table, so the press is consumed without
            // opening a dialog. Returning true on every path also keeps a normal click from firing
            // after the long press.
            default: return true;
        }

        owner.showTolerancesDialog(str, index);
        return true;
    }
}
