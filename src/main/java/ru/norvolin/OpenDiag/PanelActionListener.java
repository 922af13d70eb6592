/*
 * Click handler that calls showCalibrateConfirmDialog on the owning ViewFragment, whichever view
 * was clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class PanelActionListener implements android.view.View.OnClickListener {
	final ViewFragment owner;

	PanelActionListener(ViewFragment frag) {
		owner = frag;
	}

	@Override
	public void onClick(View v) {
		owner.showCalibrateConfirmDialog();
	}
}
