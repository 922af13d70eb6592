/*
 * Each click keeps the checkbox's yes/no label and bit 0 of the owner's dialogCode in step with
 * its checked state.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.CheckBox;

class ConfigCheck01Listener implements View.OnClickListener {
    final CheckBoxOwnerScreen owner;
    final CheckBox checkBox;

    ConfigCheck01Listener(CheckBoxOwnerScreen owner, CheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        checkBox.setText(checkBox.isChecked() ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
        if (checkBox.isChecked()) {
            // Checked sets bit 0; unchecked clears it only when it is set, because XOR on a clear
            // bit would set it.
            owner.dialogCode = owner.dialogCode | 1;
        } else if ((owner.dialogCode & 1) != 0) {
            owner.dialogCode = owner.dialogCode ^ 1;
        }
    }
}
