/*
 * Ignores the clicked view and always calls ParamsFragment13.handleScrollClick with the
 * buttonScrollDownR id.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownClickListener implements View.OnClickListener {
    final ParamsFragment13 fragment;

    ScrollDownClickListener(ParamsFragment13 paramsFragment13) {
        this.fragment = paramsFragment13;
    }

    @Override
    public void onClick(View view) {
        fragment.handleScrollClick(R.id.buttonScrollDownR);
    }
}
