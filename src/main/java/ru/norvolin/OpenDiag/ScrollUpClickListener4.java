/*
 * Sends each click to the owning fragment's onScrollButton with the scroll-up button id.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpClickListener4 implements View.OnClickListener {
	final B18ParamsFragment owner;
	
	ScrollUpClickListener4(final B18ParamsFragment handler) {
		owner = handler;
	}
	
	@Override
	public void onClick(final View button) {
		owner.onScrollButton(R.id.buttonScrollUpR);
	}
}
