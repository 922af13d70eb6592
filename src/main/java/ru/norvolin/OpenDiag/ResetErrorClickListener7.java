/*
 * A click opens the owner's confirm dialog with the code in hexCodes[1] and the reset_error
 * string, with no demo-mode check.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetErrorClickListener7
implements View.OnClickListener
{
    final ErrorsFragment8 owner;
    
    ResetErrorClickListener7(ErrorsFragment8 a)
    {
        owner = a;
    }
    
    @Override
    public void onClick(View view)
    {
        BaseErrorCodesFragment baseFragment;
        
        baseFragment = owner;
        baseFragment.showConfirmDialog(baseFragment.hexCodes[1], R.string.reset_error);
    }
}
