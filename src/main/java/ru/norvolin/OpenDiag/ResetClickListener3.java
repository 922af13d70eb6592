/*
 * Sets the static Main.buttonIndex back to 0 whenever the view is clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetClickListener3 implements View.OnClickListener {
	final Main activity;

	ResetClickListener3(Main activity1) {
        activity = activity1;
    }

	@Override
	public void onClick(View v) {
		Main.buttonIndex = 0;
	}
}
