/*
 * Once an AlertDialog is shown, gives its neutral button a FieldValueClickListener built from this
 * object, so that handler can reach the owner, the index and the six text fields.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

class DialogShowListener2 implements DialogInterface.OnShowListener {
    final FragmentParams params;
    final EditText sixthText;
    final EditText fifthText;
    final EditText fourthText;
    final EditText thirdText;
    final EditText secondText;
    final EditText firstText;
    final int index;

    DialogShowListener2(FragmentParams fragmentParams, int i, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6) {
        this.params = fragmentParams;
        this.index = i;
        this.firstText = editText;
        this.secondText = editText2;
        this.thirdText = editText3;
        this.fourthText = editText4;
        this.fifthText = editText5;
        this.sixthText = editText6;
    }

    /**
     * The buttons exist only after the dialog is shown, and a listener set directly on the button
     * replaces the dialog's own handler, so pressing neutral no longer dismisses the dialog by
     * itself.
     */
    @Override
    public void onShow(DialogInterface di) {
        ((AlertDialog) di).getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new FieldValueClickListener(this));
    }
}
