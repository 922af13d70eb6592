/*
 * A long press hides the fragment's reset buttons by passing View.GONE; returning false reports
 * the press as not consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ItemLongClickListener4 implements View.OnLongClickListener {
	final ResetErrorsFragment fragment;

	ItemLongClickListener4(ResetErrorsFragment errorFragment) {
		this.fragment = errorFragment;
	}

	@Override
	public boolean onLongClick(View view) {
		this.fragment.updateResetButtons(View.GONE);
		return false;
	}
}
