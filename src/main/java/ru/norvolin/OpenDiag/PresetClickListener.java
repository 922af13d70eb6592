/*
 * On click, puts a fixed-layout command into the ParamsAbsFragment3's pendingCommand without
 * sending it. The three hex pieces are spliced between constant fillers. For example, address
 * "10", length "02" and payload "AB" give "31FB060010000200000000AB0000000000000000".
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class PresetClickListener implements View.OnClickListener {
    
    private final String addressHex;
    private final String lengthHex;
    private final String payloadHex;
    private final ParamsAbsFragment3 fragment;
    
    PresetClickListener(ParamsAbsFragment3 fragment, String addressHex, String lengthHex, String payloadHex) {
        this.fragment = fragment;
        this.addressHex = addressHex;
        this.lengthHex = lengthHex;
        this.payloadHex = payloadHex;
    }

    @Override
    public void onClick(View v) {
        String command = "31FB0600" + addressHex + "00" + lengthHex + "00000000" + payloadHex + "0000000000000000";
        fragment.pendingCommand = command;
    }
}
