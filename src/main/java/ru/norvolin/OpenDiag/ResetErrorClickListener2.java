package ru.norvolin.OpenDiag;

import android.view.View;

class ResetErrorClickListener2 implements View.OnClickListener {
	final ErrorsFragment3 fragment;

	ResetErrorClickListener2(ErrorsFragment3 errorsFragment3) {
		this.fragment = errorsFragment3;
	}

	@Override
	public void onClick(View view) {
		// In demo mode only a notice is shown; otherwise hexCodes[1] is sent only after
		// confirmation.
		if (Main.demoMode) {
			this.fragment.showDemoToast();
		} else {
			this.fragment.showConfirmDialog(this.fragment.hexCodes[1], R.string.reset_error);
		}
	}
}
