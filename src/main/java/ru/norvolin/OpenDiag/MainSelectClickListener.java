/*
 * On a click, closes the dialog, sets Main.baudRateElm to main.baudRates at
 * Main.selectedBaudIndex, then opens the connection type dialog.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class MainSelectClickListener implements DialogInterface.OnClickListener {

    final Main main;

    MainSelectClickListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Main.baudRateElm = main.baudRates[Main.selectedBaudIndex];
        main.showConnectionTypeDialog();
    }
}
