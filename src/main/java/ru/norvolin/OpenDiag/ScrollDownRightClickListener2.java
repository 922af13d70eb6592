/*
 * Click handler that calls the owner's onScrollButton with the buttonScrollDownR id, whichever
 * view was actually clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownRightClickListener2 implements View.OnClickListener {
final M86ParamsFragment owner;
ScrollDownRightClickListener2(M86ParamsFragment owner) {
  this.owner = owner;
}
    @Override
    public void onClick(View v) {
      owner.onScrollButton(R.id.buttonScrollDownR);
    }
}
