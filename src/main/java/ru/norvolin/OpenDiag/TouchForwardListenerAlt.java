package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListenerAlt implements View.OnTouchListener {
  final TouchOwnerScreen owner;
  TouchForwardListenerAlt(TouchOwnerScreen owner) {
    this.owner = owner;
  }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      // Only down and up events reach scrollUpRightButton. Returning true consumes every event, moves
      // included.
      if(event.getAction() == android.view.MotionEvent.ACTION_DOWN || event.getAction() == android.view.MotionEvent.ACTION_UP)
        owner.scrollUpRightButton.onTouchEvent(event);
      return true;
    }
}
