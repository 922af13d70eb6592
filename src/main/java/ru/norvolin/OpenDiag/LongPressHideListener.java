/*
 * Long-click handler that calls setButtonsVisibility(8) on its ViewFragment, 8 being View.GONE; it
 * returns false, so the long click is not reported as consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class LongPressHideListener implements View.OnLongClickListener {
    final ViewFragment fragment;

    LongPressHideListener(ViewFragment resetErrorsFragment4) {
        fragment = resetErrorsFragment4;
    }

    @Override
    public boolean onLongClick(View view) {
        fragment.setButtonsVisibility(8);
        return false;
    }
}
