/*
 * Forwards each checked-change event, with its group and checked id unchanged, to the panel's
 * onParamChecked handler.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class PanelModeListener implements RadioGroup.OnCheckedChangeListener {

	final B18cParamsFragment panel;

	PanelModeListener(B18cParamsFragment param) {
		super();
		panel = param;
	}

	@Override
	public void onCheckedChanged(RadioGroup group,	int checkedId) {
		panel.onParamChecked(group, checkedId);
	}

}
