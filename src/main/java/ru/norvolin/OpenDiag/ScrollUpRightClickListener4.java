/*
 * Click handler that calls the owner's onScrollButton with the buttonScrollUpR id, whichever view
 * was actually clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpRightClickListener4 implements View.OnClickListener {
final B18cParamsFragment owner;
ScrollUpRightClickListener4(B18cParamsFragment owner) {
  this.owner = owner;
}
    @Override
    public void onClick(View v) {
      owner.onScrollButton(R.id.buttonScrollUpR);
    }
}
