package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class ItemSelectListener implements DialogInterface.OnClickListener {
    final Main mainActivity;

    ItemSelectListener(Main activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int item) {
        // The dialog position is used directly as an index into baudRates; OK takes it from
        // selectedBaudIndex.
        Main.baudRateElm = this.mainActivity.baudRates[item];
        Main.selectedBaudIndex = item;
    }
}
