/*
 * On click, inserts the stored address and value into a fixed hex template and stores the result
 * in owner.pendingCommand. The value appears twice in the string, once after the address and once
 * near the end.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class HexCommandClickListener
        implements View.OnClickListener {
    final ParamsFragment8 owner;
    final String address;
    final String value;

    HexCommandClickListener(ParamsFragment8 owner, String address, String value) {
        this.owner = owner;
        this.address = address;
        this.value = value;
    }
    @Override
    public void onClick(View view) {
        owner.pendingCommand = "31FB0600" + address + "00" + value + "000000000064000000" + value + "00000000";
    }
}
