/*
 * In demo mode a click only shows a toast; otherwise it asks the user to confirm a command built
 * from "82>" and the owner's third hex code.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ControllerResetClickListener implements View.OnClickListener {

	private final ResetErrorsFragment owner;

	ControllerResetClickListener(ResetErrorsFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (Main.demoMode)
			owner.showDemoToast();
		else
			owner.showConfirmDialog("82>" + owner.hexCodes[2], R.string.reset_controller);
	}
}
