/*
 * Dialog button handler that dismisses the dialog, whichever button was pressed.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DismissDialogListener4 implements DialogInterface.OnClickListener {
	
	@Override
	public void onClick(DialogInterface dlg, int which) {
		dlg.dismiss();
	}
}
