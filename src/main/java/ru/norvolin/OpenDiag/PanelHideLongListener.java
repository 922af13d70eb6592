package ru.norvolin.OpenDiag;

import android.view.View;

class PanelHideLongListener implements View.OnLongClickListener {
	final ErrorsFragment5 owner;

	PanelHideLongListener(ErrorsFragment5 frag) {
		owner = frag;
	}
	
	@Override
	public boolean onLongClick(View v) 
	{
		// Returning false leaves the long click unconsumed after hiding the buttons.
		owner.updateResetButtons(View.GONE);
		return false;
	}
}
