/*
 * Click handler that passes the buttonScrollDownR id to the owner's handleScrollButton, so the
 * owner can tell which button fired.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownRightListener implements View.OnClickListener {
    private final ParamFragment3 owner;

    ScrollDownRightListener(ParamFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.handleScrollButton(R.id.buttonScrollDownR);
    }
}
