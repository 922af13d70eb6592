package ru.norvolin.OpenDiag;

import android.view.View;

class ResetTextClickListener implements View.OnClickListener{
    final DialogShowListener3 owner;
    ResetTextClickListener(DialogShowListener3 listener){
        owner=listener;
    }
    @Override
    public void onClick(View vA) {
        // Refills both inputs with the default Wi-Fi host and port.
        owner.inputOne.setText(Main.defaultWifiHost);
        owner.inputTwo.setText(String.valueOf(Main.defaultWifiPort));
    }
}
