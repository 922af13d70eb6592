/*
 * On each click, relabels the checkbox from DiagStrings.yesNoLabels and rewrites slot 5 of the
 * shared parts array, so the owner reads the new value from that same array.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener implements View.OnClickListener {
    final ParamsFragment3 owner;
    final CheckBox checkBox;
    final String[] parts;

    CheckBoxToggleListener(ParamsFragment3 owner, CheckBox checkBox, String[] parts) {
        this.owner = owner;
        this.checkBox = checkBox;
        this.parts = parts;
    }

    public void onClick(View v) {
        this.checkBox.setText(this.checkBox.isChecked() ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
        // Slot 5 becomes "3101000601" when checked and "3101000600" when not; label index 0 goes
        // with the checked state.
        this.parts[5] = "31010006" + (this.checkBox.isChecked() ? "01" : "00");
    }
}
