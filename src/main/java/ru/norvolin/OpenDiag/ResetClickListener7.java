package ru.norvolin.OpenDiag;

import android.view.View;

class ResetClickListener7 implements android.view.View.OnClickListener {
	final PcuParamsFragment2 owner;
	
	ResetClickListener7(PcuParamsFragment2 frag) {
		owner = frag;
	}
	
	@Override
	public void onClick(View v)
	{
		owner.clearButton.reset();
		owner.removeImDialog();
		// Resets the button, closes the dialog and empties pendingCommand.
		owner.pendingCommand = "";
	}
}
