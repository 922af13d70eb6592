/*
 * Relays each checked change of a radio group, with the group and the new checked id, to the
 * owner's onParamCheckedChanged.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class OptionRadioListener3
implements RadioGroup.OnCheckedChangeListener
{
    final LogOwner owner;
    
    OptionRadioListener3(LogOwner a)
    {
        owner = a;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        owner.onParamCheckedChanged(group, checkedId);
    }
}
