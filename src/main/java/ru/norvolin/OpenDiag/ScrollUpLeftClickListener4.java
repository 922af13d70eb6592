/*
 * A click tells the owning fragment which scroll button was pressed by passing the buttonScrollUpL
 * id to onScrollClick.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpLeftClickListener4
implements View.OnClickListener
{
    final ParamsM86Fragment owner;
    
    ScrollUpLeftClickListener4(ParamsM86Fragment a)
    {
        owner = a;
    }
    
    @Override
    public void onClick(View view)
    {
        owner.onScrollClick(R.id.buttonScrollUpL);
    }
}
