/*
 * When the dialog button is pressed, saves whether the remember check box is ticked into
 * Main.offShowDialogOnSpace, then dismisses the dialog.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;
import android.widget.CheckBox;

class DialogDismissListener4
implements DialogInterface.OnClickListener
{
    final Main outer;
    final CheckBox rememberCheckBox;
    
    DialogDismissListener4(Main a, CheckBox b)
    {
        outer = a;
        rememberCheckBox = b;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Main.offShowDialogOnSpace = rememberCheckBox.isChecked();
        dialog.dismiss();
    }
}
