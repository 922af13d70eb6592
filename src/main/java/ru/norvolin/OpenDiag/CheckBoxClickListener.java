/*
 * Checkbox click handler that relabels the box yes or no and rewrites entry 6 of a command array
 * shared with its owner to match.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener implements View.OnClickListener {
    final ParamsFragment3 owner;
    final CheckBox checkBox;
    final String[] frame;

    CheckBoxClickListener(ParamsFragment3 bq1, CheckBox box, String[] ss) {
        this.owner = bq1;
        this.checkBox = box;
        this.frame = ss;
    }

    @Override
    public void onClick(View view) {
        this.checkBox.setText(this.checkBox.isChecked() ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
        // Entry 6 becomes "31010007" followed by "01" when checked or "00" when not; the array is
        // held by reference, so its other holders see the change.
        String[] strArr = this.frame;
        StringBuilder append = new StringBuilder().append("31010007");
        String str = "00";
        if (this.checkBox.isChecked()) {
            str = "01";
        }
        strArr[6] = append.append(str).toString();
    }
}
