package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.CheckBox;

/**
 * Keeps the check box label and bit value 4 of dialogCode in step with the check state.
 */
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
            CheckBoxOwnerScreen owner1;
            
            owner1 = this.owner;
            owner1.dialogCode = owner1.dialogCode | 4;
        }
        else
        {
            CheckBoxOwnerScreen o2 = this.owner;
            // Clears the bit only when it is set; for example 5 becomes 1 and 1 stays 1.
            if ((o2.dialogCode & 4) == 4)
            {
                o2.dialogCode = o2.dialogCode ^ 4;
            }
        }
    }
}
