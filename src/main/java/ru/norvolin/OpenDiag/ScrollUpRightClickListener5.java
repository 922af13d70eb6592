/*
 * A click tells the owner which scroll button was pressed by passing the buttonScrollUpR id to
 * onScrollButton.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpRightClickListener5
implements View.OnClickListener
{
    final TouchOwnerScreen owner;
    
    ScrollUpRightClickListener5(TouchOwnerScreen a)
    {
        owner = a;
    }
    
    @Override
    public void onClick(View view)
    {
        owner.onScrollButton(R.id.buttonScrollUpR);
    }
}
