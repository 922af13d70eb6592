/*
 * On a long press, opens the tolerances dialog for the pressed parameter, with the index taken
 * from the table of the current group.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener3 implements AdapterView.OnItemLongClickListener {
	
	final Mikas11ParamsFragment pf;
	
	ItemLongClickListener3(Mikas11ParamsFragment pf) {
		
		this.pf = pf;
		
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		
		String paramName = ((DataSeries) pf.getListAdapter().getItem(position)).getName();
		
		int index = 0;
		
		// Only groups 1, 3 and 4 have index tables. For any other itemIndex, the press is consumed
		// without a dialog.
		switch(pf.itemIndex){
		
		case 1:
			index = pf.group1Indices[position];
			break;
		
		case 3:
			index = pf.group3Indices[position];
			break;
		
		case 4:
			index = pf.group4Indices[position];
			break;
		
		default:
			return true;
		
		}
		
		pf.showTolerancesDialog(paramName, index);
		
		return true;
		
	}
	
}
