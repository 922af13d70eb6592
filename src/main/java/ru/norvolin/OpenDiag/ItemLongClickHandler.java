/*
 * Long-press handler that opens a tolerances dialog for the pressed row, looking up its parameter
 * type in the index array of the owner's current group.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickHandler implements AdapterView.OnItemLongClickListener {
    final ParamsFragment16 owner;
    ItemLongClickHandler(ParamsFragment16 fragment) { owner = fragment; }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
         String name = ((DataSeries) owner.getListAdapter().getItem(position)).getName();
         int paramType = 0;
         // Only item indices 1, 3 and 4 map to arrays, and position must fall inside the chosen
         // one; other indices open nothing. Returning true consumes the long press either way.
         switch (owner.itemIndex) {
             case 1: paramType = owner.group1Indices[position]; break;
             case 3: paramType = owner.group2Indices[position]; break;
             case 4: paramType = owner.group3Indices[position]; break;
             default: return true;
         }
         owner.showTolerancesDialog(name, paramType);
         return true;
    }
}
