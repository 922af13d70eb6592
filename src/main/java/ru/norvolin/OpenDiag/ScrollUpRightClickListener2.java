/*
 * Sends each click to the fragment's handleScrollClick, tagged with the id of the right-hand
 * scroll-up button.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

// right button up part
class ScrollUpRightClickListener2 implements View.OnClickListener {
    final ParamsFragment13 target;
    ScrollUpRightClickListener2(ParamsFragment13 target) {
        this.target = target;
    }
    @Override
    public void onClick(View v)
    {
        target.handleScrollClick(R.id.buttonScrollUpR);
    }
}
