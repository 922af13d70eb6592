package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

/**
 * On a long press, maps the list position through the index array of the group selected by
 * owner.itemIndex and opens the tolerances dialog for that item. The position must lie inside that
 * array. For any other itemIndex no dialog opens, but the event is still reported as consumed.
 */
class ItemLongClickListener16 implements AdapterView.OnItemLongClickListener {
    final RadioOwnerScreen owner;

    ItemLongClickListener16(RadioOwnerScreen listener) {
        this.owner = listener;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String name = ((DataSeries) this.owner.getListAdapter().getItem(position)).getName();
        int idx;
        switch (this.owner.itemIndex) {
            case 1:
                idx = this.owner.group1Indices[position];
                break;
            case 2:
                idx = this.owner.group2Indices[position];
                break;
            case 3:
                idx = this.owner.group3Indices[position];
                break;
            case 7:
                idx = this.owner.group7Indices[position];
                break;
            default:
                return true;
        }
        this.owner.showTolerancesDialog(name, idx);
        return true;
    }
}
