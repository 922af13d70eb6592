package ru.norvolin.OpenDiag;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

/**
 * Attaches the neutral button's click handler once the dialog is shown, because an AlertDialog's
 * buttons can be fetched only after show. A click listener set directly on the button also stops
 * the dialog from closing automatically on that button.
 */
class DialogShowListener3 implements DialogInterface.OnShowListener {
    final Main activity;
    final EditText inputOne;
    final EditText inputTwo;

    DialogShowListener3(Main activity, EditText inputOne, EditText inputTwo) {
        this.activity = activity;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new ResetTextClickListener(this));
    }
}
