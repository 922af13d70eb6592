package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class MainDialogClickListener implements DialogInterface.OnClickListener{
    final Main owner;
    MainDialogClickListener(Main main){
        owner=main;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 2 opens the baud-rate dialog but still falls through to switchEcu(2).
        if (which==2){
            dialog.dismiss();
            owner.showBaudRateDialog();
        }
        // Index 0 needs location permission. Without it the dialog closes and no switch happens.
        if (which==0 && !owner.requestLocationPermission()){
            dialog.dismiss();
            return;
        }

        owner.switchEcu(which);
    }
}
