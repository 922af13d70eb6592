/*
 * Forwards each radio-group change, with the group and checked id, to onRadioChecked on the owning
 * ParamsFragment13.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class ModeRadioListener2 implements RadioGroup.OnCheckedChangeListener {
	final ParamsFragment13 owner;
	
	ModeRadioListener2(ParamsFragment13 frag) {
		owner = frag;
	}
	
	
	@Override
	public void onCheckedChanged(RadioGroup group, int selectedId) {
		owner.onRadioChecked(group, selectedId);
	}
}
