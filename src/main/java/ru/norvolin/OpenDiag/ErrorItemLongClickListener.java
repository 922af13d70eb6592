/*
 * Opens the tolerances dialog for a long-pressed item, taking its parameter index from group1,
 * group2, group3 or group5 indexes according to the owner's current itemIndex.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ErrorItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ParamFragment3 owner;

    ErrorItemLongClickListener(ParamFragment3 paramFragment3) {
        this.owner = paramFragment3;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        boolean z = true;
        String itemName = ((DataSeries) this.owner.getListAdapter().getItem(i)).getName();
        // Lists 1, 2, 3 and 7 map to group1, group2, group3 and group5; any other itemIndex opens
        // nothing, yet z stays true and the press is still consumed. Position i must lie within
        // the chosen array.
        switch (this.owner.itemIndex) {
            case 1:
                this.owner.showTolerancesDialog(itemName, this.owner.group1Indexes[i]);
                break;
            case 2:
                this.owner.showTolerancesDialog(itemName, this.owner.group2Indexes[i]);
                break;
            case 3:
                this.owner.showTolerancesDialog(itemName, this.owner.group3Indexes[i]);
                break;
            case 7:
                this.owner.showTolerancesDialog(itemName, this.owner.group5Indexes[i]);
                break;
        }
        return z;
    }
}
