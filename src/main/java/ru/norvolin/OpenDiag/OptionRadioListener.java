/*
 * Forwards each radio-group change, with the group and checked id, to onParamChecked on the owning
 * TouchOwnerScreen.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class OptionRadioListener implements RadioGroup.OnCheckedChangeListener {
	final TouchOwnerScreen owner;
	
	OptionRadioListener(TouchOwnerScreen frag) {
		owner = frag;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int selectedId) {
		owner.onParamChecked(group, selectedId);
	}
}
