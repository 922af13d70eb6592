package ru.norvolin.OpenDiag;

import android.view.View;

class DefaultValueClickListener implements View.OnClickListener {
	final ImParamsFragment fragment;

	DefaultValueClickListener(ImParamsFragment imParamsFragment) {
		this.fragment = imParamsFragment;
	}

	@Override
	public void onClick(View view) {
		// Stores commands[6] as pending before sending it at once.
		this.fragment.pendingCommand = this.fragment.commands[6];
		this.fragment.sender.onData(this.fragment.pendingCommand);
	}
}
