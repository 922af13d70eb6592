/*
 * Opens the owner's tolerances dialog for a long-pressed list item, pairing the item's DataSeries
 * name with a parameter id taken from one of two arrays at the same position.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ChoiceItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final LogOwner2 owner;

    ChoiceItemLongClickListener(LogOwner2 logOwner2) {
        this.owner = logOwner2;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String itemName = ((DataSeries) this.owner.getListAdapter().getItem(position)).getName();
        // List 1 uses mainParamIds and the other list altParamIds. Position must be in range of
        // that array.
        if (this.owner.itemIndex == 1) {
            this.owner.showTolerancesDialog(itemName, this.owner.mainParamIds[position]);
        } else {
            this.owner.showTolerancesDialog(itemName, this.owner.altParamIds[position]);
        }
        // Returning true consumes the long press, whichever array was used.
        return true;
    }
}
