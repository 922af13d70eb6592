/*
 * On a long press of a row, maps the row position through the index array of the group selected by
 * owner.itemIndex (1 to 4). It then opens the tolerances dialog with the row's DataSeries name and
 * that mapped index. Any other group does nothing, and the long click is consumed in every case.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener15   implements AdapterView.OnItemLongClickListener
{
    final EcuParamsFragment owner;
    ItemLongClickListener15(final EcuParamsFragment ecuParamsFragment)
    {
        owner = ecuParamsFragment;
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id){
        String addition = ((DataSeries) owner.getListAdapter().getItem(position)).getName();
        int group = owner.itemIndex;
        int index;
        // Example: itemIndex 2 with position 3 uses group2Indexes[3].
        if (group == 1)
            index = owner.group1Indexes[position];
        else if (group == 2)
            index = owner.group2Indexes[position];
        else if (group == 3)
            index = owner.group3Indexes[position];
        else if (group == 4)
            index = owner.group4Indexes[position];
        else
            return true;

        owner.showTolerancesDialog(addition,index);
        return true;
    }
}
