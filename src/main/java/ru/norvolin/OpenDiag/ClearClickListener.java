package ru.norvolin.OpenDiag;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
final ParamsFragment3 owner;
ClearClickListener(ParamsFragment3 owner) { this.owner = owner; }
    @Override
    public void onClick(View v) {
      // Unchecks the menu item, closes the dialog and drops any stored command.
      owner.imMenu.clearChecked();
      owner.removeImDialog();
      owner.pendingCommand = "";
    }
}
