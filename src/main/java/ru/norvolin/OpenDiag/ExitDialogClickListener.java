/*
 * For the dialog's button, dismisses the dialog first and then runs the activity's back-press
 * handling.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class ExitDialogClickListener
        implements DialogInterface.OnClickListener {
    final Main main;

    ExitDialogClickListener(Main main) {
        this.main = main;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
        main.onBackPressed();
    }
}
