/*
 * Sends the left scroll-down button's id to the fragment's handleScrollClick, which handles the
 * scroll.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownLeftListener2 implements View.OnClickListener {
	
	final ParamsFragment13 pf;
	
	ScrollDownLeftListener2(ParamsFragment13 pf) {
		
		this.pf = pf;
		
	}
	
	@Override
	public void onClick(View v) {
		
		pf.handleScrollClick(R.id.buttonScrollDownL);
		
	}
	
}
