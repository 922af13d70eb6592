package ru.norvolin.OpenDiag;

import android.view.View;

class ReloadClickListener implements android.view.View.OnClickListener {
	final ParamsFragment14 target;


	/*
	 * The only constructor
	 */
	ReloadClickListener(ParamsFragment14 activity) {
		target = activity;
	}


	@Override
	public void onClick(View view) {
		// Any click on the bound view closes the target's IM dialog.
		target.removeImDialog();
	}
}
