/*
 * Passes each click to the host's onScrollButton with the scroll-up button id, whichever view was
 * clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpListener implements View.OnClickListener {
	final RadioOwnerScreen host;
	
    ScrollUpListener(RadioOwnerScreen activity) {
		this.host = activity;
	}

	@Override
	public void onClick(View v) {
		this.host.onScrollButton(R.id.buttonScrollUpR);
	}
}
