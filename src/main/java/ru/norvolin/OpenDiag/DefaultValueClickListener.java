/*
 * Click handler tied to one ImParamsFragment; it reads commandStrings and sender only when
 * clicked, so both must be set before any click.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class DefaultValueClickListener implements View.OnClickListener {
	final ImParamsFragment fragment;

	DefaultValueClickListener(ImParamsFragment imParamsFragment) {
		this.fragment = imParamsFragment;
	}

	@Override
	public void onClick(View view) {
		// Stores commandStrings[6] as pending before sending it at once.
		this.fragment.pendingCommand = this.fragment.commandStrings[6];
		// Sends the field just assigned, so the pending command and the one sent always match.
		this.fragment.sender.onData(this.fragment.pendingCommand);
	}
}
