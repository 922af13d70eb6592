/*
 * A long press hides the fragment's buttons through setButtonsVisibility(View.GONE) and returns
 * false, leaving the press unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Обработчик продолжительного нажатия,
 * вызывает метод setButtonsVisibility
 */
class PanelLongClickListener implements View.OnLongClickListener {
	final ViewFragment fragment;

	PanelLongClickListener(ViewFragment viewFragment) {
		this.fragment = viewFragment;
	}

	@Override
	public boolean onLongClick(View view) {
		this.fragment.setButtonsVisibility(View.GONE);
		return false;
	}
}
