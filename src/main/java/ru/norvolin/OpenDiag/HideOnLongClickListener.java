/*
 * Long-click handler that sets the owning ResetFragment's reset button to View.GONE and returns
 * false, so the long click is not consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class HideOnLongClickListener implements View.OnLongClickListener {
	final ResetFragment owner;

	HideOnLongClickListener(ResetFragment frag) {
		owner = frag;
	}
	
	@Override
	public boolean onLongClick(View v) 
	{
		owner.updateResetButton(View.GONE);
		return false;
	}
}
