/*
 * A click selects ECU index 4, refreshes the owner's ECU list according to whether any variant is
 * checked, then reports unit 4 to the listener.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class StateClickListener
implements View.OnClickListener
{
    final ActivityFragment owner;
    
    StateClickListener(ActivityFragment a)
    {
        owner = a;
    }
    
    @Override
    public void onClick(View view)
    {
        owner.ecuIndex = 4;
        owner.updateEcuList(owner.isAnyVariantChecked());
        owner.listener.onUnitChosen(owner.ecuIndex,0,0);
    }
}
