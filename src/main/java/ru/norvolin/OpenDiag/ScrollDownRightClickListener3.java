/*
 * Click listener that forwards every click to its B18cParamsFragment as a scroll request tagged
 * with the right scroll-down button's id.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownRightClickListener3 implements View.OnClickListener {
    
    private final B18cParamsFragment fragment;
    
    ScrollDownRightClickListener3(B18cParamsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onScrollButton(R.id.buttonScrollDownR);
    }
}
