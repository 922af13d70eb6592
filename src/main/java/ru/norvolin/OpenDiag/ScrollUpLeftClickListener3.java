/*
 * Click handler that calls the owner's onScrollButton with the buttonScrollUpL id, whatever view
 * was clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpLeftClickListener3 implements View.OnClickListener {
final B18ParamsFragment owner;
ScrollUpLeftClickListener3(B18ParamsFragment owner) {
  this.owner = owner;
}
    @Override
    public void onClick(View v) {
      owner.onScrollButton(R.id.buttonScrollUpL);
    }
}
