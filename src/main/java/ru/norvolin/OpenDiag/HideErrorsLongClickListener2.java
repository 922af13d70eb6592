package ru.norvolin.OpenDiag;

import android.view.View;

class HideErrorsLongClickListener2
implements View.OnLongClickListener
{
    final ResetErrorsFragment4 owner;
    
    HideErrorsLongClickListener2(ResetErrorsFragment4 a)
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
