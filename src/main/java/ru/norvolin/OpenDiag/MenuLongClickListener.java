/*
 * A long press on the attached view hides the fragment's reset buttons with View.GONE; the press
 * is returned as unconsumed, so other handling may still follow.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Обработчик продолжительного нажатия,
 * вызывает метод setResetButtonsVisibility
 */
class MenuLongClickListener implements View.OnLongClickListener {
	final ResetErrorsFragment2 fragment;

	MenuLongClickListener(ResetErrorsFragment2 hideFragment) {
		this.fragment = hideFragment;
	}

	@Override
	public boolean onLongClick(View view) {
		this.fragment.setResetButtonsVisibility(View.GONE);
		return false;
	}
}
