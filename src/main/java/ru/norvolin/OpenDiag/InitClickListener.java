/*
 * Handles the initialization button: in demo mode it shows a toast; otherwise it asks to confirm
 * sending "82>" plus hexCodes[7].
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class InitClickListener implements View.OnClickListener {
	
	final ResetErrorsFragment sf;
			
	InitClickListener(ResetErrorsFragment sf) {
		
		this.sf = sf;
		
	}
	
	@Override
	public void onClick(View v) {
		
		if (Main.demoMode)
			sf.showDemoToast();
		else
			sf.showConfirmDialog("82>" + sf.hexCodes[7], R.string.reset_init);
			
	}
	

}
