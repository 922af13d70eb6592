/*
 * On click, sets the fragment's pendingCommand to its readPrefix, then parts[0], then "0001"; only
 * the first element of parts is read.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ChannelClickListener implements View.OnClickListener {

	final ParamsIMFragment channel;
	final String[] parts;

	ChannelClickListener(ParamsIMFragment p, String[] s) {
		super();
		channel = p;
		parts = s;
	}

	@Override
	public void onClick(View v) {
		channel.pendingCommand = channel.readPrefix+parts[0] + "0001";
	}
}
