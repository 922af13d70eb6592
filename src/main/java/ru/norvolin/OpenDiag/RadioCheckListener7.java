/*
 * Passes radio group selection changes on to the owning fragment's onParamChecked, along with the
 * group and checked id.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioCheckListener7 implements RadioGroup.OnCheckedChangeListener {
	final ParamFragment3 owner;
	
	RadioCheckListener7(final ParamFragment3 handler) {
		owner = handler;
	}
	
	@Override
	public void onCheckedChanged(final RadioGroup group, final int checkedId) {
		owner.onParamChecked(group, checkedId);
	}
}
