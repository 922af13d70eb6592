/*
 * Dialog button handler: whichever button is pressed, fragmentParams.removeImDialog runs, command
 * becomes fragmentParams.pendingCommand, and only then is the clicked dialog dismissed.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class CloseImListener implements DialogInterface.OnClickListener {
    final FragmentParams fragmentParams;
    final String command;

    CloseImListener(FragmentParams fragmentParams, String command) {
        this.fragmentParams = fragmentParams;
        this.command = command;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragmentParams.removeImDialog();
        this.fragmentParams.pendingCommand = this.command;
        dialog.dismiss();
    }
}
