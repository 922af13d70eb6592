/*
 * On click, passes the buttonScrollDownL view id to the owning fragment's onScrollClick.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownLeftClickListener4 implements View.OnClickListener {
    final ParamsM86Fragment owner;

    ScrollDownLeftClickListener4(ParamsM86Fragment paramsM86Fragment) {
        this.owner = paramsM86Fragment;
    }

    @Override
    public void onClick(View v) {
        this.owner.onScrollClick(R.id.buttonScrollDownL);
    }
}
