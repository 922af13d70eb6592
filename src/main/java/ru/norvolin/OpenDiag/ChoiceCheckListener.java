/*
 * Forwards each radio-group check change to the owning ParamsFragment6's onCheckedChanged, passing
 * the group and checked id through unchanged.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class ChoiceCheckListener implements RadioGroup.OnCheckedChangeListener {

	private final ParamsFragment6 owner;

	ChoiceCheckListener(ParamsFragment6 owner){
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		owner.onCheckedChanged(group, checkedId);
	}
}
