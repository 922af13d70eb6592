/*
 * On any click, asks the screen to scroll as if buttonScrollDownR was pressed, whichever view was
 * clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownListener implements View.OnClickListener {

	final RadioOwnerScreen controller;

	ScrollDownListener(RadioOwnerScreen param) {
		super();
		controller = param;
	}

	@Override
	public void onClick(View v) {
		controller.onScrollButton(R.id.buttonScrollDownR);
	}
}
