/*
 * On each click, labels the check box from DiagStrings.modeLabels and flips bits 0x40 and 0x80 of
 * owner.dialogCode. Checked leaves only 0x80 set and unchecked leaves only 0x40 set; all other
 * bits are untouched.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.CheckBox;

// --------------------------------------------------------------------------------------------------
    class BitToggleListener   implements View.OnClickListener
    {
        final CheckBoxOwnerScreen owner;
        final CheckBox box;
        BitToggleListener(final CheckBoxOwnerScreen pcuParamsFragment2, final CheckBox checkBox)
        {
            owner = pcuParamsFragment2;
            box = checkBox;
        }
        @Override public void onClick(View view) {
            box.setText(box.isChecked()?DiagStrings.modeLabels[0]:DiagStrings.modeLabels[1]);
            if (box.isChecked())
            {
                // XOR only after testing the bit clears it without ever setting it. Example: 0x41
                // checked becomes 0x01, then 0x81.
                if ((owner.dialogCode & 64) != 0) owner.dialogCode ^= 0x40;
                owner.dialogCode |= 0x80;
            }
            else
            {
                owner.dialogCode |= 0x40;
                // Returns early when 0x80 is already clear, since the XOR below would set it
                // again.
                if ((owner.dialogCode & 0x80) == 0) return;
                owner.dialogCode ^= 0x80;
            }
        }
    }
// --------------------------------------------------------------------------------------------------
