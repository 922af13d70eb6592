/*
 * Keeps a check box's label and bit 0x8 of host.dialogCode in step with its state: checked sets
 * the bit and shows yesNoLabels[0], unchecked shows yesNoLabels[1].
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener3
        implements View.OnClickListener {

    final CheckBoxOwnerScreen host;
    final CheckBox box;

    CheckBoxToggleListener3(CheckBoxOwnerScreen host, CheckBox box) {
        this.host = host;
        this.box = box;
    }

    @Override
    public void onClick(View view) {
        // Toggle routine
        if (box.isChecked()){
            box.setText(DiagStrings.yesNoLabels[0]);
            host.dialogCode |= 0x8;
        } else {
            box.setText(DiagStrings.yesNoLabels[1]);
            // The bit is tested first so the XOR can only clear it, never set it.
            if ((host.dialogCode & 0x8) != 0) host.dialogCode ^= 0x8;
        }

    }
}
