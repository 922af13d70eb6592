/*
 * Click handler that opens the owner's confirm dialog for hexCodes[8], with the reset_conf string
 * as its message.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetConfirmListener implements android.view.View.OnClickListener {
	final ResetErrorsFragment2 owner;

	ResetConfirmListener(ResetErrorsFragment2 frag) {
		owner = frag;
	}

	@Override
	public void onClick(View v) {
		owner.showConfirmDialog(owner.hexCodes[8], R.string.reset_conf);
	}
}
