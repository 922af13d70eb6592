package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Forwards a click to the owner's scroll handling with the id of the lower-left down button.
 */
class ScrollDownClickListener4 implements View.OnClickListener {
    final ParamFragment3 owner;

    ScrollDownClickListener4(ParamFragment3 listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(View v) {
        this.owner.handleScrollButton(R.id.buttonScrollDownL);
    }
}
