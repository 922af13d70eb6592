/*
 * Clears the selected flag of the fragment's parameter set, marks parameters loaded and closes the
 * dialog.
 */
package ru.norvolin.OpenDiag;

import android.app.Dialog;
import android.view.View;

class NoneSelectListener implements View.OnClickListener {
    final FragmentParams target;
    final Dialog dialog;

    NoneSelectListener(FragmentParams target, Dialog dialog) {
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Without a parameter set, paramsLoaded stays as it was; the dialog still closes.
        if (target.paramSet != null) {
            target.paramSet.setSelectedFlag("");
            target.paramsLoaded = true;
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
