package ru.norvolin.OpenDiag;

import android.view.View;

class ReloadClickListener implements android.view.View.OnClickListener {
	final ReloadableParamsFragment target;


	/*
	 * The only constructor
	 */
	ReloadClickListener(ReloadableParamsFragment activity) {
		target = activity;
	}


	@Override
	public void onClick(View view) {
		// Any click on the bound view triggers a reload of the target.
		target.reload();
	}
}
