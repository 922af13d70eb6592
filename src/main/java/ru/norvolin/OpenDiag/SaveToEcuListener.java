/*
 * On a click, stores the given value in params.pendingCommand and closes the dialog; this listener
 * sends nothing itself.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class SaveToEcuListener implements DialogInterface.OnClickListener {

    final FragmentParams params;
    final String value;

    SaveToEcuListener(FragmentParams params, String value) {
        this.params = params;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // записываем в пендинг команду
        params.pendingCommand = value;

        dialog.dismiss();
    }
}
