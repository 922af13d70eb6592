/*
 * Dialog button handler that only dismisses the dialog and leaves the owner fragment untouched.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class ToleranceCancelListener implements DialogInterface.OnClickListener {
    final FragmentParams owner;

    ToleranceCancelListener(FragmentParams fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
