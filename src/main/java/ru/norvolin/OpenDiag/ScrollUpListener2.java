/*
 * Click handler that passes the buttonScrollUpL id to onScrollClick on the owning
 * ParamListFragment, whichever view was clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpListener2 implements View.OnClickListener {
	final ParamListFragment owner;
	
	ScrollUpListener2(ParamListFragment frag) {
		owner = frag;
	}
	
	@Override
	public void onClick(View view)
	{
		owner.onScrollClick(R.id.buttonScrollUpL);
	}
}
