/*
 * A long press on a series row opens the owner's tolerances dialog, with the row position mapped
 * through the index array of the current group.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener9 implements AdapterView.OnItemLongClickListener {
    final TouchOwnerScreen owner;

    ItemLongClickListener9(TouchOwnerScreen owner) {
        this.owner = owner;
    }

    public boolean onItemLongClick(AdapterView<?> AdapterView, View v, int pos, long Id) {
        int index;
        String title = ((DataSeries) this.owner.getListAdapter().getItem(pos)).getName();
        int i = this.owner.itemIndex;
        // itemIndex 1, 2, 3 and 7 select indexGroup1, 2, 3 and 5; any other value consumes the
        // press with no dialog. E.g. itemIndex 7 at pos 2 passes indexGroup5[2].
        if (i == 1) {
            index = this.owner.indexGroup1[pos];
        } else if (i == 2) {
            index = this.owner.indexGroup2[pos];
        } else if (i == 3) {
            index = this.owner.indexGroup3[pos];
        } else if (i != 7) {
            return true;
        } else {
            index = this.owner.indexGroup5[pos];
        }
        this.owner.showTolerancesDialog(title, index);
        return true;
    }
}
