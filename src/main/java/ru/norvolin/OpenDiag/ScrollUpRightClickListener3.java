/*
 * Click handler that passes the right up-scroll button's id to the owner's scroll handler.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpRightClickListener3 implements View.OnClickListener {
    final ParamListFragment owner;
     ScrollUpRightClickListener3(ParamListFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View view) { owner.onScrollClick(R.id.buttonScrollUpR); }
}
