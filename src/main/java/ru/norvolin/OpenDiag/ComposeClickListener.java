/*
 * On click, builds the fragment's pending command from readPrefix, parts[0] and the part of
 * parts[1] before its first "Y".
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ComposeClickListener implements View.OnClickListener {
	final String[] parts;
	final ParamsFragment11 fragment;

	ComposeClickListener(ParamsFragment11 paramsFragment11, String[] strArr) {
		this.fragment = paramsFragment11;
		this.parts = strArr;
	}

	@Override
	public void onClick(View view) {
		// For parts[1] "12Y34" this appends "12"; with no "Y" the whole string is kept.
		this.fragment.pendingCommand = this.fragment.readPrefix + this.parts[0] + this.parts[1].split("Y")[0];
	}
}
