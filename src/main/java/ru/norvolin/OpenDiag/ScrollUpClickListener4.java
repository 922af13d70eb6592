package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpClickListener4 implements View.OnClickListener {
	final ChartHost owner;
	
	ScrollUpClickListener4(final ChartHost handler) {
		owner = handler;
	}
	
	@Override
	public void onClick(final View button) {
		// Always passes the up button's id, whatever view was clicked.
		owner.handleScrollButton(R.id.buttonScrollUpR);
	}
}
