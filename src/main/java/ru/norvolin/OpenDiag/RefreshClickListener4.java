package ru.norvolin.OpenDiag;

import android.view.View;

class RefreshClickListener4 implements android.view.View.OnClickListener {
	final ParamsFragment14 target;


	/*
	 * The only constructor
	 */
	RefreshClickListener4(ParamsFragment14 activity) {
		target = activity;
	}


	@Override
	public void onClick(View view) {
		// Any click on the bound view triggers a full refresh of the target.
		target.refresh();
	}
}
