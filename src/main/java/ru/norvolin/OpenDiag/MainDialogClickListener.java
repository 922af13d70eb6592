package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class MainDialogClickListener implements DialogInterface.OnClickListener{
    final Main owner;
    MainDialogClickListener(Main main){
        owner=main;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // COMM_SERIAL opens the baud-rate dialog but still falls through to selectConnectionType.
        if (which==Main.COMM_SERIAL){
            dialog.dismiss();
            owner.showBaudRateDialog();
        }
        // COMM_BLUETOOTH needs location permission. Without it the dialog closes and no switch happens.
        if (which==Main.COMM_BLUETOOTH && !owner.requestLocationPermission()){
            dialog.dismiss();
            return;
        }

        owner.selectConnectionType(which);
    }
}
