/*
 * Reacts to mode selection in a radio group. For the checked and enabled mode button, it disables
 * the unchecked buttons, sets connection state 1 and starts that mode's thread with this listener.
 * Clearing the selection sets state 0 and starts DelayedFragmentSwitch.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class ModeChangeListener implements RadioGroup.OnCheckedChangeListener {

	final Main controller;

	ModeChangeListener(Main param) {
		super();
		controller = param;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Thread runnable;
		// Any pending connectTimeout is removed and delay is reset before every branch, including
		// ids that match no case.
		Main.handler.removeCallbacks(controller.connectTimeout);
		Main.delay=0;
		switch (checkedId) {
		case (R.id.buttonInform) : {
			if (((RadioButton)controller.findViewById(R.id.buttonInform)).isChecked() &&
					controller.findViewById(R.id.buttonInform).isEnabled()) {
				controller.setUncheckedButtonsEnabled(false);
				controller.setConnectionState(1);
				runnable = new FragmentShowThread(this);
				runnable.start();
			}
			break;
		}
		case (R.id.buttonErrors) : {
			if (((RadioButton)controller.findViewById(R.id.buttonErrors)).isChecked() &&
					controller.findViewById(R.id.buttonErrors).isEnabled()) {
				controller.setUncheckedButtonsEnabled(false);
				controller.setConnectionState(1);
				runnable = new FragmentSwitchThread(this);
				runnable.start();
			}
			break;
		}
		case (R.id.buttonParams) : {
			if (((RadioButton)controller.findViewById(R.id.buttonParams)).isChecked() &&
					controller.findViewById(R.id.buttonParams).isEnabled()) {
				controller.setUncheckedButtonsEnabled(false);
				controller.setConnectionState(1);
				runnable = new FragmentShowThread2(this);
				runnable.start();
			}
			break;
		}
		// RadioGroup reports -1 when its selection is cleared; this branch runs without any
		// checked or enabled test.
		case (-1) : {
			controller.setConnectionState(0);
			runnable = new DelayedFragmentSwitch(this);
			runnable.start();
			break;
		}
		default: break;
		}
	}

}
