/*
 * Dialog button handler that closes the clicked dialog and then asks Main to show its attention
 * dialog.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {

	final Main controller;

	DialogConfirmListener(Main param) {
		super();
		controller = param;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		controller.showAttentionDialog();
	}
}
