/*
 * Long-pressing a row opens the owner's tolerances dialog with the row's name and the
 * enabledIndexes entry at the same position, but only when itemIndex is 1; returning true consumes
 * the long click in both cases.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class PrimaryLongClickListener implements AdapterView.OnItemLongClickListener {

	final ParamFragment2 owner;
	
	PrimaryLongClickListener (ParamFragment2 parentClass) {
		owner = parentClass;
    }
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Long clicks open the tolerances dialog only on the primary list (itemIndex 1).
		if (owner.itemIndex == 1) {
			DataSeries item = (DataSeries) owner.getListAdapter().getItem(position);
			String currentName = item.getName();
			owner.showTolerancesDialog (currentName, owner.enabledIndexes[position]);
		}
		return true;
	}
	
}
