package ru.norvolin.OpenDiag;

import android.view.View;

class ResetTextClickListener implements View.OnClickListener{
    final DialogShowListener3 owner;
    ResetTextClickListener(DialogShowListener3 listener){
        owner=listener;
    }
    @Override
    public void onClick(View vA) {
        // Refills both inputs from the current debug log and the last sequence number.
        owner.inputOne.setText(Main.defaultWifiHost);
        owner.inputTwo.setText(String.valueOf(Main.defaultWifiPort));
    }
}
