/*
 * Forwards every selection change in a radio group, with the group and checked id, to the panel's
 * onRadioChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
	final ParamsFragment15 panel;
	RadioChangeListener(ParamsFragment15 panel1) {
		this.panel = panel1;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		this.panel.onRadioChecked(group, checkedId);
	}
}
