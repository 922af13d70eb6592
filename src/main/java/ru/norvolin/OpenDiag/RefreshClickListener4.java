package ru.norvolin.OpenDiag;

import android.view.View;

class RefreshClickListener4 implements android.view.View.OnClickListener {
	final RefreshScreen target;


	/*
	 * The only constructor
	 */
	RefreshClickListener4(RefreshScreen activity) {
		target = activity;
	}


	@Override
	public void onClick(View view) {
		// The popup's close button: the popup goes and the menu's check is cleared.
		target.onIndexCleared(target.imMenu.getCheckedIM());
	}
}
