/*
 * On click, sets the fragment's ECU index to 3, rebuilds its unit list, then reports unit 3 with
 * zero options.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetClickListener4 implements View.OnClickListener {
	
	final ActivityFragment sf;
	
	ResetClickListener4(ActivityFragment sf) {
		
		this.sf = sf;
		
	}
	
	@Override
	public void onClick(View v) {
		
		sf.ecuIndex = 3;

		sf.updateEcuList(sf.isAnyVariantChecked());
		
		sf.listener.onUnitChosen(sf.ecuIndex, 0, 0);
		
	}

};
