/*
 * On a long press, passes 8 (View.GONE) to the owner's updateResetButtons and returns false,
 * leaving the press unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class HideErrorsLongClickListener
implements View.OnLongClickListener
{
    final ResetErrorsFragment3 owner;
    
    HideErrorsLongClickListener(ResetErrorsFragment3 a)
    {
        owner = a;
    }
    
    @Override
    public boolean onLongClick(View v)
    {
        owner.updateResetButtons(8); //View.GONE
        return false;
    }
}
