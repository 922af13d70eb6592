/*
 * Forwards a click to the owning fragment, passing the index currently checked in its IM menu to
 * onIndexCleared.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ActionClickListener3
implements View.OnClickListener
{
    final ParamsFragment3 owner;
    
    ActionClickListener3(ParamsFragment3 a)
    {
        owner = a;
    }
    
    @Override
    public void onClick(View view)
    {
        owner.onIndexCleared(owner.imMenu.getCheckedIM());
    }
}
