/*
 * On each click, relabels the check box with one of the two yes/no labels and mirrors its checked
 * state into bit 2 (value 4) of the owner's dialogCode, leaving the other bits unchanged.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxFlagToggleListener
implements View.OnClickListener
{
    final CheckBoxOwnerScreen owner;
    final CheckBox checkBox;
    
    CheckBoxFlagToggleListener(CheckBoxOwnerScreen a, CheckBox b)
    {
        owner = a;
        checkBox = b;
    }
    
    @Override
    public void onClick(View view)
    {
        String label = DiagStrings.yesNoLabels[0];
        if (!checkBox.isChecked())
        {
            label = DiagStrings.yesNoLabels[1];
        }
        checkBox.setText(label);
        // bit 2 of the dialog code follows the check box
        if (checkBox.isChecked())
        {
            this.owner.dialogCode = this.owner.dialogCode | 4;
        }
        else
        {
            // The XOR clears bit 2 only because this test confirms it is set; without the test an
            // unchecked box would set the bit instead.
            if ((this.owner.dialogCode & 4) == 4)
            {
                this.owner.dialogCode = this.owner.dialogCode ^ 4;
            }
        }
    }
}
