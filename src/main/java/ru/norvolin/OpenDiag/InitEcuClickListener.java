/*
 * On click, asks for confirmation before sending hexCodes[25] labelled as ECU initialization.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class InitEcuClickListener implements View.OnClickListener {
	
	final ViewFragment sf;
	
	InitEcuClickListener(ViewFragment sf) {
		
		this.sf = sf;
		
	}
	
	@Override
	public void onClick(View v) {
		
		sf.showConfirmDialog(sf.hexCodes[25], R.string.initialization_ecu);
		
	}
	
}
