package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final LongClickHost owner;

    CloseDialogListener(LongClickHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only dismisses the dialog and ignores the button index.
        dialogInterface.dismiss();
    }
}
