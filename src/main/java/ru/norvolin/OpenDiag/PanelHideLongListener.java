/*
 * Long-click handler that sets the owning ErrorViewFragment's reset buttons to View.GONE and
 * returns false, leaving the long click unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class PanelHideLongListener implements View.OnLongClickListener {
	final ErrorViewFragment owner;

	PanelHideLongListener(ErrorViewFragment frag) {
		owner = frag;
	}
	
	@Override
	public boolean onLongClick(View v) 
	{
		owner.setResetButtonsVisibility(View.GONE);
		return false;
	}
}
