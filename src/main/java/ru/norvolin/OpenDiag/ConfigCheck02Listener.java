/*
 * Checkbox click handler that relabels the box with the yes or no text and keeps bit 0x02 of the
 * owner's dialogCode matched to the checked state.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.CheckBox;

class ConfigCheck02Listener implements View.OnClickListener {
    final CheckBoxOwnerScreen owner;
    final CheckBox box;

    ConfigCheck02Listener(CheckBoxOwnerScreen fragment, CheckBox checkBox) {
        owner = fragment;
        box = checkBox;
    }

    @Override
    public void onClick(View view) {
        box.setText(box.isChecked() ? DiagStrings.yesNoLabels[0]
                : DiagStrings.yesNoLabels[1]);
        if (box.isChecked()) {
            owner.dialogCode |= 0x02;
            return;
        }
        // Clearing uses XOR, so it runs only when the bit is set: 0x03 becomes 0x01, while 0x01
        // stays 0x01 instead of gaining the bit.
        if ((owner.dialogCode & 0x02) == 0) {
            return;
        }
        owner.dialogCode ^= 0x02;
    }
}
