/*
 * When the dialog button is pressed, stores the owner's hexCodes[20] in the shared pendingError,
 * then dismisses the dialog.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class ConfirmDialogClickListener
implements DialogInterface.OnClickListener
{
    final ErrorResetFragment owner;
    
    ConfirmDialogClickListener(ErrorResetFragment a)
    {
        owner = a;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        BaseErrorCodesFragment.pendingError = owner.hexCodes[20];
        dialog.dismiss();
    }
}
