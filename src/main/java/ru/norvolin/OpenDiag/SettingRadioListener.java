/*
 * Forwards every radio-group change, with the group and checked id, to onRadioChecked on the
 * owning B18ParamsFragment.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class SettingRadioListener implements RadioGroup.OnCheckedChangeListener {
		final B18ParamsFragment owner;

		SettingRadioListener(B18ParamsFragment act) {
			owner = act;
		}
		
		@Override
		public void onCheckedChanged(RadioGroup group, int selectedId) {
			owner.onRadioChecked(group, selectedId);
		}
}
