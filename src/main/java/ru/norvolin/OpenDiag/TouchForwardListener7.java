/*
 * Touch listener that forwards only down and up events to the owner's scrollUpLeftButton, so that
 * button sees the press and release. It returns true for every event, moves included, so the
 * touched view never handles them itself.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener7 implements View.OnTouchListener {
final ParamListFragment owner;
TouchForwardListener7(ParamListFragment owner) {
  this.owner = owner;
}
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      if(event.getAction() == android.view.MotionEvent.ACTION_DOWN || event.getAction() == android.view.MotionEvent.ACTION_UP)
        owner.scrollUpLeftButton.onTouchEvent(event);
      return true;
    }
}
