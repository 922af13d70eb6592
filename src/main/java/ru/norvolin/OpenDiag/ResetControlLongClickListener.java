/*
 * Long-press handler that hides the fragment's reset buttons by passing 8, which is View.GONE, and
 * returns false so the long press is not consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetControlLongClickListener implements View.OnLongClickListener {
    final ErrorViewFragment fragment;

    ResetControlLongClickListener(ErrorViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        this.fragment.setResetButtonsVisibility(8);
        return false;
    }
}
