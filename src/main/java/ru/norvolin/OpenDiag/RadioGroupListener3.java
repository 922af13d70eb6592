/*
 * Forwards every checked-item change in the radio group to the fragment's onGroupChecked, passing
 * the group and the checked id.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioGroupListener3 implements RadioGroup.OnCheckedChangeListener {
	
	final M86ParamsFragment pf;
	
	RadioGroupListener3(M86ParamsFragment pf) {
		
		this.pf = pf;
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		pf.onGroupChecked(group, checkedId);
		
	}
	
}
