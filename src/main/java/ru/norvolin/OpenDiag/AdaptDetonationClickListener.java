/*
 * Forwards a click to the bound fragment's confirmation dialog, passing its adapt detonation
 * command and the matching prompt resource.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class AdaptDetonationClickListener implements View.OnClickListener {
	final ResetFragment target;


	/*
	 * The only constructor
	 */
	AdaptDetonationClickListener(ResetFragment activity) {
		target = activity;
	}


	@Override
	public void onClick(View view) {
		target.showConfirmDialog(target.adaptDetonationCommand, R.string.reset_adapt_detonation);
	}
}
