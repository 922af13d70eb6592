/*
 * On a long press, passes View.GONE to the owner's setButtonsVisibility and returns false, so the
 * press is not consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class HideErrorsLongClickListener2
implements View.OnLongClickListener
{
    final ViewFragment owner;
    
    HideErrorsLongClickListener2(ViewFragment a)
    {
        owner = a;
    }
    
    @Override
    public boolean onLongClick(View v)
    {
        owner.setButtonsVisibility(View.GONE);
        return false;
    }
}
