/*
 * Keeps a check box's label and bit 16 of its owner's dialogCode in step with the box's checked
 * state on each click.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener4 implements View.OnClickListener {
    final CheckBox checkBox;
    final CheckBoxOwnerScreen owner;

    CheckBoxToggleListener4(CheckBoxOwnerScreen pcuParamsFragment2, CheckBox checkBox) {
        this.owner = pcuParamsFragment2;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        this.checkBox.setText(this.checkBox.isChecked() ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
        // bit 0x10 of the dialog code follows the check box
        if (this.checkBox.isChecked()) {
            this.owner.dialogCode |= 16;
        } else if ((this.owner.dialogCode & 16) != 0) {
            // The XOR runs only when the bit is set, so it always clears it: 0x13 becomes 0x03.
            this.owner.dialogCode ^= 16;
        }
    }
}
