/*
 * Dialog button handler that stores a text as the errors fragment's pending error and closes the
 * dialog.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class ClearSessionClickListener implements DialogInterface.OnClickListener {
    final BaseErrorCodesFragment owner;
    final String text;

    ClearSessionClickListener(BaseErrorCodesFragment owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Adds the SESSION> prefix only when raw unit data exists and auto-detection is not
        // running.
        owner.pendingError = (!Main.ebuRaw.isEmpty() && !Main.isAutoDetecting) ?
                "SESSION>" + text :
                text;
        dialog.dismiss();
    }
}
