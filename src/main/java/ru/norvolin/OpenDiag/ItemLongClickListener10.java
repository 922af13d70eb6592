/*
 * Long-press handler for a parameter list. It opens the tolerances dialog for the pressed row,
 * using the parameter name from the adapter and an id taken from the table for the owner's current
 * page.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener10 implements AdapterView.OnItemLongClickListener {
    final B18ParamsFragment owner;

    ItemLongClickListener10(B18ParamsFragment xg1) {
        this.owner = xg1;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String paramName = ((DataSeries) this.owner.getListAdapter().getItem(position)).getName();
        int yValue;
        // Each page has its own id table indexed by list position.
        switch (this.owner.itemIndex) {
            case 1:
                // Positions index the page tables directly, so each table needs at least as many
                // entries as the list has rows; page 7 uses indexes5.
                yValue = this.owner.indexes1[position];
                break;
            case 2:
                yValue = this.owner.indexes2[position];
                break;
            case 3:
                yValue = this.owner.indexes3[position];
                break;
            case 7:
                yValue = this.owner.indexes5[position];
                break;
            default:
                // Other pages (05) show nothing but still consume the press.
                return true;
        }
        this.owner.showTolerancesDialog(paramName, yValue);
        return true;
    }
}
