/*
 * Click handler that only calls removeImDialog on the owning ParamsFragment12, whichever view was
 * clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ActionClickListener implements android.view.View.OnClickListener {
	final ParamsFragment12 owner;

	ActionClickListener(ParamsFragment12 frag) {
		owner = frag;
	}
	
	@Override
	public void onClick(View view)
	{
		owner.removeImDialog();
	}
}
