/*
 * On a long press, takes the row's DataSeries name, picks a group index from one of the owner's
 * per-row arrays chosen by owner.itemIndex, and opens the tolerances dialog with both.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ValueLongClickListener implements AdapterView.OnItemLongClickListener {
    final ParamsFragment13 owner;

    ValueLongClickListener(ParamsFragment13 fragment){
        owner = fragment;
    }
    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int position, long resId) {
        DataSeries selected = (DataSeries) owner.getListAdapter().getItem(position);
        String name = selected.getName();
        int groupIndex;
        // Only itemIndex 1, 2, 3 and 7 have a lookup; for example, itemIndex 2 at position 4 reads
        // itemIndex2Group[4].
        switch(owner.itemIndex){
            case 1:
                groupIndex = owner.indexGroup1[position];
                break;
            case 2:
                groupIndex = owner.itemIndex2Group[position];
                break;
            case 3:
                groupIndex = owner.indexGroup3[position];
                break;
            case 7:
                groupIndex = owner.indexGroup7[position];
                break;
            default:
                // Any other itemIndex still consumes the long press but opens no dialog.
                return true;
        }
        owner.showTolerancesDialog(name, groupIndex);
        return true;
    }
}
