/*
 * Sends every click to owner.onScrollClick with the id R.id.buttonScrollUpR, whatever view was
 * clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpRightClickListener6   implements View.OnClickListener
{
    final ParamsM86Fragment owner;
    ScrollUpRightClickListener6(final ParamsM86Fragment paramsM86Fragment)
    {
        owner = paramsM86Fragment;
    }
    @Override
    public void onClick(View v) {
        owner.onScrollClick(R.id.buttonScrollUpR);
    }
}
