package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener4 implements AdapterView.OnItemLongClickListener {

	final ParamFragment2 owner;
	
	ItemLongClickListener4 (ParamFragment2 parentClass) {
		owner = parentClass;
    }
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Long clicks open the tolerances dialog only in selection mode 1.
		if (owner.selectionMode == 1) {
			DataSeries item = (DataSeries) owner.getListAdapter().getItem(position);
			String currentName = item.getName();
			// enabledIndexes must line up with adapter positions.
			owner.showTolerancesDialog (currentName, owner.enabledIndexes[position]);
		}
		// Consumes the long click in every mode, so no short click follows.
		return true;
	}
	
}
