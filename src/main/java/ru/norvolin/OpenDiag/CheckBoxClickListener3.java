/*
 * On each click, relabels the checkbox from its checked state and stores the matching command in
 * parts[1] of the shared array, which needs at least two slots.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener3 implements View.OnClickListener{
    final ParamsFragment3 owner;
    final String[] parts;
    final CheckBox box;
    CheckBoxClickListener3(ParamsFragment3 owner, CheckBox box,String[] parts){
        this.owner = owner;
        this.box=box;
        this.parts=parts;
    }
    @Override
    public void onClick(View sisera) {
        box.setText(box.isChecked() ? DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
        // The suffix is "01" when checked and "00" otherwise.
        parts[1]="31010002"+(box.isChecked() ? "01" : "00");
    }
}
