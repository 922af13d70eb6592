package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

/**
 * Dialog button that stores its two construction values into Main.themeIndex and
 * Main.buttonIndex, then closes the dialog.
 */
class DialogChoiceListener implements DialogInterface.OnClickListener {
    final Main main;
    final int firstValue;
    final int secondValue;

    DialogChoiceListener(Main main, int firstValue, int secondValue) {
        this.main = main;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public void onClick(DialogInterface dialog, int id) {
        Main.themeIndex = this.firstValue;
        Main.buttonIndex = this.secondValue;
        dialog.dismiss();
    }
}
