package ru.norvolin.OpenDiag;

import android.content.DialogInterface;
import android.widget.EditText;

class InputDialogClickListener implements DialogInterface.OnClickListener {

	final Main mainActivity;
	final EditText textInput;
	final EditText valueInput;

	InputDialogClickListener(Main mainActivity, EditText textInput, EditText valueInput) {
		this.mainActivity = mainActivity;
		this.textInput    = textInput;
		this.valueInput   = valueInput;
	}

	@Override
	public void onClick(DialogInterface thisDialog, int which) {
		// An empty or non-numeric value makes Integer.valueOf throw NumberFormatException; no
		// connection is made then, and the dialog is still dismissed.
		try {
			mainActivity.connectDevice(
				textInput.getText().toString()
			  , Integer.valueOf(valueInput.getText().toString()));
		} catch (NumberFormatException e) {
			// no valid number entered, nothing to connect
		}
		thisDialog.dismiss();
	}

}
