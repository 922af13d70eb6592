/*
 * Checking this button clears Main.isEnabledAChartDial and unchecks the paired radioButton;
 * unchecking it sets the flag back to true.
 */
package ru.norvolin.OpenDiag;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class RadioCheckedListener4 implements CompoundButton.OnCheckedChangeListener {

	final Main mainActivity;
	final RadioButton radioButton;

	RadioCheckedListener4(Main mainActivity, RadioButton radioButton) {
		this.mainActivity = mainActivity;
		this.radioButton  = radioButton;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Main.isEnabledAChartDial = !isChecked;
		if (isChecked) {
			radioButton.setChecked(false);
		}
	}

}
