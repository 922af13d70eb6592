/*
 * Any click on the attached view makes the owning fragment remove its dialog through
 * removeImDialog.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ActionClickListener6 implements View.OnClickListener {
	
	final ParamsFragment21 owner;

	ActionClickListener6 (ParamsFragment21 parent) {
		owner = parent;
	}

	@Override
	public void onClick(View view) {
		owner.removeImDialog();
	}
	
}
