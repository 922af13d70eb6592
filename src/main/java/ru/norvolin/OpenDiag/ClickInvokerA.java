package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Any click on this view asks the fragment to close its IM dialog (the cancel button of
 * showImDialog).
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
        owner.removeImDialog();
    }
}
