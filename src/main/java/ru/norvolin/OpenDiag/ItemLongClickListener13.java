/*
 * On a long press of a list item, takes the DataSeries at that position and asks the owner to show
 * its value dialog with the item's name and the valueCodes entry at the same position, consuming
 * the press.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

class ItemLongClickListener13
implements AdapterView.OnItemLongClickListener
{
    final ConfigHolder owner;
    
    ItemLongClickListener13(ConfigHolder a)
    {
        owner = a;
    }
    
    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int position, long l)
    {
        ListAdapter adapter1;
        
        adapter1 = owner.getListAdapter();
        DataSeries value = (DataSeries)adapter1.getItem(position);
        String name = value.getName();
        ConfigHolder owner = this.owner;
        // valueCodes is indexed by list position, so it must stay aligned with the adapter's
        // items.
        owner.showValueDialog(name, owner.valueCodes[position]);
        return true;
    }
}
