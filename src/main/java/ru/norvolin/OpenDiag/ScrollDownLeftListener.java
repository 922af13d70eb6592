/*
 * Click handler that passes the buttonScrollDownL id to the owner's onScrollButton, so the owner
 * can tell which button fired.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownLeftListener implements View.OnClickListener {
    private final RadioOwnerScreen owner;

    ScrollDownLeftListener(RadioOwnerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onScrollButton(R.id.buttonScrollDownL);
    }
}
