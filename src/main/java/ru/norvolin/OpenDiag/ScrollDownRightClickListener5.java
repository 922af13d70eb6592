/*
 * Any click is reported to the owner as onScrollClick(R.id.buttonScrollDownR), whichever view was
 * actually clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownRightClickListener5 implements View.OnClickListener {
    final ParamsM86Fragment owner;

    ScrollDownRightClickListener5(ParamsM86Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onScrollClick(R.id.buttonScrollDownR);
    }
}
