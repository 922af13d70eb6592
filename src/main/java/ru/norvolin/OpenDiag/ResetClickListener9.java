/*
 * In demo mode a click only shows the owner's demo toast; otherwise it opens the owner's confirm
 * dialog with the code in hexCodes[4] and the reset_error string.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetClickListener9
implements View.OnClickListener
{
    final ErrorsFragment9 owner;
    
    ResetClickListener9(ErrorsFragment9 a)
    {
        owner = a;
    }
    
    @Override
    public void onClick(View view)
    {
        if (Main.demoMode)
        {
            owner.showDemoToast();
        }
        else
        {
            BaseErrorCodesFragment w1;
            
            w1 = owner;
            w1.showConfirmDialog(w1.hexCodes[4], R.string.reset_error);
        }
    }
}
