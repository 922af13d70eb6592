/*
 * Checkbox handler that copies the new checked state into the static Main.serviceEnabled flag.
 */
package ru.norvolin.OpenDiag;

import android.widget.CompoundButton;

class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
	final Main owner;

	SoundToggleListener(Main act) {
		owner = act;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
		Main.serviceEnabled = isChecked;
	}
}
