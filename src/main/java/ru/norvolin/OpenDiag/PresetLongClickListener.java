/*
 * On a long press of a list row, opens the owning fragment's tolerances dialog with that row's
 * series name and the selectedParams entry at the same position.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class PresetLongClickListener implements AdapterView.OnItemLongClickListener {
    final ParamsFragment2 owner;

    PresetLongClickListener(ParamsFragment2 fragment){
        owner = fragment;
    }
    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int position, long resId) {
        // Assumes every adapter item is a DataSeries and that selectedParams covers this position.
        DataSeries selected = (DataSeries) owner.getListAdapter().getItem(position);
        String name = selected.getName();
        owner.showTolerancesDialog(name, owner.selectedParams[position]);
        return true;
    }
}
