package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

	private final ParamsFragment4 owner;

	ItemLongClickListener(ParamsFragment4 owner){
		this.owner = owner;
	}

	/**
	 * position indexes both the adapter and activeParams, so the two must match in length and
	 * order. Returning true consumes the long click.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		String name = ((DataSeries) owner.getListAdapter().getItem(position)).getName();
		owner.showTolerancesDialog(name, owner.activeParams[position]);
		return true;
	}
}
