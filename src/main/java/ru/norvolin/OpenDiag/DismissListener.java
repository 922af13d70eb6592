/*
 * Dialog button handler that dismisses the dialog whichever button was pressed, and keeps a
 * reference to the activity.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final Main activity;
	DismissListener(Main activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface confirmDialog, int buttonId) {
		confirmDialog.dismiss();
	}
}
