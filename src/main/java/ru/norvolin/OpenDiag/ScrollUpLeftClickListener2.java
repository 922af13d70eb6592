/*
 * Click handler that passes the left up-scroll button's id to the owner's scroll handler.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpLeftClickListener2 implements View.OnClickListener {
    final TouchOwnerScreen owner;
     ScrollUpLeftClickListener2(TouchOwnerScreen fragment) { owner = fragment; }
    @Override
    public void onClick(View view) { owner.onScrollButton(R.id.buttonScrollUpL); }
}
