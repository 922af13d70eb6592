/*
 * Click handler that unchecks the owner's imMenu item, calls removeImDialog, then clears
 * pendingCommand to an empty string.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetClickListener7 implements android.view.View.OnClickListener {
	final CheckBoxOwnerScreen owner;
	
	ResetClickListener7(CheckBoxOwnerScreen frag) {
		owner = frag;
	}
	
	@Override
	public void onClick(View v)
	{
		owner.imMenu.uncheckItem();
		owner.removeImDialog();
		owner.pendingCommand = "";
	}
}
