/*
 * Forwards each radio group check change, with the new checked id, to the holder's onGroupChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class SettingsCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	final M86ParamsFragment holder;

	SettingsCheckedChangeListener(M86ParamsFragment settingsHolder) {
		this.holder = settingsHolder;
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int i) {
		this.holder.onGroupChecked(radioGroup, i);
	}
}
