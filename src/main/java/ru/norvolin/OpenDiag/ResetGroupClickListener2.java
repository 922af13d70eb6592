/*
 * On click, asks for confirmation before sending hexCodes[4], labelled as a group reset.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetGroupClickListener2 implements View.OnClickListener {

	final ResetErrorsFragment2 sf;
	
	ResetGroupClickListener2(ResetErrorsFragment2 sf) {
		
		this.sf = sf;
		
	}
	
	@Override
	public void onClick(View v) {
		
		sf.showConfirmDialog(sf.hexCodes[4], R.string.reset_group);
		
	}
	
}
