package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

/**
 * Closes the dialog on click; the stored params are not used by this handler.
 */
class DismissDialogListener9 implements DialogInterface.OnClickListener {
    final FragmentParams params;

    DismissDialogListener9(FragmentParams params) {
        this.params = params;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
