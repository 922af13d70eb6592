/*
 * Forwards every checked-change event of a radio group, unchanged, to the owning fragment's
 * onRadioChecked handler.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioGroup3Listener implements RadioGroup.OnCheckedChangeListener {

	final ParamsFragment13 owner;

	RadioGroup3Listener (ParamsFragment13 parent) {
		owner = parent;
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		owner.onRadioChecked (radioGroup, checkedId);
	}
	
}
