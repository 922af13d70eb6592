package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Any click on this view asks the fragment to refresh its view.
 */
class ClickInvokerA
implements View.OnClickListener
{
    final ParamsAbsFragment3 owner;
    
    ClickInvokerA(ParamsAbsFragment3 a)
    {
        owner = a;
    }
    
    @Override
    public void onClick(View view)
    {
        owner.refreshView();
    }
}
