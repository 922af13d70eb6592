/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
