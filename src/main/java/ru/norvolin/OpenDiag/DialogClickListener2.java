/*
 * Sets the interface mode to 2 or 3 from the chosen dialog option, starts connecting the selected
 * device, then dismisses the dialog.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DialogClickListener2 implements android.content.DialogInterface.OnClickListener {
	final Main owner;
	final boolean targetMode;
	
	DialogClickListener2(final Main handler, final boolean mode) {
		owner = handler;
		targetMode = mode;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int id) {
		Main.setInterfaceMode(targetMode ? 2 : 3);
		owner.connectSelectedDevice();
		dialog.dismiss();	
	}
}
