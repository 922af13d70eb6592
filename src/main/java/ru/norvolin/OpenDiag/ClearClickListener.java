package ru.norvolin.OpenDiag;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
final ParamsFragment3 owner;
ClearClickListener(ParamsFragment3 owner) { this.owner = owner; }
    @Override
    public void onClick(View v) {
      // Clears the input, resets pending state and drops any stored command.
      owner.clearHelper.clear();
      owner.resetPending();
      owner.pendingCommand = "";
    }
}
