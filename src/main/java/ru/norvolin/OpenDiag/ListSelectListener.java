/*
 * Confirm handler for a single-choice list dialog: when a row is checked, its string goes to the
 * fragment's showSelectParamsDialog and the dialog is dismissed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

class ListSelectListener implements View.OnClickListener {
	final ListView listView;
	final ArrayList items;
	final android.support.v7.app.AlertDialog dialog;
	final FragmentParams params;

	ListSelectListener(FragmentParams frag, ListView listView, ArrayList items, android.support.v7.app.AlertDialog dialog) {
		this.params = frag;
		this.listView = listView;
		this.items = items;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) 
	{
		// With nothing checked the position is -1; the click then does nothing and the dialog
		// stays open.
		if (listView.getCheckedItemPosition() != -1) {
			// items is a raw list, so the entry at the checked position is cast to String here.
			params.showSelectParamsDialog((String) items.get(listView.getCheckedItemPosition()));
			// A null dialog is allowed; only the follow-up dialog is shown then.
			if (dialog != null) dialog.dismiss();
		}
	}
}
