package ru.norvolin.OpenDiag;

import android.view.View;

class ResetControllerClickListener implements View.OnClickListener {
	final ErrorViewFragment fragment;

	ResetControllerClickListener(ErrorViewFragment errorViewFragment) {
		this.fragment = errorViewFragment;
	}

	@Override
	public void onClick(View view) {
		// Asks for confirmation with hexCodes[2]; unlike the error reset, there is no demo
		// mode check here.
		this.fragment.showConfirmDialog(this.fragment.hexCodes[2], R.string.reset_controller);
	}
}
