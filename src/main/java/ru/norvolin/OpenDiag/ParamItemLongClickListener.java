/*
 * Opens the owner's tolerances dialog for a long-pressed list item, pairing the item's DataSeries
 * name with an index from the group array that matches the current itemIndex.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ParamItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final LogOwner owner;

    ParamItemLongClickListener(LogOwner logOwner) {
        this.owner = logOwner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        boolean z = true;
        // The adapter item at position i must be a DataSeries, and i must lie within the chosen
        // group array, or the cast or the lookup throws.
        String itemName = ((DataSeries) this.owner.getListAdapter().getItem(i)).getName();
        // Lists 1, 3 and 4 map to group1, group2 and group3 indexes. Any other list opens
        // nothing, yet true still consumes the click.
        switch (this.owner.itemIndex) {
            case 1:
                this.owner.showTolerancesDialog(itemName, this.owner.group1Indexes[i]);
                break;
            case 3:
                this.owner.showTolerancesDialog(itemName, this.owner.group2Indexes[i]);
                break;
            case 4:
                this.owner.showTolerancesDialog(itemName, this.owner.group3Indexes[i]);
                break;
        }
        return z;
    }
}
