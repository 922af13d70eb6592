/*
 * Click handler that, for any clicked view, only calls removeImDialog on its fragment.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {

	final ParamsFragment8 controller;

	RefreshClickListener2(ParamsFragment8 param) {
		super();
		controller = param;
	}

	@Override
	public void onClick(View v) {
		controller.removeImDialog();
	}
}
