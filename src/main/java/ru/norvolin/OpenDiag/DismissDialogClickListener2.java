/*
 * Dialog button handler that calls params.removeImDialog() and then dismisses the dialog,
 * whichever button was pressed.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DismissDialogClickListener2 implements DialogInterface.OnClickListener {

	final FragmentParams params;

	DismissDialogClickListener2(FragmentParams params) {
		this.params = params;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		params.removeImDialog();
		dialog.dismiss();
	}

}
