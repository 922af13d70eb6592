/*
 * Radio group listener that passes every selection change, with its group and checked id, straight
 * to the owning fragment's onRadioChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
	final ParamsFragment15 owner;
	RadioCheckListener(ParamsFragment15 fragment) {
		this.owner = fragment;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		this.owner.onRadioChecked(group, checkedId);
	}
}
