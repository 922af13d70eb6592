package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Forwards a click to the owner's button scrolling with the upper-left button's id.
 */
class ScrollUpClickListener5 implements View.OnClickListener {
    final EcuParamsFragment owner;

    ScrollUpClickListener5(EcuParamsFragment listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(View v) {
        this.owner.scrollByButton(R.id.buttonScrollUpL);
    }
}
