/*
 * Sends the right scroll-down button's id to the fragment's scrollByButton, which handles the
 * scroll.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownRightListener2 implements View.OnClickListener {
	
	final EcuParamsFragment df;
	
	ScrollDownRightListener2(EcuParamsFragment df) {
		
		this.df = df;
		
	}
	
	@Override
	public void onClick(View v) {
		
		df.scrollByButton(R.id.buttonScrollDownR);
		
	}
	
}
