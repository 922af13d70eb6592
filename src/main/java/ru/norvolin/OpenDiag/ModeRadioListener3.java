/*
 * Relays each checked change of a radio group, with the group and the new checked id, to the
 * owner's onGroupChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class ModeRadioListener3
implements RadioGroup.OnCheckedChangeListener
{
    final ParamListFragment owner;
    
    ModeRadioListener3(ParamListFragment a)
    {
        owner = a;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        owner.onGroupChecked(group, checkedId);
    }
}
