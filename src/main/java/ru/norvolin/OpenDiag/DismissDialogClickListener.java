/*
 * Dialog button handler that stores entry 29 of the owner's hexCodes as BaseErrorCodesFragment's
 * pending error, then dismisses the dialog.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
final ViewFragment owner;
DismissDialogClickListener(ViewFragment owner) {
  this.owner = owner;
}
  @Override
  public void onClick(DialogInterface dialog, int which) {
    BaseErrorCodesFragment.pendingError = owner.hexCodes[29];
    dialog.dismiss();
  }
}
