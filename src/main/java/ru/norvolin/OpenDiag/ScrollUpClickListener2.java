/*
 * Click handler that reports a press to the fragment's onScrollButtonClicked as coming from
 * buttonScrollUpL, whichever view was clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpClickListener2 implements View.OnClickListener {
    final ParamsFragment15 fragment;

    ScrollUpClickListener2(ParamsFragment15 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onScrollButtonClicked(R.id.buttonScrollUpL);
    }
}
