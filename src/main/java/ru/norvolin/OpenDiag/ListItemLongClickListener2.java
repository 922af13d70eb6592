package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ListItemLongClickListener2 implements AdapterView.OnItemLongClickListener {
	final RadioFragment owner;

	ListItemLongClickListener2(RadioFragment frag) {
		owner = frag;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id) {
		DataSeries item = (DataSeries) owner.getListAdapter().getItem(position);
		String name = item.getName();
		int tag;
		// itemIndex 1-3 picks which index array maps the list position to a tag. Any other list
		// shows no dialog, but the long click is still consumed.
		switch (owner.itemIndex) {
		case 1:
			tag = owner.firstIndexes[position];
			break;
		case 2:
			tag = owner.secondIndexes[position];
			break;
		case 3:
			tag = owner.thirdIndexes[position];
			break;
		default:
			return true;
		}
		owner.showTolerancesDialog(name, tag);
		return true;
	}
}
