/*
 * Dismisses the dialog, creates the log files only if neither log writer exists yet, then shows
 * the paid content.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final Main activity;

	DialogDismissListener(Main activity1) {
		this.activity = activity1;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		if (Main.logWriter2==null && Main.logWriter==null) activity.createLogFiles();
		
		activity.showPaidContent();
	}
}
