/*
 * Sends every click to owner.handleScrollButton with the id R.id.buttonScrollUpL, whatever view
 * was clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpLeftClickListener5   implements View.OnClickListener
{
    final ParamFragment3 owner;
    ScrollUpLeftClickListener5(final ParamFragment3 paramFragment3)
    {
        owner = paramFragment3;
    }
    @Override
    public void onClick(View v) {
        owner.handleScrollButton(R.id.buttonScrollUpL);
    }
}
