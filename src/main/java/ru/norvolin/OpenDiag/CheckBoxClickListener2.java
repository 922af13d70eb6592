/*
 * On each click, relabels the checkbox with the yes or no label for its new state and keeps bit 32
 * of the owner's dialogCode in step with the checkbox.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener2 implements View.OnClickListener {
    final CheckBoxOwnerScreen owner;
    final CheckBox checkBox;

    CheckBoxClickListener2(CheckBoxOwnerScreen screen, CheckBox box) {
        owner = screen;
        checkBox = box;
    }

    public void onClick(View v) {
        checkBox.setText(checkBox.isChecked() ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

        if(checkBox.isChecked()) {
            owner.dialogCode |= 32;
        } else {
            if ((owner.dialogCode & 32) == 0) {
                return;
            } else {
                // The XOR runs only once bit 32 is known to be set, so it always clears it; for
                // example, 37 ^ 32 gives 5.
                owner.dialogCode = owner.dialogCode ^ 32;
            }
        }

    }
}
