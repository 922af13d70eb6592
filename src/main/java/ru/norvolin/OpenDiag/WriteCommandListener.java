/*
 * On click, stores a fixed-template command in the owner's pendingCommand, with the id hex
 * inserted once and the value hex twice; nothing is sent here.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class WriteCommandListener implements View.OnClickListener {
	final ParamsFragment8 owner;
	final String idHex, valueHex;
	
	WriteCommandListener(ParamsFragment8 owner, String idHex, String valueHex) {
        this.owner = owner;
        this.idHex = idHex;
		this.valueHex = valueHex;
    }

	@Override
	public void onClick(View v) {
		owner.pendingCommand =  "31FB0600" + idHex + "00" + valueHex + "000000000064000000" + valueHex + "00000000";
	}
}
