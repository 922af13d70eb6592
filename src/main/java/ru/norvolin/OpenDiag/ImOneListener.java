/*
 * A click sets the owner's pendingCommand to its readPrefix followed by parts 0, 2 and 5, so parts
 * needs at least six entries.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ImOneListener implements View.OnClickListener {
	final String[] parts;
	final ParamFragment owner;

	ImOneListener(ParamFragment owner_screen, String[] str) {
		owner = owner_screen;
		parts = str;
	}

	@Override
	public void onClick(View view) {
		owner.pendingCommand=owner.readPrefix+parts[0]+parts[2]+parts[5];
	}
	
	
}
