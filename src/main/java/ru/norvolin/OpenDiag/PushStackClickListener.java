/*
 * On click, clears the pending command and pushes parts[1] then parts[0], so parts[0] ends on top
 * and comes off first if pendingMessages is last-in-first-out.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class PushStackClickListener implements View.OnClickListener {
	final PcuParamsFragment fragment;
	final String[] parts;

	PushStackClickListener(PcuParamsFragment pcuParamsFragment, String[] strArr) {
		this.fragment = pcuParamsFragment;
		this.parts = strArr;
	}

	@Override
	public void onClick(View view) {
		this.fragment.pendingCommand = "";
		this.fragment.pendingMessages.push(this.parts[1]);
		this.fragment.pendingMessages.push(this.parts[0]);
	}
}
