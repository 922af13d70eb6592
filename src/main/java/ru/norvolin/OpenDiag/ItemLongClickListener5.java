/*
 * On a long press, opens the fragment's tolerances dialog for the pressed row, using the row's
 * DataSeries name and the activeIndices entry at the same position.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

// im long click listener
class ItemLongClickListener5 implements AdapterView.OnItemLongClickListener {
    final ImParamsFragment target;
    ItemLongClickListener5(ImParamsFragment target) {
        this.target = target;
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        final String name = ((DataSeries) target.getListAdapter().getItem(position)).getName();
        target.showTolerancesDialog(name, target.activeIndices[position]);
        // Returning true consumes the long press.
        return true;
    }
}
