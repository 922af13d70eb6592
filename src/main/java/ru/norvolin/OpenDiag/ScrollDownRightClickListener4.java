/*
 * On click, passes the buttonScrollDownR view id to the owner's onScrollButton, whatever view the
 * listener is attached to.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownRightClickListener4 implements View.OnClickListener {
    final TouchOwnerScreen owner;

    ScrollDownRightClickListener4(TouchOwnerScreen paramsM75Fragment) {
        this.owner = paramsM75Fragment;
    }

    @Override
    public void onClick(View v) {
        this.owner.onScrollButton(R.id.buttonScrollDownR);
    }
}
