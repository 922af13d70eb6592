/*
 * On a long click, hides the target fragment's reset buttons by passing View.GONE to it.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetControlLongClickListener2 implements View.OnLongClickListener {
	final ErrorsFragment7 target;


	/*
	 * The only constructor
	 */
	ResetControlLongClickListener2(ErrorsFragment7 activity) {
		target = activity;
	}


    @Override
	public boolean onLongClick(View view) {
		target.setResetButtonsVisibility(View.GONE);
		// Because of this, the view may still deliver a normal click on release.
		return false;                          //the event is not consumed
	}
}
