/*
 * Click handler that dismisses the alert dialog it holds when a view is clicked, skipping the call
 * if that dialog reference is null.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
    final android.support.v7.app.AlertDialog dialog;
    final FragmentParams params;

    DismissDialogListener2(FragmentParams __params, android.support.v7.app.AlertDialog __dialog) {
        this.params = __params;
        this.dialog = __dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
