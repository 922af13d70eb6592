/*
 * On a long click, hides the target fragment's buttons with View.GONE and leaves the event
 * unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetInitLongClickListener implements android.view.View.OnLongClickListener {
	final ViewFragment target;


	/*
	 * The only constructor
	 */
	ResetInitLongClickListener(ViewFragment activity) {
		target = activity;
	}


	@Override
	public boolean onLongClick(View view) {
		target.setButtonsVisibility(View.GONE);
		return false;
	}
}
