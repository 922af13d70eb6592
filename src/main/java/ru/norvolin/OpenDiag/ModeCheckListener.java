/*
 * Forwards each radio-group check change to the owning M86ParamsFragment's onGroupChecked, passing
 * the group and checked id unchanged.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class ModeCheckListener implements RadioGroup.OnCheckedChangeListener {

	private final M86ParamsFragment owner;

	ModeCheckListener(M86ParamsFragment owner){
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		owner.onGroupChecked(group, checkedId);
	}
}
