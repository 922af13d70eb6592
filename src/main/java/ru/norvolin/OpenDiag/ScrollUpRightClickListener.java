/*
 * Click handler that passes the upper right scroll button's id to the target fragment's scroll
 * click handler.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpRightClickListener implements android.view.View.OnClickListener {
    final ParamsFragment15 target;

    ScrollUpRightClickListener(ParamsFragment15 fragment) {
        this.target = fragment;
    }

    @Override
    public void onClick(View view) {
        target.onScrollButtonClicked(R.id.buttonScrollUpR);
    }
}
