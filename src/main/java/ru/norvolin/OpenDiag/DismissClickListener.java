/*
 * Dialog button handler that closes the clicked dialog whichever button was pressed; it keeps a
 * reference to its owning fragment.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final BaseErrorCodesFragment owner;

    DismissClickListener(BaseErrorCodesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
