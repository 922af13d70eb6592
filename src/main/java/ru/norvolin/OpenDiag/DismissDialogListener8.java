/*
 * Dialog button listener that only dismisses the dialog it is attached to, whatever button index
 * which carries.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

//====================================================================================================================================
class DismissDialogListener8   implements DialogInterface.OnClickListener
{
    final Main owner;
    DismissDialogListener8(final Main main)
    {
        owner = main;
    }
//------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
//------------------------------------------------------------------------------------------------------------------------------------
}
