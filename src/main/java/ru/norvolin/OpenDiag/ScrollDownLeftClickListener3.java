/*
 * Click listener that forwards every click to its B18ParamsFragment as a scroll request tagged
 * with the left scroll-down button's id.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownLeftClickListener3 implements View.OnClickListener {
    
    private final B18ParamsFragment fragment;
    
    ScrollDownLeftClickListener3(B18ParamsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onScrollButton(R.id.buttonScrollDownL);
    }
}
