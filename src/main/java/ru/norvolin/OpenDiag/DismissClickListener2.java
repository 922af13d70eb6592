/*
 * Dialog click handler that dismisses whichever dialog reports the click, whatever button or item
 * was pressed.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {
    final Main mainActivity;

    DismissClickListener2(Main activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
