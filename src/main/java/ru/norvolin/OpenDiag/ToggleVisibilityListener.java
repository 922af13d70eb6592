/*
 * Two-step reset button: while the reset buttons are hidden, a click reveals them; after that,
 * clicks show a demo toast in demo mode or ask to confirm hexCodes[17].
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ToggleVisibilityListener implements android.view.View.OnClickListener {
	final ErrorsFragment7 owner;

	ToggleVisibilityListener(ErrorsFragment7 frag) {
		owner = frag;
	}

	@Override
	public void onClick(View view) {
		// 8 is View.GONE and 0 is View.VISIBLE.
		if (owner.resetInitButton.getVisibility() == 8) {
			owner.setResetButtonsVisibility(0);
		}
		else if (Main.demoMode) owner.showDemoToast();
		else owner.showConfirmDialog(owner.hexCodes[17], R.string.reset_error);
	}
}
