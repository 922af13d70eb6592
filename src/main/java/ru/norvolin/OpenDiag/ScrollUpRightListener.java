/*
 * Click handler that passes the upper-right scroll button's id to the fragment's
 * handleScrollButton, whichever view was clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpRightListener implements View.OnClickListener {
    final ParamFragment3 fragment;

    ScrollUpRightListener(ParamFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.handleScrollButton(R.id.buttonScrollUpR);
    }
}
