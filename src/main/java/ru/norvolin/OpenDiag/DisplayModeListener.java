package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

/*
 * Listener forwarding radio group selection changes to the host
 */
class DisplayModeListener implements RadioGroup.OnCheckedChangeListener {
	final B18ParamsFragment target;


	/*
	 * The only constructor - gets the host instance
	 */
	DisplayModeListener(B18ParamsFragment activity) {
		target = activity;
	}


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Group and checked id are passed unchanged; the host decides what each id means.
		target.onRadioChecked(group, checkedId);
	}
}
