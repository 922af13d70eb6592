/*
 * Long-click handler that sets the owner's reset state to View.GONE and returns false, leaving the
 * event unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class HideOnLongClickListenerAlt implements View.OnLongClickListener {
  final ErrorResetFragment owner;
  HideOnLongClickListenerAlt(ErrorResetFragment owner) {
    this.owner = owner;
  }
  @Override
  public boolean onLongClick(View v) {
    owner.setResetState(View.GONE);
    return false;
  }
}
