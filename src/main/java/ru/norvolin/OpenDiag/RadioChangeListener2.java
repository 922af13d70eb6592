/*
 * Forwards every checked-item change in the radio group to the parameter fragment's
 * onParamGroupChecked, passing the group and the checked id.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioChangeListener2 implements RadioGroup.OnCheckedChangeListener {
	
	final PcuParamsFragment pf;
	
	RadioChangeListener2(PcuParamsFragment pf) {
		
		this.pf = pf;
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		pf.onParamGroupChecked(group, checkedId);
		
	}

}
